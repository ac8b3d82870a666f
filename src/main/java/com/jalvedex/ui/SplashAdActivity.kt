/*
 * Runs the splash screen, which first routes any offline-push message from the launch intent and
 * then, on the first window focus, starts login, config and advertisement requests in parallel.
 * When the advertisement result arrives, one ad is picked at random, shown and counted down from
 * four seconds, or the main screen opens at once if there is none. A tap on the ad, a tap on skip,
 * or the end of the countdown all lead to jumpMain, guarded by jumpEnabled. A handled push sets
 * showSplashAd to false, and then jumpMain does nothing.
 */
package com.jalvedex.ui

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.image.ImageSource
import app.log.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.logDebug
import com.hoho.base.manager.AfEventManager
import com.hoho.base.model.AdvertiseVo
import com.hoho.base.model.UserManager
import com.hoho.base.offlinepush.OfflineMessageDispatcher
import com.hoho.base.other.AppRouter
import com.hoho.base.theme.ThemeManager
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.RootDetector
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.vm.SplashViewModel
import com.tuktak.client.R
import kotlinx.coroutines.launch
import viewbinding2.ActivitySplashAdBinding
import java.util.HashMap

@Route(path = "/main/splash/page")
class SplashAdActivity : BaseViewBindingActivity<ActivitySplashAdBinding>() {
    private val splashViewModel: SplashViewModel by lazy {
        ViewModelProviders.of(this).get(SplashViewModel::class.java)
    }
    /**
     * A one-shot flag shared by the ad click, the skip click and the countdown end, so only the
     * first of them navigates. The advertisement observer calls jumpMain without checking it.
     */
    var jumpEnabled = true
    private var advertise: AdvertiseVo? = null
    /**
     * Set to false once a push message takes over navigation, which turns every later jumpMain
     * call into a no-op.
     */
    private var showSplashAd = true
    private val countDownSeconds = 4
    private var requestsStarted = false

    private fun handleOfflinePush() {
        val customMessageVo = OfflineMessageDispatcher.fromIntent(intent)

        if (customMessageVo != null) {
            // Clears the activity's intent after the message is read, so later reads of intent no
            // longer carry the push payload.
            intent = null
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancelAll()

            when (customMessageVo.type) {
                2 -> {
                    // A skip-login user returns here with showSplashAd still true, so the normal
                    // splash flow continues.
                    if (UserManager.default.isSkipLogin()) {
                        return
                    }

                    if (!customMessageVo.content.isNullOrEmpty()) {
                        showSplashAd = false
                        AppRouter.openH5(
                            customMessageVo.content.toString(),
                            UserManager.default.getAccessToken()
                        )
                    }
                }

                1 -> {
                    if (UserManager.default.isSkipLogin()) {
                        return
                    }

                    if (!customMessageVo.content.isNullOrEmpty()) {
                        showSplashAd = false
                        // For type 1, the main screen and the pushed URL open only after a
                        // two-second countdown tied to lifecycleScope, so it stops if the activity
                        // is destroyed first.
                        FlowCountDownUtil.start(
                            2,
                            {

                            },
                            {
                                AppRouter.openActivityMain()
                                AppRouter.openUrl(customMessageVo.content.toString())
                            },
                            lifecycleScope
                        )
                    }
                }
            }
        }
    }

    private fun hideSystemUi() {
        window.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        )
    }

    private fun onAdClicked(view: android.view.View) {
        if (!jumpEnabled) {
            return
        }

        jumpEnabled = false
        AppUtils.removeCachedBundle("splash_screen_exposure_click")
        jumpMain(advertise)
    }

    private fun onSkipClicked(view: android.view.View) {
        if (!jumpEnabled) {
            return
        }

        jumpEnabled = false
        jumpMain()
    }

    private fun jumpMain(vo: AdvertiseVo? = null) {
        // For example, after a type 2 push has opened the H5 page, this returns before opening the
        // main screen, logging the activation event or finishing.
        if (!showSplashAd) {
            return
        }

        if (vo == null) {
            AppRouter.openActivityMain()
        }else{
            AppRouter.openMainWithAdvertise(vo)
        }
        AfEventManager.instance.logEvent2(AfEventManager.activationEvent, HashMap())
        logDebug("-------------->jumpMain")
        finish()
    }

    private fun onCountDownFinished() {
        if (!jumpEnabled) {
            return
        }

        // The ad is dropped, so the timeout opens the plain main screen rather than the ad target
        // that a tap on the ad would open.
        advertise = null
        jumpEnabled = false
        jumpMain()
    }

    private fun startCountDown() {
        FlowCountDownUtil.start(
            countDownSeconds,
            { time ->
                binding.tvSkipAdvertise.text = "Skip（${time}s）"
            },
            {
                onCountDownFinished()
            },
            lifecycleScope
        )
    }

    override fun initViews() {
        super.initViews()

        // 检测 Root
        val isDevicesRoot = RootDetector.isRooted(this)
        // Root status is always logged, and a report is sent only when the device is detected as
        // rooted.
        Logger.debug("检测设备是否root: $isDevicesRoot")

        if (isDevicesRoot) {
            LogReporter.getInstance().sendLog(
                "SplashAdActivity",
                "检测到root设备"
            )
        }
    }

    override fun createBinding() = ActivitySplashAdBinding.inflate(layoutInflater)

    override fun initData(bundle: Bundle?) {
        ThemeManager.loadThemeJson()
        handleOfflinePush()

        binding.ImageAdView.setOnClickListener(this::onAdClicked)
        binding.tvSkipAdvertise.setOnClickListener(this::onSkipClicked)
    }

    override fun finish() {
        super.finish()
        // Runs after every finish, including the one in jumpMain, so leaving the splash always
        // uses the fade animation.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus change because the system can show the bars again when focus
        // returns.
        hideSystemUi()

        // Focus can change many times, so the flag lets observers and requests be set up only on
        // the first focus.
        if (requestsStarted) {
            return
        }
        requestsStarted = true

        splashViewModel.imLoginResult.observe(this) {
            it.dispatchResult({ imToken ->

            }, { errCode, errMsg ->
                errCode?.toInt()
            })
        }

        splashViewModel.advertises.observe(this) {
            it.dispatchResult({
                if (it != null && it.isNotEmpty()) {
                    // A list of three ads gives each one an equal chance. A null or empty list
                    // leaves advertise null, which leads to the main screen.
                    advertise = it.random()
                }
                //没有广告则进入首页
                if (advertise == null) {
                    jumpMain()
                } else {
                    advertise?.apply {
                        AppUtils.removeCachedBundle("splash_screen_exposure")

                        binding.ImageAdView.loadAdjustedImage(
                            ImageSource.from(image),
                            width = -1,
                            height = -1
                        )
                    }
                    // The skip button appears only when an ad is shown. The countdown then drives
                    // its label and the timeout.
                    binding.tvSkipAdvertise.visibility = View.VISIBLE
                    startCountDown()
                }
            }, { errCode, errMsg ->
                jumpMain()
            })
        }

        // The three requests run concurrently in lifecycleScope. Their results come back through
        // the LiveData observed above, and the joins only wait for all three to complete.
        lifecycleScope.launch {
            val imJob = launch { splashViewModel.checkLoginAndInitIm() }
            val configJob = launch { splashViewModel.requestConfig() }
            val advertiseJob = launch { splashViewModel.requestAdvertise() }

            imJob.join()
            configJob.join()
            advertiseJob.join()

        }
    }
}
