/*
 * Shows one advertisement image with a four-second skip countdown, then moves on through
 * AppRouter.openActivityWithId and finishes. The ad and its id arrive as ARouter extras that are
 * injected in initData. The countdown end, the skip label and onResume all lead to the same exit,
 * and the dismissed flag decides which one performs it. While dismissed is true the countdown end
 * does nothing and the next onResume exits instead, so a user who tapped through to the ad's
 * target lands on the next screen on return.
 */
package com.jalvedex.ui

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.image.ImageSource
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.AdvertiseVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.jalvedex.base.base.BaseViewBindingActivity
import viewbinding2.ActivityAdvertiseBinding

/**
广告页
 */
@Route(path = "/app/advertise/activity")
class AdvertiseActivity : BaseViewBindingActivity<ActivityAdvertiseBinding>() {
    /**
     * 倒计时时长(N秒)
     */
    private val countdownSeconds = 4

    /**
     * 已取消
     */
    private var dismissed: Boolean = false

    /**
     * Filled by ARouter from the extra "id_key" and passed unchanged to openActivityWithId on
     * exit.
     */
    @Autowired(name = "id_key")
    @JvmField
    var advertiseId: String? = null

    @Autowired(name = "data")
    @JvmField
    var advertise: AdvertiseVo? = null

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        // Must run before advertise is read; until then both injected fields are null and no image
        // loads.
        ARouter.getInstance().inject(this)
        advertise?.apply {
            //加载广告推广内容
            binding.ivAdvertise.loadAdjustedImage(ImageSource.fromUrl(this.image), width = -1, height = -1)
        }

        // Runs on lifecycleScope, so the ticks stop when the activity is destroyed.
        FlowCountDownUtil.start(countdownSeconds, {
            binding.tvSkipAdvertise.text = "Skip（${it}s）"
        }, {
            reportAndDismiss()
        }, this@AdvertiseActivity.lifecycleScope)

        binding.tvSkipAdvertise.setOnClickListener {
            // Taps within 2000 ms of the last one are ignored. dismissed is set only after
            // reportAndDismiss, so its guard passes on this tap.
            if (ClickUtils.isFastClick(it, 2000).not()) {
                reportAndDismiss()
                dismissed = true
            }
        }

        binding.ivAdvertise.setOnClickListener {
            if (ClickUtils.isFastClick(it, 2000).not()) {
                // Set before routing so the next onResume performs the exit. Each branch that
                // stays on this screen resets it, so the countdown can still end the page.
                dismissed = true
                advertise?.apply {
                    when (this.followType) {
                        1 -> {
                            //跳转app内直播间
                            if (UserManager.getDefault().isLogin()) {
                                val bundle = Bundle()
                                bundle.putString("Home_Banner_Name", this.name)
                                bundle.putInt("Home_Banner_ID", this.id)
                                AppUtils.saveBundle("Live_Banner", bundle)
                                AppRouter.routeString(this.follow)
                            } else {
                                dismissed = false
                            }
                        }
                        2 -> {
                            //跳转app内web容器加载链接
                            val bundle = Bundle()
                            bundle.putString("Home_Banner_Name", this.name)
                            bundle.putInt("Home_Banner_ID", this.id)
                            AppUtils.saveBundle("Live_Banner_H5", bundle)
                            AppRouter.openWebPage(this.follow, UserManager.getDefault().getAccessToken())
                        }
                        else -> {
                            dismissed = false
                        }
                    }
                }
            }
        }
    }

    private fun reportAndDismiss() {
        // The user left for the ad's target, so onResume will do the exit instead.
        if (dismissed) return
        AppRouter.openActivityWithId(advertise, advertiseId)
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (dismissed) {
            AppRouter.openActivityWithId(advertise, advertiseId)
            finish()
        }
    }

    override fun createBinding(): ActivityAdvertiseBinding {
        return ActivityAdvertiseBinding.inflate(layoutInflater)
    }
}
