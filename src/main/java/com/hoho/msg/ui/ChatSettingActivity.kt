/*
 * Hosts ChatSettingFragment, passing the incoming extras through as its arguments, and titles the
 * toolbar from the ChatVo parcelled under "key_chat".
 */
package com.hoho.msg.ui

import android.os.Bundle
import com.hoho.base.model.ImmersiveConfig
import com.hoho.base.ui.BaseActivity
import com.hoho.base.ui.BaseFragment
import com.jalvedex.R
import com.hoho.yy.im.chat.model.ChatVo

class ChatSettingActivity : BaseActivity() {

    private var chatVo: ChatVo? = null

    override fun initBundleData(extras: Bundle?) {
        setupWithFragment(BaseFragment.newInstanceWithArgs(ChatSettingFragment::class.java, extras))
        
        if (extras != null) {
            chatVo = extras.getParcelable("key_chat")
        }
        
        // Type 2 selects the group title; any other type, missing extras or absent ChatVo gets the
        // plain title.
        val titleRes = if (chatVo?.type == 2) {
            R.string.chat_setting_title_group
        } else {
            R.string.chat_setting_title
        }
        
        setToolBarTitle(titleRes, R.color.toolbar_title_color, false)
    }

    override fun initView(extras: Bundle?) {
    }

    override fun createImmersiveConfig(): ImmersiveConfig {
        return ImmersiveConfig.commonDarkMode()
    }
}
