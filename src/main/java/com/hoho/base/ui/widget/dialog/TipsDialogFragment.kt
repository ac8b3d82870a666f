/*
 * Shows a one-button tip as a DialogFragment. The companion's show reuses a fragment already
 * registered under its tag or creates a new one, and adds it only while the activity is not
 * finishing and the fragment is not yet added. onStart sizes the window, and onViewCreated makes
 * its background transparent, stops outside touches from cancelling and wires the done button to
 * run onDoneClick and then dismiss.
 */
package com.hoho.base.ui.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ScreenUtils
import app.ui.binding2.DialogTipBinding

class TipsDialogFragment(private val onDoneClick: () -> Unit = {}) : DialogFragment() {

    // Assigned in onCreateView, which runs before onViewCreated reads it.
    private lateinit var binding: DialogTipBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // -2 is WRAP_CONTENT for the height. The width is the screen width minus 60dp; for
        // example, a 1080px screen at density 3 gives 1080 - 180 = 900px. This runs in onStart,
        // when the dialog's window exists.
        dialog?.window?.setLayout((ScreenUtils.instance.getScreenWidth(context) - ScreenUtils.instance.dpToPx(context, 60f)).toInt(), -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the platform title divider transparent where it exists
        try {
            // getIdentifier returns 0 when no such id exists. The catch only logs, so a failure
            // here does not stop the rest of setup.
            dialog?.findViewById<View>(resources.getIdentifier("android:id/titleDivider", null, null))?.setBackgroundColor(0x00000000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        binding.tvDialogTipDone.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        onDoneClick.invoke()
        dismiss()
    }

    companion object TipsDialogLauncher {
        private const val TAG = "tips_dialog_c"

        fun show(activity: FragmentActivity, onDoneClick: () -> Unit): TipsDialogFragment {
            // A fragment found by tag is returned as it is and keeps its own onDoneClick, so the
            // callback passed here is used only when a new instance is created.
            return ((activity.supportFragmentManager.findFragmentByTag(TAG)
                ?: TipsDialogFragment(onDoneClick)).apply {
                // The isAdded check keeps the same instance from being added twice. commit
                // schedules the transaction and does not run it right away.
                if (!activity.isFinishing && !this.isAdded) activity.supportFragmentManager.beginTransaction().add(this, TAG).commit()
            }) as TipsDialogFragment
        }
    }
}
