/*
 * Shows a confirmation dialog with a message, where the right button runs a caller-supplied action
 * and either button closes it. The companion's show looks the dialog up by a fixed fragment tag
 * and adds a new instance only when none is found, so repeated calls reuse the existing one.
 * onStart sizes the window, and onViewCreated wires the buttons and sets the text.
 */
package com.hoho.yy.im.component

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.ShapeLayoutBinding
import com.android.lib.utils.ScreenUtils

class TipsDialogFragment(
    private val messageRes: Int = 0,
    private val onRightClick: () -> Unit = {}
) : DialogFragment() {
    companion object {
        private const val TAG = "tips_dialog"

        fun showTips(activity: FragmentActivity, @StringRes messageRes: Int, onRightClick: () -> Unit) = show(activity, messageRes, onRightClick)
        fun show(
            activity: FragmentActivity,
            @StringRes messageRes: Int,
            onRightClick: () -> Unit
        ): TipsDialogFragment {
            // When a fragment with the tag already exists it is returned as is, and the messageRes
            // and onRightClick given to this call are discarded.
            val fragment =
                activity.supportFragmentManager.findFragmentByTag(TAG) ?: TipsDialogFragment(
                    messageRes, onRightClick
                )
            // Adding is skipped when the activity is finishing or the fragment is already added,
            // but the fragment is still returned.
            if (!activity.isFinishing && !fragment.isAdded) {
                activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commit()
            }
            return fragment as TipsDialogFragment
        }
    }

    lateinit var binding: ShapeLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ShapeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // For example, on a 1080 px wide screen where 60dp is 180 px, the window becomes 900 px
        // wide and as tall as its content.
        if (null != dialog) {
            // Screen width minus 60dp of horizontal margin
            dialog.window?.setLayout(
                (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPxInt(context, 60f)).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has lost its message and callback, so it closes.
        if (messageRes == 0) return dismiss()
        try {
            // Hide the system title divider of the dialog, if there is one
            val dividerId = resources.getIdentifier("android:id/titleDivider", null, null)
            val divider: View? = dialog?.findViewById(dividerId)
            divider?.setBackgroundColor(0x0000_0000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialog?.setCanceledOnTouchOutside(true)
        // Clearing the window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.leftButton.setOnClickListener {
            onLeftButtonClick(it)
        }
        binding.rightButton.setOnClickListener {
            onRightButtonClick(it)
        }

        binding.titleView.setText(messageRes)
    }

    private fun onLeftButtonClick(view: View) {
        dismiss()
    }

    private fun onRightButtonClick(view: View) {
        // The caller's action runs first and the dialog then closes; the left button only closes
        // it.
        onRightClick()
        dismiss()
    }
}
