/*
 * Announces a super jackpot winner from a parcelled LiveMsgSuperJackpotVo, showing portrait,
 * nickname and windDiamond, with options to enter the room, share or close. newInstance packs the
 * data, a delay and a hasGoLive flag, replacing null with 0 and false. bindViews reads these into
 * fields, wires four click targets and fills the views. When redPacketRainSw is true, a
 * lifecycle-scoped countdown rewrites a coloured tip each tick and dismisses at the end, and
 * hasGoLive decides which buttons show. Otherwise a static notice is set.
 */
package com.module.live.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.jalvedex.R
import app.image.ImageSource
import app.ui.binding5.HeaderRowBinding
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.FlowCountDownUtil
import com.module.live.model.LiveMsgSuperJackpotVo

/**
 *Describe: 获得奖池奖励界面
 */
class WinSuperJackpotDialog : BaseDialog<HeaderRowBinding>() {

    companion object {
        const val DELAY_TIME_KEY = "delay_time"
        const val DATA_KEY = "Data"
        const val HAS_GO_LIVE_KEY = "hasGoLive"
        /**
         * A null delayTime or hasGoLive is stored as 0 or false, so getInt and getBoolean read
         * defined values.
         */
        fun newInstance(mLiveMsgJackpotVo: LiveMsgSuperJackpotVo, delayTime: Int?, hasGoLive: Boolean?): WinSuperJackpotDialog {

            val args = Bundle().apply {
                putParcelable(DATA_KEY, mLiveMsgJackpotVo)
                putInt(DELAY_TIME_KEY, delayTime ?: 0)
                putBoolean(HAS_GO_LIVE_KEY, hasGoLive ?: false)
            }

            return WinSuperJackpotDialog().apply {
                arguments = args
            }
        }
    }

    private var liveMsgVo: LiveMsgSuperJackpotVo? = null
    private var delayTime: Int? = 0
    private var hasGoLive: Boolean? = false

    /**
     * A null roomId is passed as 0. The dialog dismisses even when liveMsgVo is null.
     */
    private fun onEnterRoomClick(view: View) {
        liveMsgVo?.let {
            AppRouter.LiveRouter.openLiveRoom(roomId = it.roomId ?: 0)
        }
        dismiss()
    }

    /**
     * This does the same as onShareImageClick: it opens the share dialog on the activity's
     * fragment manager, then dismisses this one.
     */
    private fun onShareClick(view: View) {
        showShareDialog()
        dismiss()
    }

    private fun onShareImageClick(view: View) {
        showShareDialog()
        dismiss()
    }

    /**
     * Shows nothing when liveMsgVo or the activity is null. Otherwise it passes true and the data
     * to ShareSuperJackpotImageDialog.
     */
    private fun showShareDialog(){
        liveMsgVo?.let {
            activity?.let {act->
                ShareSuperJackpotImageDialog.newInstance(true, it).show(act.supportFragmentManager, "ShareSuperJackpotImageDialog")
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun bindViews() {
        // The fields are filled here, before any click handler below can read them.
        liveMsgVo = arguments?.getParcelable(DATA_KEY)
        delayTime = arguments?.getInt(DELAY_TIME_KEY)
        // delayTime stays null if arguments is null; hasGoLive falls back to false.
        hasGoLive = arguments?.getBoolean(HAS_GO_LIVE_KEY) ?: false
        binding.apply {
            timeText.setOnClickListener {
                this@WinSuperJackpotDialog.onEnterRoomClick(it)
            }

            nameText.setOnClickListener {
                this@WinSuperJackpotDialog.onShareClick(it)
            }

            contentText.setOnClickListener {
                this@WinSuperJackpotDialog.onShareImageClick(it)
            }

            rightIcon.setOnClickListener {
                this@WinSuperJackpotDialog.onCloseClick(it)
            }
        }
        liveMsgVo?.let {
            // toString on a null user gives the literal text "null" for both the windDiamond and
            // the nickname.
            binding.subtitleText.text = it.user?.windDiamond.toString()
            binding.countText.text = it.user?.nickName.toString()
            binding.winSuperJackpotImage.loadThumbnailImage(ImageSource.fromCachedUrl(it.user?.portrait))
            if (it.redPacketRainSw == true) {
                // The count starts from (redPacketRainCountDown ?: 180) minus (delayTime ?: 0).
                // For example, 180 with a delay of 30 gives 150. Each tick rewrites titleText
                // through setWinTipText, onFinish dismisses, and the fragment's lifecycleScope is
                // passed as the scope.
                FlowCountDownUtil.startCountDown(
                    (it.redPacketRainCountDown?:180)-(delayTime?:0),
                    onTick = { seconds: Int ->
                        setWinTipText(it.user?.nickName?:"","${seconds}s")
                    },
                    onFinish = {
                        dismiss()
                    }, lifecycleScope
                    )
                // true shows timeText (enter room) and nameText (share) and hides contentText
                // (share image); false does the reverse. Visibility is changed only in this
                // branch.
                if (hasGoLive == true) {
                    binding.contentText.visibility = View.GONE
                    binding.timeText.visibility = View.VISIBLE
                    binding.nameText.visibility = View.VISIBLE
                } else {
                    binding.contentText.visibility = View.VISIBLE
                    binding.timeText.visibility = View.GONE
                    binding.nameText.visibility = View.GONE
                }

            }else{ //使用未开通红包雨的剧本
                // No countdown runs in this branch, so the dialog stays open until a click target
                // is tapped.
                binding.titleText.text = ResourceUtils.instance.getFormattedString(R.string.str_jackpot_win_notice, it.user?.nickName)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HeaderRowBinding {
        return  HeaderRowBinding.inflate(layoutInflater)
    }

    /**
     * The dialog spans the full window width.
     */
    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Builds the formatted prefix, then countText, then the end string, colouring only countText.
     * For example, a 10-character prefix and "42s" colour indices 10 to 12.
     */
    private fun setWinTipText(nickName: String,countText: String) {
        val text = ResourceUtils.instance.getFormattedString(R.string.str_jackpot_win_countdown, nickName)+ countText
        val spannableString = SpannableStringBuilder.valueOf(text)
        val linkSpan = ForegroundColorSpan(ResourceUtils.instance.getColor(android.R.color.holo_orange_light))
        // The prefix is formatted again here only to get its length; it must match the text built
        // on the line above. The span ends at the current length, before the end string is
        // appended, so EXCLUSIVE_EXCLUSIVE leaves that tail uncoloured.
        spannableString.setSpan(linkSpan, ResourceUtils.instance.getFormattedString(R.string.str_jackpot_win_countdown, nickName).length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append(ResourceUtils.instance.getFormattedString(R.string.str_jackpot_win_countdown_end))
        binding.titleText.text = spannableString
    }
}
