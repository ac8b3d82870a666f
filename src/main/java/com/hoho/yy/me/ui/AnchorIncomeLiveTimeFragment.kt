/*
 * Shows the anchor's live-time records for a chosen date range in a list with pull-to-refresh and
 * paging. Start and end dates default to today from DatePickerUtils, kept in hyphen form for
 * requests and in slash form on screen. The date dialog changes them, and the search button resets
 * to page one before requesting again. Requests go through the activity-scoped
 * AnchorIncomeViewModel. The liveTimes observer registered in lazyAndroidxData fills the adapter,
 * shows the live-day count and user number, and decides whether more pages can load. pageNum is
 * shared by requests and that observer and advances only after a non-empty page arrives.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.model.UserManager
import com.hoho.base.ui.picker.DatePickerUtils
import com.hoho.base.ui.widget.dialog.DatePickerDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.ui.adapter.LiveTimeAdapter
import com.hoho.yy.me.vm.AnchorIncomeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.binding3.RefreshListLayoutBinding
import com.jalvedex.R

class AnchorIncomeLiveTimeFragment : BaseTitleFragment<RefreshListLayoutBinding>(), View.OnClickListener {

    /**
     * The start date as a number made by joining its year, month and day strings, compared against
     * the chosen end date.
     */
    private var dateKey = 0L
    /**
     * Request dates in hyphen form; both are set to today in onViewReady.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * The next page to request; refresh and search reset it to 1, and the observer raises it after
     * each non-empty page.
     */
    private var pageNum = 1
    private var pageSize = 10

    /**
     * Tells the dialog callback whether the picked date belongs to the start or the end field.
     */
    private var isStartPicking = true
    /**
     * Scoped to the host activity, so the ViewModel instance is shared with anything else using
     * the same activity scope.
     */
    private val viewModel: AnchorIncomeViewModel by activityViewModels()

    private val liveTimeAdapter by lazy { LiveTimeAdapter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListLayoutBinding {
        return RefreshListLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        binding.textOne.visibility = View.VISIBLE
        binding.textThree.text = activity?.resources?.getText(R.string.live_time_title)
        binding.recyclerView.adapter = liveTimeAdapter
        // Both dates start as today, so the first request covers a single day.
        startDate = formatDate(true)
        endDate = formatDate(true)
        binding.tvStartTime.text = formatDate(false)
        binding.buttonOne.text = formatDate(false)
        // This offset label is only displayed; requestData sends the date strings alone.
        binding.titleText.text = if (AppUtils.isAlwaysEnabled()) "(UTC+6)" else "(UTC+7)"
        bindStateView(binding.stateView)
        // Built the same way as in the dialog callback, so the later comparison uses matching
        // number forms.
        dateKey = DatePickerUtils.getYear().plus(DatePickerUtils.getMonth()).plus(DatePickerUtils.getDay()).toLong()
        binding.tvStartTime.setOnClickListener(this)
        binding.buttonOne.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        // Load-more stays off until a response shows more pages are available.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Reload from the first page
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                requestData()
            }

            // Request the current page number again
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData()
            }
        })
    }

    /**
     * Issues the first request, then observes the result; the observer is tied to the fragment's
     * own lifecycle.
     */
    override fun lazyAndroidxData() {
        super.lazyAndroidxData()
        requestData()
        viewModel.liveTimes.observe(this) {
            it.dispatchPageResponseSingleWithDefaults(onSuccess = { data ->
                finishRefreshAndLoad()
                binding.stateView.viewState = 0
                val liveDays = data?.ext?.liveDays ?: 0
                binding.textTwo.text = liveDays.toString()
                binding.textOne.text = "ID: ${UserManager.getDefault().userNo}"
                if (data?.list.isNullOrEmpty()) {
                    // An empty first page shows the empty state and hides the list, while an empty
                    // later page only turns off load-more.
                    if (pageNum == 1) {
                        binding.stateView.viewState = 2
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    // Example: with pages equal to 3, page 1 enables load-more and pageNum becomes
                    // 2; page 2 gives 2 < 3, so it stays on; page 3 gives 3 < 3, so it turns off.
                    binding.refreshLayout.setEnableLoadMore(pageNum < data?.pages!!)
                    binding.stateView.viewState = 0
                    binding.recyclerView.visibility = View.VISIBLE
                    // Page 1 replaces the list, so a refresh or a new search drops earlier rows,
                    // and later pages are appended.
                    if (pageNum == 1) {
                        liveTimeAdapter.setList(data.list)
                    } else {
                        liveTimeAdapter.addData(data.list!!)
                    }
                    // Raised only here, so onLoadMore asks for the page after the last one
                    // received, and a failed request repeats the same page.
                    pageNum++
                }

            }, onError = { _, msg ->
                finishRefreshAndLoad()
                binding.stateView.viewState = 0
                ToastUtils.showSafely(msg.toString())
            })
        }
    }

    /**
     * Stops both indicators, because the response does not say whether a refresh or a load-more
     * started it.
     */
    private fun finishRefreshAndLoad() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Reads the fields at call time, so dates picked earlier apply only to the next request.
     */
    private fun requestData() {
        viewModel.requestLiveTime(startDate, endDate, pageNum, pageSize)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvStartTime -> {
                isStartPicking = true
                showDatePicker()
            }

            binding.buttonOne -> {
                isStartPicking = false
                showDatePicker()
            }

            binding.tvSearch -> {
                // Repeated taps are dropped through ClickUtils.isFastClick with an interval
                // argument of 3000.
                if (ClickUtils.isFastClick(binding.tvSearch, 3000)) {
                    return
                }
                // A search always starts again from the first page.
                pageNum = 1
                binding.stateView.viewState = 1
                requestData()
            }
        }
    }

    private fun showDatePicker() {
        // The dialog is shown only while the fragment has an activity, using that activity's
        // fragment manager.
        activity?.let {
            val datePickerDialog = DatePickerDialog.newInstance()
                .setOnDateSelectListener(object : DatePickerDialog.OnDateSelectListener {
                    override fun onDateSelected(
                        year: String,
                        month: String,
                        day: String
                    ) {
                        // The hyphen form goes into the request fields and the slash form onto the
                        // buttons.
                        val dateText = year.plus("-").plus(month).plus("-").plus(day)
                        val dateText2 = year.plus("/").plus(month).plus("/").plus(day)
                        if (isStartPicking) {
                            startDate = dateText
                            binding.tvStartTime.text = dateText2
                            // Choosing a new start date leaves the current end date unchanged.
                            dateKey = year.plus(month).plus(day).toLong()
                        } else {
                            // The end date is checked against dateKey only while the start field
                            // has text.
                            val dateKey2 = year.plus(month).plus(day).toLong()
                            val toText = binding.tvStartTime.text
                            if (toText.isNotEmpty()) {
                                // An end date before the start date falls back to today
                                if (dateKey > dateKey2) {
                                    binding.buttonOne.text = formatDate(false)
                                    endDate = formatDate(true)
                                } else {
                                    endDate = dateText
                                    binding.buttonOne.text = dateText2
                                }
                            }
                        }
                    }
                })
            datePickerDialog.show3(it.supportFragmentManager)
        }
    }

    /**
     * When withDashes is true this returns the hyphen form used in requests; when false, the
     * slash form used on screen.
     */
    fun formatDate(withDashes: Boolean): String {
        if (withDashes) {
            return DatePickerUtils.getYear().plus("-").plus(DatePickerUtils.getMonth()).plus("-")
                .plus(DatePickerUtils.getDay())
        }
        return DatePickerUtils.getYear().plus("/").plus(DatePickerUtils.getMonth()).plus("/")
            .plus(DatePickerUtils.getDay())
    }

    companion object {
        /**
         * Factory that the activity's pager adapter calls for the live-time tab.
         */
        fun create(): AnchorIncomeLiveTimeFragment {
            return AnchorIncomeLiveTimeFragment()
        }
    }
}
