/*
 * Bottom sheet with two switches where the host chooses, before going live, whether calls are on
 * and, when a PK value was passed in, whether PK is on. initViews reads the starting values from
 * the arguments built by newInstance. It shows the second row when PK applies or the room type is
 * 6 or 7, then wires both switches. Every change is reported through onSetBack, which the caller
 * sets with setTagBack. The switches are coupled: turning PK on also turns calls on, and turning
 * calls off also turns PK off, except in room types 6 and 7, where PK stays off and a toast gives
 * the reason.
 */
package com.module.livePush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.ui.binding6.SwitchItemBinding
import com.hoho.base.ext.dpToPx
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.utils.ToastUtils

class LivePreviewSettingDialog : BaseBindingBottomSheetDialog<SwitchItemBinding>() {

    private var roomType = 0
    private var call = false
    private var pk: Boolean? = null
    /**
     * Receives the current call and PK state after every switch change; pk stays null when no PK
     * value was supplied.
     */
    var onSetBack: (call: Boolean, pk: Boolean?) -> Unit = { nameWall, alow -> }
    private var restricted = false
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SwitchItemBinding {
        return SwitchItemBinding.inflate(layoutInflater);
    }

    override fun initViews() {
        call = arguments?.getBoolean(KEY_CALL) ?: false
        roomType = arguments?.getInt(KEY_ROOM_TYPE) ?: 0
        // containsKey is needed because newInstance leaves KEY_PK out when pk is null, and
        // getBoolean would otherwise turn a missing value into false.
        if (arguments?.containsKey(KEY_PK) == true) {
            pk = arguments?.getBoolean(KEY_PK)
        }
        // In these room types the PK row is shown but locked off, so a supplied PK value is forced
        // to false.
        restricted = (roomType == 6 || roomType == 7)
        if (restricted) {
            binding.arrowFirst.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            binding.switchSecond.visibility = View.VISIBLE
            binding.arrowSecond.visibility = View.VISIBLE
            binding.switchSecond.isChecked = false
            if (pk != null) {
                pk = false
            }
        } else if (pk != null) {
            binding.arrowFirst.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            binding.switchSecond.visibility = View.VISIBLE
            binding.arrowSecond.visibility = View.VISIBLE
        }
        binding.switchFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            onCallSwitchChanged(
                buttonView,
                isChecked,
            )
        }
        binding.switchSecond.setOnCheckedChangeListener { buttonView, isChecked ->
            onPkSwitchChanged(
                buttonView,
                isChecked,
            )
        }
        // Listeners are attached first, so these assignments fire them whenever the value differs
        // from the unchecked default; for example call = true reports onSetBack(true, pk) right
        // away.
        binding.switchFirst.isChecked = call
        pk?.let { binding.switchSecond.isChecked = it }
    }

    private fun onCallSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        call = isChecked
        onSetBack(call, pk)
        // Turning calls off also unchecks PK outside restricted rooms, which runs
        // onPkSwitchChanged and reports a second time with pk false.
        if (!call && pk != null) {
            if (!restricted) {
                binding.switchSecond.isChecked = call
            }
        }
    }

    private fun onPkSwitchChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (!restricted) {
            pk = isChecked
            onSetBack(call, pk)
            // PK needs calls, so checking PK checks the call switch too, which reports again
            // through onCallSwitchChanged.
            if (isChecked) {
                binding.switchFirst.isChecked = isChecked
            }
        } else {
            // The switch is pushed back to off, so PK cannot be enabled in restricted rooms.
            binding.switchSecond.isChecked = false
            if (roomType == 6) {
                ToastUtils.showWithTint(
                    "The live stream room that charges admission fees cannot conduct PK",
                )
            } else if (roomType == 7) {
                ToastUtils.showWithTint(
                    "The live stream room with a password set cannot conduct PK",
                )
            }

        }
    }

    fun setTagBack(onSetBack: (call: Boolean, pk: Boolean?) -> Unit): LivePreviewSettingDialog {
        this.onSetBack = onSetBack
        return this
    }

    override fun onDestroyView() {
        // Replacing the callback with a no-op drops the reference to the caller, so later switch
        // events cannot reach a host whose view is gone.
        onSetBack = { call, pk -> }
        super.onDestroyView()
    }


    companion object {
        const val KEY_CALL = "Call"
        const val KEY_PK = "pk"
        const val KEY_ROOM_TYPE = "ROOM_TYPE"

        fun newInstance(call: Boolean, pk: Boolean?, roomType: Int): LivePreviewSettingDialog {
            val args = Bundle()
            args.putBoolean(KEY_CALL, call)
            if (pk != null) {
                args.putBoolean(KEY_PK, pk)

            }

            args.putInt(KEY_ROOM_TYPE, roomType)
            return LivePreviewSettingDialog().apply {
                arguments = args
            }
        }
    }

    override fun getDialogHeight(): Int {
        // 245 dp is converted with the view's metrics; before the view exists the base class
        // height is used.
        return view?.dpToPx(245) ?: super.getDialogHeight()
    }

}
