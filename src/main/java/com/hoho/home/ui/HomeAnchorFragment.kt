/*
 * Drives an anchor's home screen: an online-status badge, a stats panel filled from the view
 * model's anchor result, one-time tips, and a local camera preview through TrtcManager2. initData
 * subscribes to the view model's LiveData, and onResume refreshes the badge, calls
 * handleCameraPermission(true) and requests the anchor stats, which come back through the observer
 * to onAnchorInfoResult. onPause and hiding the fragment call handleCameraPermission(false), which
 * stops the preview when camera permission is held. The shared trtcManager is set only by
 * startPreview, and every later use goes through a safe call.
 */
package com.hoho.home.ui

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import app.utils.AppUtils as ContextHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.PermissionUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BeautyFilterDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.DeviceUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.ToastUtils
import com.hoho.home.module.AnchorVo
import com.hoho.home.vm.HomeViewModel
import com.hoho.net.ApiResult
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding.TrtcVideoLayoutBinding
import res.R
import trtc.TrtcManager2

@Route(path = "/home/anchor/fragment")
class HomeAnchorFragment : BaseTitleFragment<TrtcVideoLayoutBinding>(), View.OnClickListener {

    /**
     * Created lazily on first access and scoped to this fragment, so the observers in initData and
     * the request in onResume share one instance.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    // Shows the two tips only once, one after the other, and fades each out again.
    private fun showAnchorHomeTip() {
        // The flag is stored before any animation starts, so the tips are not replayed even if the
        // view is destroyed partway through. Timeline: the first tip fades in from 500 to 900 ms
        // and fades out from 5900 to 6200 ms. The second tip fades in from 5900 to 6300 ms, just
        // as the first leaves, and fades out from 11300 to 11700 ms.
        val shown = MmkvStore.getBoolean("ANCHOR_HOME_TIP")
        if (shown) return
        MmkvStore.putBoolean("ANCHOR_HOME_TIP", true)
        binding.firstTipView.animate()
            .alpha(1f)
            .setDuration(400)
            .setListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    super.onAnimationEnd(animation)
                    binding.firstTipView.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setStartDelay(5000)
                        .start()
                }
            })
            .setStartDelay(500)
            .start()
        binding.secondTipView.animate()
            .alpha(1f)
            .setDuration(400)
            .setListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    super.onAnimationEnd(animation)
                    binding.secondTipView.animate()
                        .alpha(0f)
                        .setDuration(400)
                        .setStartDelay(5000)
                        .start()
                }
            })
            .setStartDelay(5_900)
            .start()
    }

    override fun initData() {
        super.initData()
        val log = "HomeAnchorFragment"
        Log.d("AAAAAAA", "$log----------->")
        // Both observers use the fragment as lifecycle owner, so results are delivered only while
        // it is at least started.
        homeViewModel.updateUserResult.observe(this) { res ->
            onUserInfoResult(res)
        }
        homeViewModel.anchor.observe(this) { res ->
            onAnchorInfoResult(res)
        }
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        // All four views share onClick, which dispatches on the view id.
        binding.previewControlLayout.setOnClickListener(this)
        binding.onlineStatusView.setOnClickListener(this)
        binding.openCameraLayout.setOnClickListener(this)
        binding.infoButton.setOnClickListener(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrtcVideoLayoutBinding {
        return TrtcVideoLayoutBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.preview_control_layout -> {
                // The control panel fades out while the beauty dialog is open and fades back in
                // from the dialog's dismiss listener.
                binding.controlPanel.animate().alpha(0f).setDuration(400).start()
                BeautyFilterDialog.factory.create()
                    .setDismissListener(object : BeautyFilterDialog.BeautyDismissListener {
                        override fun onDismiss() {
                            binding.controlPanel.animate().alpha(1f).setDuration(400).start()
                        }
                    }).showForced(childFragmentManager)
            }

            R.id.info_button -> {

                ShieldingTipDialog.create()
                    .setContent(resources.getString(R.string.anchor_home_tips))
                    .showForced(childFragmentManager)
            }

            R.id.online_status_view -> {
                onActionButtonClick()
            }

            R.id.open_camera_layout -> {
                val context = ContextHolder.appContext
                // Opens the system settings page for this app's package, taken from the fragment's
                // context, which may be null if detached.
                DeviceUtils.openAppSettings(context, this.context?.packageName)
            }
        }
    }

    private fun onCameraReady() {
    }

    override fun onDestroyView() {
        // Pending tip animations are cancelled here, before super.onDestroyView, while binding is
        // still reachable.
        val firstTipAnimator = (binding.firstTipView).animate()
        if (firstTipAnimator != null) {
            (firstTipAnimator)?.cancel()
        }
        val secondTipAnimator = (binding.secondTipView).animate()
        if (secondTipAnimator != null) {
            (secondTipAnimator)?.cancel()
        }

        super.onDestroyView()
    }

    // Refreshes the online status and starts or stops the camera handling when the tab is shown or hidden.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The badge is refreshed only when the fragment becomes visible, and the permit flag
        // mirrors visibility: shown passes true, hidden passes false.
        if (!hidden) {
            updateOnlineStatus()
        }
        handleCameraPermission(permit = !hidden)
    }

    override fun onPause() {
        super.onPause()
        // Pausing always takes the stop branch, so a running preview is stopped when the fragment
        // leaves the foreground.
        handleCameraPermission(permit = false)
    }

    override fun onResume() {
        super.onResume()
        updateOnlineStatus()
        handleCameraPermission(permit = true)

        // The stats are requested again on every resume, and each response rebuilds the stats
        // panel through the anchor observer.
        homeViewModel.requestAnchor()
    }

    var videoEnabled = false

    private fun onActionButtonClick() {
    }

    private fun onUserInfoResult(result: ApiResult<*>) {
        // On success the badge is redrawn from UserManager's current user. The error callback
        // ignores both of its arguments and only shows the request_failed toast.
        result.dispatchResultWithClientErrorDefaults({
            updateOnlineStatus()
        }, { _, _ ->
            ToastUtils.showRes(R.string.request_failed)
        })
    }

    private fun onAnchorInfoResult(result: ApiResult<AnchorVo>) {
        result.dispatchResultWithClientErrorDefaults({
            // Each line is a label followed by a value, and each of the seven builders applies the
            // stat_highlight colour. A null payload or a null field is shown as 0.
            binding.statsLayout.visibility = View.VISIBLE
            binding.callCompletingRateView.text = SpannableBuilder.from(resources.getString(R.string.call_completing_rate))
                .append(" " + (it?.callCompletingRate ?: 0) + " %")
                .setForegroundColor(resources.getColor(R.color.stat_highlight))
                .create()
            binding.totalCallDaysView.text = SpannableBuilder.from(resources.getString(R.string.total_call_days))
                .append(" " + (it?.totalCallDays ?: 0) + " days")
                .setForegroundColor(resources.getColor(R.color.stat_highlight))
                .create()
            binding.averageCallDurationView.text = SpannableBuilder.from(resources.getString(R.string.average_call_duration))
                .append(" " + (it?.averageCallDration ?: 0) + " min")
                .setForegroundColor(resources.getColor(R.color.stat_highlight))
                .create()
            binding.validCallCountView.text = SpannableBuilder.from(resources.getString(R.string.total_telephone_calls_10))
                .append(" " + (it?.validCallCount ?: 0))
                .setForegroundColor(resources.getColor(R.color.stat_highlight))
                .create()
            binding.callCountView.text = SpannableBuilder.from(resources.getString(R.string.total_telephone_calls))
                .append(" " + (it?.callCount ?: 0))
                .setForegroundColor(resources.getColor(R.color.stat_highlight))
                .create()
            // callTime is shown as a raw value with an "s" suffix, with no conversion.
            binding.callTimeView.text = SpannableBuilder.from(resources.getString(R.string.total_call_time))
                .append(" " + (it?.callTime ?: 0L) + " s")
                .setForegroundColor(resources.getColor(R.color.stat_highlight))
                .create()
            // The division happens before the string concatenation, and it is integer division, so
            // 125 becomes "2 min" and anything under 60 becomes "0 min".
            binding.onlineTimeView.text = SpannableBuilder.from(resources.getString(R.string.total_online_time))
                .append(" " + (it?.onlineTime ?: 0L) / 60 + " min")
                .setForegroundColor(resources.getColor(R.color.stat_highlight))
                .create()
        })
    }

    /**
     * Stays null until startPreview runs. Until then, stopPreview and startLocalPreview are
     * skipped through safe calls.
     */
    var trtcManager: TrtcManager2? = null

