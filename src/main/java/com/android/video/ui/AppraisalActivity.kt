/*
 * Collects a post-call rating: a star bar sets a score, a tag flow lets the user pick up to two
 * tags, and a confirm button posts the score and tag names with the id taken from the intent. Tags
 * are requested from the view model and, when they arrive, the first is preselected and the inner
 * adapter redraws them. Star changes and tag clicks keep starScore and selectedCount current, and
 * these two values gate both the confirm button and onClick. The submit result shows a success or
 * failure toast, and either way the activity closes.
 */
package com.android.video.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.android.video.vm.VideoViewModel
import com.base.ui.shape.ShapeTextView
import com.google.gson.JsonArray
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.ImmersiveConfig
import com.hoho.base.ui.BaseActivity
import com.hoho.base.ui.flowlayout.FlowLayout
import com.hoho.base.ui.flowlayout.TagAdapter
import com.hoho.base.ui.flowlayout.TagFlowLayout
import com.hoho.base.ui.widget.StarBar
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.jalvedex.R

@Route(path = "/video/call/appraisal")
class AppraisalActivity : BaseActivity(), View.OnClickListener {
    private val videoViewModel: VideoViewModel by lazy {
        ViewModelProviders.of(this)[VideoViewModel::class.java]
    }

    private val tvDialogTipDone by lazy { findViewById<ShapeTextView>(R.id.tv_dialog_tip_done) }
    private val starBar by lazy { findViewById<StarBar>(R.id.starBar) }
    private val flTag by lazy { findViewById<TagFlowLayout>(R.id.fl_tag) }
    private var tags: List<AppraisalTag>? = null
    private var adapter: AppraisalAdapter? = null

    private var appraisalId: String? = null
    /**
     * Score sent to the server; each star change sets it to twice the whole part of the mark.
     */
    private var starScore = 10
    /**
     * Mirrors how many tags have isSelect true; tag clicks and the preselect in handleTagsState
     * keep it in step.
     */
    private var selectedCount = 0

    override fun initBundleData(savedInstanceState: Bundle?) {
        videoViewModel.getAppraisalTag()
    }

    override fun initView(savedInstanceState: Bundle?) {
        appraisalId = intent.getStringExtra("id_key")
        tvDialogTipDone.setOnClickListener(this)
        starBar.setStarMark(10f)
        starBar.setOnStarChangeListener(object : StarBar.OnStarChangeListener {
            override fun onStarChange(mark: Float) {
                // The fraction is dropped before doubling, so a mark of 3.5 gives 3 * 2 = 6.
                starScore = mark.toInt() * 2
                updateConfirmButton()
            }
        })
        // An empty list gives the adapter something to draw until handleTagsState swaps in the
        // loaded tags.
        tags = ArrayList()
        adapter = AppraisalAdapter(tags!!)
        flTag.adapter = adapter
        flTag.setOnTagClickListener(object: TagFlowLayout.OnTagClickListener {
            override fun onTagClick(
                view: View?,
                position: Int,
                parent: FlowLayout?
            ): Boolean {
                // Items that are not AppraisalTag skip the toggle but still refresh the button
                // state.
                val item = adapter?.getDataList()?.get(position)
                if (item is AppraisalTag) {
                    if (item.isSelect) {
                        selectedCount--
                    } else {
                        // At most two tags can be selected at once
                        if (selectedCount >= 2) {
                            ToastUtils.showResSafely(R.string.appraisal_tag_limit)
                            // A third pick is refused before isSelect flips, so the count and the
                            // flags stay equal.
                            return false
                        }
                        selectedCount++
                    }
                    // The flip comes after the count change; notifyDataChanged then rebuilds the
                    // views, so createItemView applies the matching colours.
                    item.isSelect = !item.isSelect
                    adapter?.notifyDataChanged()
                }
                updateConfirmButton()
                return true
            }
        })

        videoViewModel.getAppraisalTagResult().observe(this, { result -> handleTagsState(result) })
        videoViewModel.getEvaluateResult().observe(this, { result -> handleSubmitState(result) })
    }

