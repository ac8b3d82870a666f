/*
 * Shows a full-width dialog anchored to the bottom that lists appraisal tags in a flow layout with
 * single selection. Pressing the define text passes the selected tag's id and name to the callback
 * and dismisses the dialog. show looks up an existing instance by TAG before creating one, and
 * adds it only while the activity is not finishing and the fragment is not yet added. The tag list
 * and callback come through the constructor rather than arguments. The click listener changes each
 * tag's isSelect flag and redraws, and getSelectedTag reads those same flags back.
 */
package com.hoho.base.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.R
import com.hoho.base.model.AppraisalTag
import com.hoho.base.ui.flowlayout.FlowLayout
import com.hoho.base.ui.flowlayout.TagAdapter
import com.hoho.base.ui.flowlayout.TagFlowLayout
import app.ui.binding2.ShareDialogBinding

class LiveTagDialog(
    private val initialTags: MutableList<AppraisalTag>? = null,
    private val onDefineClick: (tagId: Int, value: String) -> Unit = { _, _ -> }
) : BaseDialogFragment() {
    companion object {
        private const val TAG = "live_tag_dialog"

        fun show(
            activity: FragmentActivity,
            tags: MutableList<AppraisalTag>?,
            onDefineClick: (tagId: Int, value: String) -> Unit
        ): LiveTagDialog {
            // Reusing a fragment found by TAG keeps a second call from stacking another dialog,
            // but the first instance's tags and callback stay in use.
            val dialog = activity.supportFragmentManager.findFragmentByTag(TAG)
                ?: LiveTagDialog(
                    initialTags = tags,
                    onDefineClick
                )
            if (!activity.isFinishing && !dialog.isAdded) {
                activity.supportFragmentManager.beginTransaction()
                    .add(dialog, TAG)
                    .commit()
            }
            return dialog as LiveTagDialog
        }
    }

    private lateinit var binding: ShareDialogBinding
    private var tags: MutableList<AppraisalTag>? = null
    private var adapter: LiveTagAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShareDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setDialogWidth() {
        val attributes = dialog?.window?.attributes
        attributes?.apply {
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.BottomDialogAnimation
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // The attributes are assigned back so the window applies the changed gravity, animation
        // and size.
        dialog?.window?.attributes = attributes
    }

    private fun getSelectedTag(): AppraisalTag? {
        // Adapter data is typed Any, so only AppraisalTag items are considered. The first selected
        // one wins, and the result is null when none is selected or no adapter exists.
        return adapter?.data?.filterIsInstance<AppraisalTag>()?.firstOrNull {
            it.isSelect
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.defineText.setOnClickListener {
            // With nothing selected, the tap is ignored and the dialog stays open.
            val tag = getSelectedTag() ?: return@setOnClickListener
            onDefineClick.invoke(tag.tagId, tag.name)
            dismiss()
        }
        tags = initialTags
        // With null tags, no adapter is set, so the layout stays empty and getSelectedTag always
        // returns null.
        if (tags == null) {
            return
        }
        adapter = LiveTagAdapter(tags!!)
        binding.tagFlowLayout.adapter = adapter
        binding.tagFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(
                view: View?,
                position: Int,
                parent: FlowLayout?
            ): Boolean {
                // Single selection: clear all, then toggle the clicked tag
                adapter?.data?.filterIsInstance<AppraisalTag>()?.forEach {
                    it.isSelect = false
                }
                (adapter?.data?.get(position) as? AppraisalTag)?.apply {
                    // Because every flag was just cleared, this toggle always sets the clicked tag
                    // to selected; tapping the current selection keeps it selected.
                    this.isSelect = !this.isSelect
                }
                // Redraws the layout so getView restyles each tag from its flag.
                adapter?.notifyDataChanged()
                return true
            }

        })
    }

    inner class LiveTagAdapter(data: List<Any>) :
        TagAdapter<Any>(data) {

        /**
         * Each drawable is built once per adapter and shared by every tag view in that state.
         */
        private val selectDrawable by lazy {
            ShapeUtils.createShape(
                Color.parseColor("#7F50FA"),
                radius = ScreenUtils.instance.dpToPx(4f)
            )
        }

        private val normalDrawable by lazy {
            ShapeUtils.createShape(
                0,
                ScreenUtils.instance.dpToPxInt(1f),
                ScreenUtils.instance.dpToPx(4f),
                Color.parseColor("#F4F5F9")
            )
        }

        override fun getView(parent: FlowLayout?, position: Int, children: Any): View? {
            val textView =
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_live_tag, parent, false) as TextView
            // Items that are not AppraisalTag get the inflated view unchanged, with no text or
            // selection styling.
            when (children) {
                is AppraisalTag -> {
                    textView.text = children.name
                    if (children.isSelect) {
                        textView.isSelected = true
                        textView.setTextColor(Color.parseColor("#ffffff"))
                        textView.background = selectDrawable
                    } else {
                        textView.isSelected = false
                        textView.setTextColor(Color.parseColor("#FF333333"))
                        textView.background = normalDrawable
                    }
                }
            }
            return textView
        }
    }
}
