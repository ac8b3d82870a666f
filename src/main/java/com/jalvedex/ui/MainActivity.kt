package com.jalvedex.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.AdvertiseVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMainTabService
import com.hoho.base.utils.AppUtils
import com.hoho.home.ui.widget.AppUpdateDialog
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.vm.MainViewModel
import com.jalvedex.widget.MainTabLayout
import com.tuktak.client.R
import viewbinding2.ActivityMainBinding

/**
 * The main screen: the bottom tab bar over one container, each tab's page a fragment reached by its
 * route. In anchor mode the bar has four tabs (filter, video, messages, me), otherwise three.
 */
@Route(path = "/app/activity/main")
class MainActivity : BaseViewBindingActivity<ActivityMainBinding>(), IMainTabService,
    MainTabLayout.OnTabClickListener {

    @Autowired(name = "data")
    @JvmField
    var advertise: AdvertiseVo? = null

    @Autowired(name = "id_key")
    @JvmField
    var advertiseId: String? = null

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    private val tabFragments by lazy { MainFragmentManager(supportFragmentManager) }

    private val tabRoutes = if (AppUtils.isAnchorMode()) {
        listOf("/home/anchor/fragment", "/video/NewPlay", "/msg/fragment", "/newMe/fragment")
    } else {
        listOf("/home/user/fragment", "/msg/fragment", "/newMe/fragment")
    }

    override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        binding.mainTabLayout.setOnTabClickListener(this)
        binding.mainTabLayout.selectTab(0)

        mainViewModel.getNoticeCount().observe(this) { binding.mainTabLayout.setMsgNum(it.totalMsgCount) }
        mainViewModel.versionCheckResult.observe(this) {
            it.dispatchResult({ vo -> if (vo != null) AppUpdateDialog.newInstance(vo).show(supportFragmentManager, "update") })
        }
        mainViewModel.getVersionCheck(AppUtils.getChannel().toIntOrNull() ?: 0, AppUtils.getAppVersionCode())
        openAdvertise()
        // Signed out with the session still stored (log out from settings): the login page, whose start clears it.
        if (!UserManager.getDefault().isLogin() && UserManager.getDefault().registerVo != null) AppRouter.openLogin()
    }

    /** An advertisement tapped on the splash screen opens its target once the main screen is up. */
    private fun openAdvertise() {
        val vo = advertise ?: return
        if (advertiseId != null) return
        when (vo.followType) {
            1 -> if (UserManager.getDefault().isLogin()) AppRouter.routeString(vo.follow)
            2 -> AppRouter.openH5(vo.follow, UserManager.getDefault().getAccessToken())
        }
    }

    override fun onTabSelected(index: Int) {
        val route = tabRoutes.getOrNull(index) ?: return
        tabFragments.addOrShow(R.id.fl_container, route) {
            ARouter.getInstance().build(route).navigation() as? Fragment ?: Fragment()
        }
    }

    override fun setTabVisible(visible: Boolean) {
        binding.mainTabLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
