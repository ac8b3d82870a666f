package com.hoho.msg.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ui.BaseActivity
import com.hoho.msg.MsgResources

/**
 * 添加好友页面
 *
 */
@Route(path = "/msg/addFriend/page")
class MsgAddFriendActivity : BaseActivity() {


    /**
     * Only sets the toolbar title; the intent bundle is not read.
     */
    override fun initData(intentBundle: Bundle?) {
        initToolbar(MsgResources.StringRes.addFriendTitle)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setCurrentFragment(MsgHomeFragment.newInstance())
    }

}
