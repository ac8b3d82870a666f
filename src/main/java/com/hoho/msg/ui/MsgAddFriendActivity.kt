/*
 * Routed add-friend screen that sets the toolbar title and hosts MsgHomeFragment as its only
 * content; it reads nothing from the intent bundle.
 */
package com.hoho.msg.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ui.BaseActivity
import com.jalvedex.R

/**
 * 添加好友页面
 *
 */
@Route(path = "/msg/addFriend/page")
class MsgAddFriendActivity : BaseActivity() {


    override fun initBundleData(intentBundle: Bundle?) {
        setToolBarTitle(R.string.add_friend_title)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupWithFragment(MsgHomeFragment.newInstance())
    }

}
