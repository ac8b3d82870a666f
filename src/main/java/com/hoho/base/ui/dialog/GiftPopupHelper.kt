/*
 * Builds QuickPopup windows from layouts. showPopup attaches any layout to a Context, Fragment or
 * Dialog with a shared animation setup. createGiftPopup builds the popup_give_decorate layout for
 * a fragment. It fills in the recipient's nickname and the decoration name, adding the time unit
 * when a price is given, and passes the give tap back to the caller.
 */
package com.hoho.base.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.hoho.base.R
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.ShopSourcePriceVo
import com.hoho.base.model.ShopSourceVo
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.SimpleAnimationUtils
import razerdp.widget.QuickPopup

object GiftPopupHelper {
    /**
     * 显示PopupWindow
     * @param layoutRes 弹窗布局
     * @param config PopupWindow配置
     */
    fun showPopup(
        target: Any?,
        layoutRes: Int,
        config: QuickPopupConfig,
        outsideTouchable: Boolean,
    ) {
        // 根据不同的容器类型构建对应的 QuickPopupBuilder
        val builder = when (target) {
            is Context -> QuickPopupBuilder.n(target)
            is Activity -> QuickPopupBuilder.n(target)
            is Fragment -> QuickPopupBuilder.o(target)
            is Dialog -> QuickPopupBuilder.m(target)
            else -> throw RuntimeException("target not support")
        }
        builder.c(layoutRes).b(
            config.a0(SimpleAnimationUtils.a(true))
                .Y(SimpleAnimationUtils.a(false))
                .h(false)
                .m(outsideTouchable)
        ).f()
    }

    @SuppressLint("SetTextI18n")
    fun createGiftPopup(
        fragment: Fragment,
        shopSourceVo: ShopSourceVo,
        vo: ShopSourcePriceVo?,
        searchUserVo: SearchUserVo,
        onGiveClick: (ShopSourceVo, SearchUserVo) -> Unit
    ): QuickPopup {
        val builder = QuickPopupBuilder.o(fragment)
        val popup = builder
            .c(R.layout.popup_give_decorate)
            .b(
                QuickPopupConfig()
                    .a0(SimpleAnimationUtils.a(true))
                    .Y(SimpleAnimationUtils.a(false))
                    .h(false)
                    .S(true)
            )
            .f()

        // The layout must contain tv_nick_name, tv_decorate_name, tv_close and tv_give; if one is
        // missing, setting its text or listener throws.
        val nameTv = popup.n().findViewById<AppCompatTextView>(R.id.tv_nick_name)
        nameTv.text = searchUserVo.nickName

        val decorateTv = popup.n().findViewById<AppCompatTextView>(R.id.tv_decorate_name)
        // Example: a decorateName of Crown with a price whose getTimeUnitStr gives 7 days shows
        // Crown（7 days）, and with no price only Crown.
        decorateTv.text = if (vo == null) shopSourceVo.decorateName else "${shopSourceVo.decorateName}（${vo.getTimeUnitStr()}）"

        val closeBtn = popup.n().findViewById<AppCompatTextView>(R.id.tv_close)
        closeBtn.setOnClickListener {
            popup.g()
        }

        // 触发赠送事件回调
        val giveBtn = popup.n().findViewById<AppCompatTextView>(R.id.tv_give)
        // The give listener only invokes onGiveClick with the shown decoration and user; it does
        // nothing else to the popup.
        giveBtn.setOnClickListener {
            onGiveClick(shopSourceVo, searchUserVo)
        }

        return popup
    }
}
