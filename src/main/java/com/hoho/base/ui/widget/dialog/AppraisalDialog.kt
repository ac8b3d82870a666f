/*
 * Shows a rating dialog where a star bar sets a score and a tag cloud lets the user pick up to two
 * tags. Star changes and tag taps update maxCount and selectedCount, then updateDoneState enables
 * Done only when both are positive. On Done, the score and chosen tag strings go to the
 * constructor callback and the dialog closes. show() adds the fragment under a fixed tag unless it
 * is already added.
 */
package com.hoho.base.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.TipDialogBinding2
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.google.gson.JsonArray
import com.jalvedex.R
import com.hoho.base.model.Appraisal
import com.hoho.base.ui.flowlayout.FlowLayout
import com.hoho.base.ui.flowlayout.TagAdapter
import com.hoho.base.ui.flowlayout.TagFlowLayout
import com.hoho.base.ui.widget.StarBar

/**
 * onDoneClick receives the score and the selected tag strings; by default it does nothing.
 */
class AppraisalDialog(private val onDoneClick: (Int, JsonArray) -> Unit = { _, _ -> }) : DialogFragment() {

    private lateinit var binding: TipDialogBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TipDialogBinding2.inflate(layoutInflater)
        return binding.root
    }

    // Sizes the window to the screen width minus 60dp with height wrapping the content; skipped
    // when there is no window.
    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        if (window != null) {
            window.setLayout(
                (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 60f)).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    inner class AppraisalAdapter(data: List<Any>) : TagAdapter<Any>(data) {

        /**
         * Both drawables are built on first use and then shared by every tag this adapter creates.
         */
        private val normalDrawable by lazy {
            ShapeUtils.createShape(
                Color.TRANSPARENT,
                ScreenUtils.dpToPxInt(dp = 1f),
                ScreenUtils.dpToPx(dp = 4f),
                Color.parseColor("#F4F5F9")
            )
        }
        private val selectDrawable by lazy {
            ShapeUtils.createShape(
                Color.parseColor("#7F50FA"),
                radius = ScreenUtils.dpToPx(dp = 4f)
            )
        }

        /**
         * Each tag is inflated fresh. Appraisal items show their tag text, white on the select
         * shape when selected and dark grey on the normal shape otherwise. Any other item keeps
         * the layout's defaults.
         */
        override fun createTagView(layout: FlowLayout?, position: Int, children: Any): View? {
            val itemView: View =
                LayoutInflater.from(layout?.context).inflate(R.layout.item_appraisal_tag, layout, false)
            val view = itemView as TextView
            if (children is Appraisal) {
                view.text = children.tag
                if (children.isSelect) {
                    view.isSelected = true
                    view.setTextColor(Color.parseColor("#ffffff"))
                    view.background = selectDrawable
                } else {
                    view.isSelected = false
                    view.setTextColor(Color.parseColor("#FF333333"))
                    view.background = normalDrawable
                }
            }
            return view
        }
    }

    private var adapter: AppraisalAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Clears the platform title divider if found; any error during the lookup is printed
            // and ignored.
            val dividerId = resources.getIdentifier("android:id/titleDivider", null, null)
            val divider = dialog?.findViewById<View>(dividerId)
            divider?.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Touching outside the dialog does not close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.doneButton.setOnClickListener { onDoneClicked(it) }

        binding.starBar.setStarMark(10f)
        binding.starBar.setOnStarChangeListener(object : StarBar.OnStarChangeListener {
            override fun onStarChange(mark: Float) {
                // Score is the whole stars times two, e.g. a mark of 3.5 gives 3 * 2 = 6. Any mark
                // below 1 gives 0, which disables Done.
                maxCount = mark.toInt() * 2
                updateDoneState()
            }
        })
        // Builds eleven unselected tags, GGG0 through GGG10, since 0..10 includes both ends.
        val tags = ArrayList<Any>()
        for (i in 0..10) {
            tags.add(Appraisal("GGG$i", false))
        }
        adapter = AppraisalAdapter(tags)
        binding.tagFlow.adapter = adapter
        binding.tagFlow.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                val data = adapter?.getItems()?.get(position)
                if (data is Appraisal) {
                    // At most two tags can be selected
                    if (data.isSelect) {
                        selectedCount--
                    } else {
                        // A third selection is refused: the item stays unselected and false is
                        // returned without updating the Done state.
                        if (selectedCount >= 2) {
                            return false
                        } else {
                            selectedCount++
                        }
                    }
                    data.isSelect = !data.isSelect
                    adapter?.notifyDataChanged()
                }
                updateDoneState()
                return true
            }
        })
    }

    // Starts at 0 to match the all-unselected list; only the tag click handler changes it, keeping
    // it equal to the number of selected items.
    private var selectedCount: Int = 0
    // Holds 10 until the star bar first reports a change.
    private var maxCount: Int = 10

    // Returns the tag strings of selected items in list order, or an empty array before the
    // adapter exists.
    private fun collectSelected(): JsonArray {
        val adapter = adapter ?: return JsonArray()
        val array = JsonArray()
        val list = adapter.getItems()
        list?.forEach { 
            if (it is Appraisal && it.isSelect) {
                array.add(it.tag)
            }
        }
        return array
    }

    private fun updateDoneState() {
        val count = maxCount
        binding.doneButton.isEnabled = count > 0 && selectedCount > 0
    }

    private fun onDoneClicked(view: View) {
        // These checks repeat the enabled rule, so Done does nothing without a score or a selected
        // tag. Otherwise it passes e.g. (6, ["GGG1","GGG4"]) and dismisses.
        if (maxCount == 0) {
            return
        }
        if (selectedCount == 0) {
            return
        }
        val selected = collectSelected()
        onDoneClick.invoke(maxCount, selected)
        dismiss()
    }

    companion object {
        private const val TAG = "AppraisalDialog"

        fun show(
            activity: FragmentActivity,
            onDoneClick: (Int, JsonArray) -> Unit
        ): AppraisalDialog {
            // An existing fragment under TAG is reused as is, so the passed callback only reaches
            // a newly created dialog.
            var dialog =
                activity.supportFragmentManager.findFragmentByTag(TAG)
            if (dialog == null) {
                dialog = AppraisalDialog(onDoneClick)
            }
            // The add is skipped while the activity is finishing or the dialog is already added,
            // but the dialog is still returned.
            if (!activity.isFinishing && !dialog.isAdded) {
                activity.supportFragmentManager.beginTransaction()
                    .add(dialog, TAG)
                    .commit()
            }
            return dialog as AppraisalDialog
        }
    }
}
