/*
 * Shows a TurntableFragment built from a URL argument inside a full-screen bottom dialog, and
 * relays app-wide bus messages to it. On view setup the dialog reads the url and room id, creates
 * the fragment, gives it a reference back to this dialog and places it in the container. Strings
 * on the turntable_data bus channel go to that fragment. A true value on turntable_close asks the
 * view model to close the turntable for the room. The dialog dismisses itself only when that
 * request succeeds, and hands errors to TurntableErrorToast. The room id is the one piece of state
 * shared between view setup and the close request.
 */
package com.module.live.dialog.turntable

import com.module.livePush.ui.activity.TurntableViewModelFactory
import com.module.livePush.ui.activity.TurntableErrorToast
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.ToastUtils
import com.module.live.ui.fragment.TurntableFragment
import com.module.live.vm.TurntableViewModel
import com.jalvedex.base.base.BaseFragment2
import app.ui.binding5.FrameContainerBinding
import res.R

@Deprecated("过期")
class TurntableDialog : BaseDialog<FrameContainerBinding>() {

    companion object {

        const val TAG = "TurntableDialog"
        const val ARG_URL = "url";
        const val ARG_ROOM_ID = "roomId"

        /**
         * Passes url and room id through the arguments Bundle, which bindViews reads back.
         */
        fun newInstance(url: String, roomId: Long): TurntableDialog {
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putLong(ARG_ROOM_ID, roomId)
            val fragment = TurntableDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var fragment: TurntableFragment? = null
    private val mTurntableViewModel: TurntableViewModel by lazy(TurntableViewModelFactory)

    /**
     * Becomes null only when the dialog has no arguments, because Bundle.getLong returns 0 for a
     * missing key.
     */
    private var roomId: Long? = 0L

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FrameContainerBinding {
        return FrameContainerBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogTag(): String {
        return TAG
    }

    /**
     * Sets gravity, animation and full-window size, and turns off background dimming. The
     * attributes are assigned back to the window so the changes take effect.
     */
    override fun applyWindowLayout() {
        dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            dimAmount = 0f
            windowAnimations = com.hoho.base.R.style.BottomDialogAnimation
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }.also { dialog?.window?.attributes = it }
    }


    override fun initData() {
        // If no fragment exists yet, the safe call drops the data rather than queuing it.
        LiveDataBus.getDefault().with("turntable_data", String::class.java).observe(this) { data ->
            this.fragment?.sendTurntableData(data)
        }

        LiveDataBus.getDefault().with("turntable_close", Boolean::class.java).observe(this) { data ->
            if (data == true) {
                // A null room id is sent as 0.
                mTurntableViewModel.requestCloseTurntable(roomId ?: 0L)
            }
        }

        // Dismisses only on success; on error the dialog stays open.
        mTurntableViewModel.closeTurntable.observe(this) { response ->
            response.dispatchResultWithClientError(
                onSuccess = {
                    dismiss()
                },
                onError = TurntableErrorToast
            )
        }
    }

    override fun bindViews() {
        val url = arguments?.getString(ARG_URL)
        roomId = arguments?.getLong(ARG_ROOM_ID)

        // The url may be null when no argument was set.
        fragment = TurntableFragment.newInstance(url)
        fragment?.setTurntableDialog(this)
        showFragment(fragment)
    }

    private fun showFragment(fragment: BaseFragment2?, tag: String? = null) {
        if (fragment == null) {
            return
        }

        // Replace removes any fragment already in the container before adding this one.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .commit()
    }

    override fun onDestroyView() {
        LiveDataBus.getDefault().with("turntable_close", Boolean::class.java).call()
        super.onDestroyView()
    }

}
