/*
 * Shows a bottom-anchored, undimmed dialog for one voice-room seat, built through newInstance so
 * that bindViews can read the seat and the anchor flag from the arguments. The anchor sees mute
 * and lock options whose labels reflect the seat's current state. Mute, lock and kick taps pass
 * the seat and an action code to callBack and then dismiss.
 */
package com.module.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding5.ProfileInfoBinding
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.ui.dialog.BaseDialog

class SeatManageDialog : BaseDialog<ProfileInfoBinding>() {

    companion object Factory {

        const val ARG_SEAT_DATA = "SeatData"
        const val ARG_ANCHOR_DATA = "anchorData"

        /**
         * Action codes sent as the second callBack argument.
         */
        const val ACTION_MUTE = 0
        const val ACTION_LOCK = 1
        const val ACTION_KICK = 2

        fun newInstance(seatVo: VoiceRoomSeatVo, isAnchor: Boolean): SeatManageDialog {
            val args = Bundle().apply {
                putParcelable(ARG_SEAT_DATA, seatVo)
                putBoolean(ARG_ANCHOR_DATA, isAnchor)
            }
            return SeatManageDialog().apply {
                arguments = args
            }
        }
    }

    var seat: VoiceRoomSeatVo? = null
    var anchor = true
    /**
     * The no-op default lets a tap before setCallBack still dismiss without failing.
     */
    var callBack: (VoiceRoomSeatVo, Int) -> Unit = { _, _ -> }
    /**
     * The JvmName keeps this method's JVM signature apart from the property's generated setter,
     * which has the same name and parameter.
     */
    @JvmName("setCallBackFn") fun setCallBack(l: (VoiceRoomSeatVo, Int) -> Unit) { callBack = l }

    override fun getDimAmount(): Float =
        0f

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileInfoBinding {
        return ProfileInfoBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        arguments?.run {
            try {
                // A missing seat or any exception while binding dismisses the dialog.
                val seatVo = getParcelable<VoiceRoomSeatVo>(ARG_SEAT_DATA)
                seat = seatVo
                anchor = getBoolean(ARG_ANCHOR_DATA)
                if (seatVo == null) {
                    dismiss()
                    return
                }
                // The index is zero-based, so index 0 shows "No.1".
                binding.idText.text = "No." + (seatVo.index + 1)
                binding.cityText.visibility = if (anchor) View.VISIBLE else View.GONE
                if (anchor) {
                    // The label offers the opposite of the current state: a muted seat shows "turn
                    // on mic".
                    binding.cityText.text = (if (seatVo.isSeatMute) "turn on mic" else "Mute mic")
                }
                binding.ageText.visibility = if (anchor) View.VISIBLE else View.GONE
                if (anchor) {
                    binding.ageText.text =  (if (seatVo.isClose) "Unlock mic" else "Lock mic")
                }
                binding.levelIcon.visibility = if (anchor) View.VISIBLE else View.GONE
                binding.genderIcon.visibility = if (anchor) View.VISIBLE else View.GONE
                binding.cityText.setOnClickListener { onMuteClick(it) }
                binding.ageText.setOnClickListener { onLockClick(it) }
                // The kick and close views are never hidden here, so these taps work for any user.
                binding.bioText.setOnClickListener { onKickClick(it) }
                binding.nameText.setOnClickListener { onCloseClick(it) }
            } catch (e: Exception) {
                dismiss()
            }
        }
    }

    private fun onMuteClick(view: View) {
        // With no seat, the tap neither calls back nor dismisses.
        seat?.run {
            callBack.invoke(this, ACTION_MUTE)
            dismiss()
        }
    }

    private fun onLockClick(view: View) {
        seat?.run {
            callBack.invoke(this, ACTION_LOCK)
            dismiss()
        }
    }

    private fun onKickClick(view: View) {
        seat?.run {
            callBack.invoke(this, ACTION_KICK)
            dismiss()
        }
    }

    /**
     * Closes without calling back.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
