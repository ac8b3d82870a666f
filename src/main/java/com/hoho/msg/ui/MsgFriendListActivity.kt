/*
 * Routed contacts screen that sets its title, observes the view model's getCallEvaluate results
 * with default handling and an empty success branch, and hosts MsgFriendListFragment built from
 * the routed listType.
 */
package com.hoho.msg.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ui.BaseActivity
import com.jalvedex.R
import com.hoho.msg.vm.MsgViewModel
import com.hoho.net.ApiResult

/**
 * 通讯录好友列表页面
 *
 */
@Route(path = "/msg/friendList/page")
class MsgFriendListActivity : BaseActivity() {

    /**
     * Filled by ARouter.inject in initView; keeps 0 when the route supplies no value.
     */
    @Autowired
    @JvmField
    var listType: Int? = 0


    private val msgViewModel: MsgViewModel by lazy {
        ViewModelProviders.of(this).get(MsgViewModel::class.java)
    }

    override fun initBundleData(intentBundle: Bundle?) {

        setToolBarTitle(R.string.friend_list_title)
        // Observed with the activity as lifecycle owner.
        msgViewModel.getCallEvaluate().observe(this) {
            handleLoadState(it)
        }
    }

    private fun handleLoadState(result: ApiResult<*>) {
        result.dispatchResultWithDefaults(onSuccess = {
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must run before listType is read on the next line; if listType is null there,
        // the !! throws.
        ARouter.getInstance().inject(this)
        setupWithFragment(MsgFriendListFragment.newInstance(listType!!))

    }
}
