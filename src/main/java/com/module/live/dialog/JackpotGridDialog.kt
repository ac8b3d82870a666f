/*
 * Shows a centered, lightly dimmed dialog that lists jackpot entries from a parcelled
 * LiveMsgJackpotVo in a three-column grid, then closes itself after a five-second countdown.
 * newInstance puts the value into the arguments bundle. bindViews sets up the grid, wires three
 * close targets, reads the bundle back, fills the adapter and subtitle, and starts the timer. Each
 * tick writes the remaining seconds into actionText, and onDestroyView cancels the timer before
 * teardown.
 */
package com.module.live.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import app.ui.binding5.RecyclerDetailBinding
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.LiveMsgJackpotVo
import com.module.live.ui.adapter.LiveJackpotAdapter

class JackpotGridDialog : BaseDialog<RecyclerDetailBinding>() {
    companion object {
        const val JACKPOT_DATA_KEY = "JackpotData"

        /**
         * The value goes under JACKPOT_DATA_KEY, and bindViews reads it back with that same key.
         */
        fun newInstance(mLiveMsg: LiveMsgJackpotVo): JackpotGridDialog {
            val args = Bundle().apply {
                putParcelable(JACKPOT_DATA_KEY, mLiveMsg)
            }
            return JackpotGridDialog().apply {
                arguments = args
            }
        }
    }

    private val jackpotAdapter = LiveJackpotAdapter()

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Runs for 5000 ms with a tick every 1000 ms. Integer division truncates, so 4999 ms left
     * shows (4S), and the first label can read (4S) rather than (5S).
     */
    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // 每秒回调一次，更新剩余时间
            val seconds = millisUntilFinished / 1000
            // The binding is touched on every tick, so the timer must be cancelled before the view
            // goes away.
            binding.actionText.text = "($seconds" + "S)"
        }

        override fun onFinish() {
            //倒计时结束
            dismiss()
        }
    }

    override fun bindViews() {
        // Three columns; the decoration's spanCount below must match this 3, or the spacing will
        // be off.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                spanCount = 3,
                spacing = AppUtils.instance.dpToPxRounded(8f),
                edgeSpacing = AppUtils.instance.dpToPxRounded(8f),
                topSpacing = AppUtils.instance.dpToPxRounded(8f),
                includeEdge = true
            )
        )
        binding.recyclerView.adapter = jackpotAdapter


        binding.imageThree.setOnClickListener {
            onCloseClick(it)
        }

        binding.layout.setOnClickListener {
            onCancelClick(it)
        }

        binding.imageOne.setOnClickListener {
            onDismissClick(it)
        }
        // With null arguments nothing is filled and the timer never starts, so only a close tap
        // ends the dialog.
        arguments?.let {
            try {
                val mJackpotDataVo = it.getParcelable<LiveMsgJackpotVo>(JACKPOT_DATA_KEY)
                if (mJackpotDataVo != null) {
                    jackpotAdapter.setList(mJackpotDataVo.list)
                    // The subtitle shows the first entry's windDiamond only. An empty list leaves
                    // it as laid out.
                    mJackpotDataVo.list.firstOrNull()?.let { binding.subtitleText.text = it.windDiamond }
                }
                // The timer starts even if the parcel was absent, as long as the arguments bundle
                // exists.
                countDownTimer.start()
            } catch (e: NullPointerException) {
                //一旦空指针则直接关闭奖池界面
                countDownTimer.cancel()
                // A NullPointerException while reading or filling cancels the timer first, so
                // onFinish cannot call dismiss a second time.
                dismiss()
            }
        }

    }

    /**
     * Returns the same adapter instance that bindViews attaches to the grid.
     */
    fun getAdapter(): LiveJackpotAdapter {
        return jackpotAdapter
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerDetailBinding {
        // Inflates with the fragment's own layoutInflater and no container; the passed parameters
        // are ignored.
        return RecyclerDetailBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        // Cancelled before super so no tick writes to a binding being torn down.
        countDownTimer.cancel()
        super.onDestroyView()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.2F
    }
}
