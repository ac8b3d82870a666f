/*
 * Shows a password prompt for entering a live room and passes the entered code on. setData fills
 * in the avatar and nickname and wires every listener. The verification listener saves a completed
 * input in password and in MmkvStore, and it switches the confirm button through
 * updateConfirmButton. Confirm sends the stored password to LiveRoomListenerManager, close asks
 * the same manager to hide the layout, and chat opens a conversation with the room's user. The
 * buttons do nothing until setData has been called, and calling it again replaces the listeners.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.image.ImageSource
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.base.ui.shape.ShapeTextView
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.MmkvStore
import com.hoho.yy.im.chat.model.ChatVo
import com.module.live.observer.LiveRoomListenerManager
import me.leefeng.libverify.VerificationView

class LiveRoomPassWordLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    private var avatarView: ImageView? = null
    private var nicknameView: TextView? = null
    private var confirmButton: ShapeTextView? = null
    private var verificationView: VerificationView? = null
    private var closeButton: ImageView? = null
    private var chatButton: AppCompatTextView? = null
    /**
     * Holds the last input reported as successful. It stays null until then, and a later failed
     * report does not clear it.
     */
    private var password: String? = null
    init {
        rootView = inflate(context, R.layout.live_room_password, this)
        avatarView = rootView?.findViewById(R.id.iv_avatar)
        nicknameView = rootView?.findViewById(R.id.tv_nickname)
        confirmButton = rootView?.findViewById(R.id.tv_confirm)
        verificationView = rootView?.findViewById(R.id.verification_view)
        closeButton = rootView?.findViewById(R.id.iv_close)
        chatButton = rootView?.findViewById(R.id.tv_chat)
    }

    fun setData(vo: RoomInfoVo?) {
        vo?.let {
            avatarView?.loadCircleImage(ImageSource.FACTORY.getUrl(it.portrait))
            nicknameView?.text = vo.nickName
        }
        // The button state follows every report, so an incomplete entry disables confirm while the
        // earlier saved password is kept.
        verificationView?.setListener { input, success ->
            if(success) {
                verificationView?.n( false)
                password = input
                MmkvStore.putString("livePush_Pass_word", input)
            }
            updateConfirmButton(success)
        }
        // The button starts disabled, so confirm cannot be pressed before a complete code has been
        // entered.
        updateConfirmButton(false)
        confirmButton?.setOnClickListener {
            verificationView?.j()
            // Confirm is only enabled after a successful report, and that report has already set
            // password.
            LiveRoomListenerManager.get().onPasswordConfirm(password)
        }
        closeButton?.setOnClickListener {
            LiveRoomListenerManager.get().showPasswordLayout(false)
        }
        chatButton?.setOnClickListener {
            // Uses the vo captured when setData ran, so the chat opens with the room given at that
            // time.
            if (vo == null) return@setOnClickListener
            AppRouter.openChat(
                ChatVo(vo?.nickName, vo?.userId.toString())
            )

        }
    }

    /**
     * Both branches rebuild the same 24dp rounded background with different colors. They set
     * enabled and clickable together, so the button looks and behaves in the same state.
     */
    private fun updateConfirmButton(enable: Boolean) {
        if (enable) {
            confirmButton
                ?.shapeBuilder()
                ?.setSolidColor(ResourceUtils.getColor(R.color.confirm_enabled_bg))
                ?.setCornerRadius(ScreenUtils.dpToPx(dp = 24f))
                ?.build()

            confirmButton?.setTextColor(ResourceUtils.getColor(R.color.confirm_enabled_text))
            confirmButton?.isEnabled = true
            confirmButton?.isClickable = true
        }else {
            confirmButton
                ?.shapeBuilder()
                ?.setSolidColor(ResourceUtils.getColor( R.color.confirm_disabled_bg))
                ?.setCornerRadius(ScreenUtils.dpToPx(dp = 24f))
                ?.build()
            confirmButton?.setTextColor(ResourceUtils.getColor( R.color.confirm_disabled_text))
            confirmButton?.isEnabled = false
            confirmButton?.isClickable = false

        }

    }
}