    private fun updateOnlineStatus() {
        val user = UserManager.default.userVo
        val onlineStatus = user?.onlineStatus
        // A null status is passed through unchanged when no user is loaded. The same 14 dp value
        // is converted once for each of the four size arguments.
        AppUtils.applyStatusBadge(
            onlineStatus,
            binding.onlineStatusView,
            ScreenUtils.dpToPx(dp = 14f),
            ScreenUtils.dpToPx(dp = 14f),
            ScreenUtils.dpToPx(dp = 14f),
            ScreenUtils.dpToPx(dp = 14f)
        )
    }

    private fun startPreview() {
        showAnchorHomeTip()
        // The camera prompt is hidden and the preview controls are shown before the preview itself
        // starts.
        binding.openCameraLayout.isVisible = false
        binding.previewControlLayout.isVisible = true
        trtcManager = TrtcManager2.getInstance(ContextHolder.appContext)

        // Posting on videoLayout delays the start of the local preview by 1000 ms after the
        // manager is obtained.
        binding.videoLayout.postDelayed({
            startPreviewDelayed()
        }, 1000)
    }

    private fun startPreviewDelayed() {
        trtcManager?.apply {
            // Starts the local preview with true as the first argument, rendering into the video
            // view inside videoLayout.
            startLocalPreview(true, binding.videoLayout.videoView)
        }
    }

    private fun handleCameraPermission(permit: Boolean) {
        if (permit) {
            updateOnlineStatus()
            onCameraReady()
        } else {
            // The preview is stopped only when camera permission is granted. Without permission,
            // or while trtcManager is still null, nothing happens.
            if (PermissionUtils.hasPermissions(Manifest.permission.CAMERA)) {
                trtcManager?.stopPreview()
            }
        }
    }
}
