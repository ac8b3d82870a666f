package com.android.video.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.constants.ErrorCodes
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.video.vm.VideoViewModel
import com.bumptech.glide.Glide
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.CallVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.ToastUtils
import com.jalvedex.R

/**
 * Call screen between the caller's tap (or the IM "incoming call" action 20) and the call itself.
 * Opened by AppRouter.VideoRouter.openCallActivity with callType, callUserId, callAvatar, callName,
 * isMsgCall and isCall, or from CallingService's notification with the same keys.
 *
 * isCall = true: this side calls callUserId; the call is created on the server (POST call) and the
 * call screen opens as the inviter. isCall = false: callUserId calls this side; it rings here until
 * it is accepted (POST call/accept, then the call screen opens as the answerer) or refused
 * (POST call/reject).
 */
@Route(path = "/video/call/activity")
class CallActivity : AppCompatActivity() {

    private val videoViewModel by lazy { ViewModelProvider(this)[VideoViewModel::class.java] }

    private var callType = VideoChatActivity.CHAT_TYPE_INVITE
    private var callUserId: String? = null
    private var callAvatar: String? = null
    private var callName: String? = null
    private var isMsgCall = false
    private var isCall = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter passes the query values as strings, CallingService as typed extras.
        val extras = intent.extras
        callType = extras?.get("callType")?.toString()?.toIntOrNull() ?: callType
        callUserId = extras?.get("callUserId")?.toString()
        callAvatar = extras?.get("callAvatar")?.toString()
        callName = extras?.get("callName")?.toString()
        isMsgCall = extras?.get("isMsgCall")?.toString()?.toBoolean() ?: false
        isCall = extras?.get("isCall")?.toString()?.toBoolean() ?: false
        val userId = callUserId
        if (userId.isNullOrEmpty()) {
            finish()
            return
        }

        setContentView(buildViews())

        videoViewModel.callResult.observe(this) { result ->
            // Too few diamonds for the call: the recharge dialog, as the call screen answers a refused charge.
            result.dispatchResult(onSuccess = { openCall(it, VideoChatActivity.CHAT_TYPE_INVITE, true) }, onError = { code, msg ->
                if (code == ErrorCodes.CODE_508014) RechargeDialog.newInstance().addListener({}, ::finish).showDialog(supportFragmentManager) else fail(msg)
            })
        }
        videoViewModel.callAcceptResult.observe(this) { result ->
            result.dispatchResult(onSuccess = { openCall(it, VideoChatActivity.CHAT_TYPE_ANSWER, false) }, onError = { _, msg -> fail(msg) })
        }
        videoViewModel.rejectResult.observe(this) { result ->
            result.dispatchResult(onSuccess = { finish() }, onError = { _, msg -> fail(msg) })
        }

        if (isCall) {
            videoViewModel.postCall(userId)
        }
    }

    private fun buildViews(): LinearLayout {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val size = (resources.displayMetrics.density * 96).toInt()
        val avatar = ImageView(this)
        root.addView(avatar, LinearLayout.LayoutParams(size, size))
        if (!callAvatar.isNullOrEmpty()) Glide.with(this).load(callAvatar).circleCrop().into(avatar)
        val name = TextView(this)
        name.text = callName
        name.gravity = Gravity.CENTER
        root.addView(name)
        val buttons = LinearLayout(this)
        buttons.gravity = Gravity.CENTER
        root.addView(buttons)
        if (isCall) {
            val cancel = Button(this)
            cancel.setText(R.string.cancel)
            cancel.setOnClickListener { finish() }
            buttons.addView(cancel)
        } else {
            val refuse = Button(this)
            refuse.setText(R.string.refuse)
            refuse.setOnClickListener {
                it.isEnabled = false
                videoViewModel.postCallReject(callUserId!!)
            }
            buttons.addView(refuse)
            val accept = Button(this)
            accept.setText(R.string.accept)
            accept.setOnClickListener {
                it.isEnabled = false
                videoViewModel.postCallAccept(callUserId!!)
            }
            buttons.addView(accept)
        }
        return root
    }

    /** The call is set up on the server: the call screen takes over with the call's id. */
    private fun openCall(callVo: CallVo?, chatType: Int, isInviter: Boolean) {
        if (callVo == null) {
            finish()
            return
        }
        AppRouter.VideoRouter.openChatActivity(chatType, callUserId, callAvatar, callName, callVo.callId, isInviter)
        finish()
    }

    private fun fail(msg: String?) {
        ToastUtils.showToast(msg)
        finish()
    }
}
