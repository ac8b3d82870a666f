/*
 * Hosts SayHaiFragment under a toolbar whose right-hand text button passes the cached conversation
 * list to MsgViewModel.sendGreetings. The list reaches this activity only through the observer set
 * up in initView. That observer stores each emission in a field, which the button reads when it is
 * tapped.
 */
package com.hoho.msg.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.ui.BaseActivity
import com.hoho.base.ui.BaseFragment
import com.hoho.msg.R
import com.hoho.msg.vm.MsgViewModel

/** 打招呼页面：标题栏右侧按钮把当前会话列表交给 [MsgViewModel] 发送。 */
class SayHaiActivity : BaseActivity() {
    private val msgViewModel by lazy {
        ViewModelProviders.of(this).get(MsgViewModel::class.java)
    }

    /**
     * Null until cachedConversations first emits, so a tap before then passes null to
     * sendGreetings.
     */
    private var conversations: List<MsgConversationVo>? = null

    override fun initBundleData(bundle: Bundle?) {
        setToolBarTitle(R.string.title_say_hai)
        val tvSend = TextView(this)
        tvSend.setTextSize(15f)
        tvSend.setTextColor(ContextCompat.getColor(this, R.color.say_hai_send_text))
        tvSend.gravity = Gravity.CENTER
        tvSend.setText(R.string.say_hai_send)
        tvSend.setOnClickListener {
            msgViewModel.sendGreetings(conversations)
        }
        addToolBarRightView(tvSend)
    }

    override fun initView(bundle: Bundle?) {
        setupWithFragment(BaseFragment.newInstance(SayHaiFragment::class.java))

        msgViewModel.cachedConversations().observe(this) { conversations = it }
    }
}