    override fun createImmersiveConfig(): ImmersiveConfig {
        return ImmersiveConfig.transparent()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_appraisal
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_dialog_tip_done) {
            // Same conditions as updateConfirmButton, plus a known appraisalId, so a click on a
            // disabled state sends nothing.
            if (starScore == 0) return
            if (selectedCount == 0) return
            val id = appraisalId ?: return
            val tagsKeys = getSelectedTagNames()
            videoViewModel.postCallEvaluate(id, starScore, tagsKeys)
        }
    }

    override val isToolBarShown: Boolean get() {
        return false
    }

    /**
     * Collects the names of selected tags in list order, e.g. selected "A" and "C" give ["A","C"];
     * with no adapter the array is empty.
     */
    private fun getSelectedTagNames(): JsonArray {
        val tagsKeys =  JsonArray()
        val items = adapter?.getDataList() ?: return tagsKeys
        for (item in items) {
            if (item is AppraisalTag && item.isSelect) {
                tagsKeys.add(item.name)
            }
        }
        return tagsKeys
    }

    private fun handleTagsState(result: ApiResult<List<AppraisalTag>>) {
        // Only the success branch is given here; other outcomes go to the default handling. An
        // empty list changes nothing, and the adapter keeps its empty list.
        result.dispatchResultWithDefaults({ data ->
            tags = data
            // Preselect the first tag once the list arrives
            if (tags?.size?:0 > 0) {
                // Set directly rather than incremented, because the new list replaces any earlier
                // picks.
                selectedCount = 1
                tags!![0].isSelect = true
                adapter?.setData(tags)
                adapter?.notifyDataChanged()
                updateConfirmButton()
            }
        })
    }

    private fun handleSubmitState(result: ApiResult<Any>) {
        // Success and failure both close the screen, so only one submit result is ever handled per
        // activity.
        result.dispatchResultWithDefaults({ data ->
            ToastUtils.showSafely(resources.getString(R.string.appraisal_success))
            finish()
        },{ code, msg ->
            ToastUtils.showSafely(resources.getString(R.string.appraisal_failed))
            finish()
        })
    }

    private fun updateConfirmButton() {
        // Enabled only when both a score and at least one tag are present, e.g. score 6 with one
        // tag selected.
        tvDialogTipDone?.isEnabled = starScore > 0 && selectedCount > 0
    }

    /**
     * Inner so it can reach the activity's resources; each call inflates a new TextView and styles
     * it from isSelect.
     */
    inner class AppraisalAdapter(data: List<Any>) : TagAdapter<Any>(data) {
        override fun createItemView(parent: FlowLayout?, position: Int, item: Any): View? {
            val inflate = LayoutInflater.from(parent?.context).inflate(
                R.layout.item_flow_tag,
                parent,
                false
            ) as TextView
            if (item is AppraisalTag) {
                inflate.text = item.name
                if (item.isSelect) {
                    inflate.isSelected =true
                    inflate.setTextColor(resources.getColor(R.color.tag_text_selected))
                    inflate.background = selectDrawable
                } else {
                    inflate.isSelected=false
                    inflate.setTextColor(resources.getColor(R.color.tag_text_normal))
                    inflate.background = normalDrawable
                }
            }
            return inflate
        }

        /**
         * Built lazily once per adapter and shared by every selected item view.
         */
        private val selectDrawable: GradientDrawable by lazy {
            ShapeUtils.createShape(
                resources.getColor(R.color.tag_bg_selected),
                radius = ScreenUtils.instance.dpToPx(4f)
            )
        }

        /**
         * Shared by every unselected item view, built from 0, a 1dp width, a 4dp radius and the
         * normal stroke colour.
         */
        private val normalDrawable: GradientDrawable by lazy {
            ShapeUtils.createShape(
                0,
                ScreenUtils.instance.dpToPxInt(1f),
                ScreenUtils.instance.dpToPx(4f),
                resources.getColor(R.color.tag_stroke_normal)
            )
        }
    }
}
