/*
 * Shows a daily check-in screen that loads check-in days and task lists from two view models and
 * lets the user check in and claim task awards. initData sets up the title bar, scroll fading,
 * click handlers and both task lists; initViews requests the check-in list and then attaches every
 * observer; onResume requests tasks each time the screen returns. A successful check-in requests
 * the check-in list again, and a claimed award shows a dialog and requests tasks again. The title
 * bar starts transparent and fades in as the content scrolls down.
 */
package com.hoho.yy.me.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ui.CheckInDaysViewV1
import com.hoho.base.ui.adapter.TaskListAdapter
import com.hoho.base.ui.dialog.AwardsDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.ToastUtils
import com.hoho.base.vm.TaskViewModel
import com.hoho.yy.me.ui.dialog.DismissibleDialog
import com.hoho.yy.me.vm.CheckInViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.R
import app.binding3.CheckInBinding

@Route(path = "/me/checkIn/center")
class CheckInActivity : BaseViewBindingActivity<CheckInBinding>(),
    CheckInDaysViewV1.V1DayClickListener {

    /**
     * View.setOnScrollChangeListener needs API 23, so initData only calls this on SDK 23 or
     * higher.
     */
    @RequiresApi(23)
    private fun bindScrollListener() {
        // Captured by the listener lambda, so it keeps its value across scroll events until the
        // content returns to the top.
        var titleAlphaSet = false
        binding.scrollContent.setOnScrollChangeListener { _, scrollX, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                if (!titleAlphaSet) {
                    titleAlphaSet = true
                    binding.titleBar.alpha = 0f
                }
                updateTitleAlpha(scrollY.toFloat())
            }

            if (scrollX < oldScrollY) {
                updateTitleAlpha(scrollY.toFloat())
            }

            // Back at the top the bar is hidden again and the flag cleared, so the next downward
            // scroll starts its fade from zero.
            if (scrollY == 0) {
                titleAlphaSet = false
                binding.titleBar.alpha = 0f
            }
        }
    }

    /**
     * Lazy, so it can use mTaskViewModel even though that is declared further down; it is first
     * built when initData assigns it to rvRewards.
     */
    private val growTaskListAdapter by lazy {
        TaskListAdapter(mTaskViewModel, scene = "1")
    }

    private val dailyTaskListAdapter by lazy {
        TaskListAdapter(mTaskViewModel, scene = "1")
    }

    private fun observeViewModels() {
        // Null data is ignored; otherwise the days view gets the data and tvDays is built from the
        // prefix string, the day count padded with spaces, and the suffix string, each followed by
        // a color call.
        mCheckInViewModel.checkInDays.observe(this) { result ->
            result.dispatchResultWithDefaults(
                onSuccess = { data ->
                    data?.let {
                        binding.checkInDays.setData(it)
                        binding.tvDays.text =
                            SpannableBuilder.append(ResourceUtils.getFormattedString(R.string.checkin_sign_days_prefix))
                                .append(" ${data.days} ")
                                .color(ResourceUtils.getColor(R.color.check_in_days_highlight))
                                .append(ResourceUtils.getFormattedString(R.string.checkin_sign_days_suffix))
                                .color(ResourceUtils.getColor(R.color.check_in_days_text))
                                .build()
                    }
                },
                onError = { _, msg ->
                    ToastUtils.showToast(msg.toString())
                })
        }
        // On success the check-in list is requested again so the days view and button can update;
        // the toast only shows when the result data is non-null.
        mCheckInViewModel.checkInDaysResult.observe(this) { result ->
            result.dispatchResultWithDefaults(onSuccess = {
                mCheckInViewModel.requestCheckInList()
                it?.let { ToastUtils.showToastRes(R.string.checkin_sign_success) }
            }, onError = { _, msg ->
                ToastUtils.showToast(msg.toString())
            })
        }

        // Each task group hides its header and list when its tasks are null or empty and shows
        // them otherwise; on error all four views are hidden. toMutableList hands each adapter a
        // new list.
        mTaskViewModel.tasksLiveData.observe(this) { result ->
            result.dispatchResultWithDefaults(onSuccess = {
                if (it?.growthTasks.isNullOrEmpty()) {
                    binding.tvTip.visibility = View.GONE
                    binding.rvRewards.visibility = View.GONE
                } else {
                    binding.tvTip.visibility = View.VISIBLE
                    binding.rvRewards.visibility = View.VISIBLE
                    growTaskListAdapter.setNewInstance(it?.growthTasks?.toMutableList())
                }

                if (it?.dailyTasks.isNullOrEmpty()) {
                    binding.tvPoints.visibility = View.GONE
                    binding.rvDays.visibility = View.GONE
                } else {
                    binding.tvPoints.visibility = View.VISIBLE
                    binding.rvDays.visibility = View.VISIBLE
                    dailyTaskListAdapter.setNewInstance(it?.dailyTasks?.toMutableList())
                }
            }, onError = { _, _ ->
                binding.tvTip.visibility = View.GONE
                binding.rvRewards.visibility = View.GONE
                binding.tvPoints.visibility = View.GONE
                binding.rvDays.visibility = View.GONE
            })
        }
        mTaskViewModel.taskAwardLiveData.observe(this) { result ->
            result.dispatchResultWithDefaults(onSuccess = { task ->
                task?.let {
                    // After the awards dialog is shown, tasks are requested again so the list
                    // reflects the claimed task.
                    val dialog = AwardsDialog.newInstance(task.awards as ArrayList)
                    dialog.showForced(supportFragmentManager)
                    mTaskViewModel.requestTasks()
                }
            }, onError = { _, msg ->
                ToastUtils.showToast(msg.toString())
            })
        }
    }

    /**
     * Alpha grows linearly over the first 400 pixels of scroll and is capped at 1: scrollY 200
     * gives 0.5, scrollY 600 gives 1.
     */
    private fun updateTitleAlpha(scrollY: Float) {
        val alpha = scrollY / 400f
        binding.titleBar.alpha = if (alpha > 1) 1f else alpha
    }

    override fun initData(savedInstanceState: Bundle?) {
        AppUtils.removeCachedBundle("task_center_browse")
        // The title bar is set to alpha 0 here, before the scroll listener starts changing it.
        initTitleBar()
        if (Build.VERSION.SDK_INT >= 23) {
            bindScrollListener()
        }

        stateView?.viewState = 0
        binding.checkInDays.setOnDayClickListener(this)
        binding.btnSubmit.setOnClickListener { onCheckInClick() }
        binding.ivBack.setOnClickListener { onRuleClick() }
        binding.ivClose.setOnClickListener { onBackClick() }
        binding.rvRewards.layoutManager = LinearLayoutManager(this)
        binding.rvRewards.adapter = growTaskListAdapter

        binding.rvDays.layoutManager = LinearLayoutManager(this)
        binding.rvDays.adapter = dailyTaskListAdapter
    }

    override fun createBinding(): CheckInBinding {
        return CheckInBinding.inflate(layoutInflater)
    }

    /**
     * Created directly rather than through a provider; lazy, so each is built on first use.
     */
    private val mCheckInViewModel by lazy { CheckInViewModel() }
    private val mTaskViewModel by lazy { TaskViewModel() }

    private fun onCheckInClick() {
        AppUtils.removeCachedBundle("task_center_check_in_click")
        mCheckInViewModel.requestCheckIn()
    }

    private fun onRuleClick() {
        val dialog = DismissibleDialog.create()
        dialog.showForced(supportFragmentManager)
    }

    private fun onBackClick() {
        finish()
    }

    fun initTitleBar() {
        binding.titleBar.apply {
            setCenterTextColor(Color.BLACK)
            setCenterText(getString(R.string.me_daily_tasks), 19)
            setBackgroundColor(ResourceUtils.getColor(R.color.title_bar_background))
            alpha = 0f
        }
    }

    /**
     * Called through the days view listener set in initData. Null is ignored. True disables
     * clicking and restyles the button as checked in; false only makes it clickable and does not
     * change its look.
     */
    override fun onCheckInChanged(isCheckIn: Boolean?) {
        isCheckIn?.let {
            binding.btnSubmit.isClickable = !it
            if (it) {
                binding.btnSubmit.text = ResourceUtils.getFormattedString(R.string.checkin_sign_today)
                binding.btnSubmit.shapeBuilder()
                    .radius(ScreenUtils.dpToPx(dp = 24f).toInt())
                    .solidColor(ResourceUtils.getColor(R.color.checked_in_button_background)).build()
                binding.btnSubmit.setTextColor(
                    ResourceUtils.getColor(R.color.checked_in_button_text)
                )
            }
        }

    }

    /**
     * The check-in list is requested before observers are attached; observeViewModels runs once
     * here, and every observer is bound to this activity's lifecycle.
     */
    override fun initViews() {
        mCheckInViewModel.requestCheckInList()

        observeViewModels()
    }

    /**
     * Tasks are not requested in initViews; this call runs on first show and again each time the
     * screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mTaskViewModel.requestTasks()
    }

    /**
     * Returns true so the base activity treats this screen as immersive.
     */
    override fun isImmersive(): Boolean {
        return true
    }
}
