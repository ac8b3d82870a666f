/*
 * Shows a centered reward popup with a diamond count, dimmed at 0.2. newInstance stores the count
 * in the arguments Bundle, and bindViews reads it back to fill the reward text and makes the close
 * icon dismiss the popup.
 */
package com.hoho.base.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog
import app.core.AppUtils
import app.ui.binding2.RedPacketRewardBinding

/**
 * 钻石奖励对话框
 *
 * 显示奖励的钻石数量
 */
class DiamondDialog : BaseDialog<RedPacketRewardBinding>() {

    companion object {
        const val ARG_DIAMOND = "diamond"

        /**
         * 创建对话框实例
         * @param diamond 钻石数量
         */
        fun newInstance(diamond: Int): DiamondDialog {
            val args = Bundle().apply {
                putInt(ARG_DIAMOND, diamond)
            }
            return DiamondDialog().apply {
                arguments = args
            }
        }
    }

    /**
     * The width is the screen width minus 65 dp in pixels; if 65 dp comes to 195 px on a 1080 px
     * screen, the width is 885 px.
     */
    override fun getDialogWidth(): Int {
        // 屏幕宽度减去 65 换算后的值作为对话框宽度
        return ScreenUtils.getScreenWidth() - AppUtils.instance.dpToPxRounded(65f)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketRewardBinding {
        return RedPacketRewardBinding.inflate(layoutInflater)
    }

    /**
     * getInt returns 0 for a missing key, so the text shows "+0"; a count of 50 shows "+50". When
     * arguments is null, the text is left unchanged.
     */
    override fun bindViews() {
        // 从参数中读取钻石数量并显示
        arguments?.getInt(ARG_DIAMOND)?.let { diamond ->
            binding.rewardNumberText.text = "+$diamond"
        }

        // 关闭按钮点击
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.2f
}
