/*
 * Shows a paged list of recommendation earnings for the host, filtered by category and a start/end
 * date range, with the current coin total above it. The filter popup, date pickers, search button
 * and pull-to-refresh each update the shared query fields (page, category, startDate, endDate) and
 * then call requestRecommendList. The view model is scoped to the activity. Results come back
 * through its earnings LiveData, which onLazyLoad observes. The success handler decides whether to
 * replace or append the list, which empty state to show, whether more pages can load, and it
 * advances page.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ui.picker.DatePickerUtils
import com.hoho.base.ui.widget.dialog.DatePickerDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.ui.adapter.EarningsRecordAdapter
import com.hoho.yy.me.vm.AnchorIncomeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.binding3.ListPageBinding
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.SimpleAnimationUtils
import app.ui.refresh.RefreshListener
import res.R

/**
 * The time-zone label text set in onViewReady is read back in requestRecommendList, so it also
 * selects the zone sent with every request.
 */
class AnchorIncomeRecommendFragment : BaseTitleFragment<ListPageBinding>(), View.OnClickListener {
    companion object {
        const val FIRST_PAGE = 1

        fun newInstance(): AnchorIncomeRecommendFragment {
            val fragment = AnchorIncomeRecommendFragment()
            return fragment
        }

        /**
         * Delegates to newInstance. No arguments bundle is attached, so all query state starts
         * from the field defaults.
         */
        fun create() = newInstance()
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity using the same view
     * model type share this instance and its earnings data.
     */
    private val viewModelDelegate: AnchorIncomeViewModel by activityViewModels()
    private val recommendAdapterDelegate by lazy {EarningsRecordAdapter() }
    /**
     * Holds the next page to request. It is reset to FIRST_PAGE for a new query and incremented
     * only after a non-empty page arrives.
     */
    private var page = FIRST_PAGE
    /**
     * Dashed year-month-day strings sent to the server. The slash form is shown only in the text
     * views.
     */
    private var startDate = ""
    private var endDate = ""
    private var category = 16
    /**
     * Never reassigned here, so every request sends "1".
     */
    private var rangeType = 1

    /**
     * Set by onClick before the picker opens, so the single callback in showDatePicker knows which
     * bound to write.
     */
    private var pickingStart = true
    /**
     * Year, month and day strings joined end to end into one number, so digits shaped YYYYMMDD
     * compare like calendar order. It is used only to reject an end before the start.
     */
    private var startDateValue : Long = 0L

    private fun showFilterPopup() {
        // Each option writes its label, sets the matching category (16, 29, 20, 31 or 46),
        // restarts at the first page and re-queries immediately.
        QuickPopupBuilder.o(this)
            .c(R.layout.popup_recommend_filter)
            .b(
                QuickPopupConfig()
                    .e(null)
                    .a0(SimpleAnimationUtils.a(true))
                    .Y(SimpleAnimationUtils.a(false))
                    .X(R.id.tv_filter_type_16, {
                        binding.tvFilterType.text = ResourceUtils.instance.getFormattedString(R.string.filter_type_16)
                        category = 16
                        page = FIRST_PAGE
                        requestRecommendList()
                    }, true)
                    .X(R.id.tv_filter_type_29, {
                        binding.tvFilterType.text = ResourceUtils.instance.getFormattedString(R.string.filter_type_29)
                        category = 29
                        page = FIRST_PAGE
                        requestRecommendList()
                    }, true)
                    .X(R.id.tv_filter_type_20, {
                        binding.tvFilterType.text = ResourceUtils.instance.getFormattedString(R.string.filter_type_20)
                        category = 20
                        page = FIRST_PAGE
                        requestRecommendList()
                    }, true)
                    .X(R.id.tv_filter_type_31, {
                        binding.tvFilterType.text = ResourceUtils.instance.getFormattedString(R.string.filter_type_31)
                        category = 31
                        page = FIRST_PAGE
                        requestRecommendList()
                    }, true)
                    .X(R.id.tv_filter_type_46, {
                        binding.tvFilterType.text = ResourceUtils.instance.getFormattedString(R.string.filter_type_46)
                        category = 46
                        page = FIRST_PAGE
                        requestRecommendList()
                    }, true)
                    .S(true)
            )
            .k(binding.filterAnchor)
    }

    private fun showDatePicker() {
        // Does nothing when the fragment is detached, because the dialog needs the activity's
        // fragment manager.
        activity?.let {
            val callback = object : DatePickerDialog.OnDateSelectListener {
                override fun onDateSelected(
                    year: String,
                    month: String,
                    day: String
                ) {
                    val selectYMD = "${year}-${month}-${day}"
                    val printYMD = "${year}/${month}/${day}"

                    if (pickingStart) {
                        startDate = selectYMD
                        binding.tvStartTime.text = printYMD
                        startDateValue = (year + month + day).toLong()
                    } else {
                        // An end earlier than the chosen start is not kept. Both the shown and
                        // sent end fall back to today instead.
                        val endDateValue = (year + month + day).toLong()
                        // The start text is filled with today in onViewReady, so this check only
                        // skips if that text was later cleared.
                        if (binding.tvStartTime.text.isNotEmpty()) {
                            if (startDateValue > endDateValue) {
                                //无效
                                binding.tvEndTime.text = formatDate(false)
                                endDate = formatDate(true)
                            } else {
                                endDate = selectYMD
                                binding.tvEndTime.text = printYMD
                            }
                        }
                    }
                }
            }
            val datePickerDialog = DatePickerDialog.getInstance().setOnDateSelectListener(callback)
            datePickerDialog.show3(it.supportFragmentManager)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListPageBinding {
        return ListPageBinding.inflate(inflater, container, false)
    }

    override fun onViewReady(view: View?, bundle: Bundle?) {
        binding.filterButton.visibility = View.VISIBLE
        binding.tvFilterType.visibility = View.VISIBLE
        binding.filterArrow.visibility = View.VISIBLE
        binding.extraPanel.visibility = View.GONE
        binding.tvTip.setText(activity?.resources?.getText(R.string.anchor_understand_recommend))
        binding.listView.adapter = recommendAdapterDelegate
        startDate = formatDate(true)
        endDate = formatDate(true)
        binding.tvStartTime.text = formatDate(false)
        binding.tvEndTime.text = formatDate(false)
        // This label decides the zone string that requestRecommendList passes on.
        binding.RecommendTimeZone.text = if (AppUtils.isAlwaysEnabled()) "(UTC+6)" else "(UTC+7)"
        bindStateView(binding.stateView)

        // Seeds the comparison value with today, matching the start text shown above, so an end
        // can be checked before any start is picked.
        startDateValue = (DatePickerUtils.getYear() + DatePickerUtils.getMonth() + DatePickerUtils.getDay()).toLong()

        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)

        // Load-more stays off until a successful response reports further pages.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = FIRST_PAGE
                requestRecommendList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses page as already advanced by the last success, so it fetches the following
                // page.
                requestRecommendList()
            }
        })

        binding.filterButton.setOnClickListener{
            showFilterPopup()
        }
    }

    private fun stopRefreshing() {
        // Both are finished because the caller does not track which gesture started the request.
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    private fun requestRecommendList() {
        viewModelDelegate.requestWithdrawRecord(
            page,
            rangeType.toString(),
            category,
            startDate,
            endDate,
            if (binding.RecommendTimeZone.text.contains("UTC+7"))"UTC+7" else "UTC+6"
        )
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The first request is sent before observing. LiveData still delivers the latest value
        // once the observer is attached.
        requestRecommendList()
        viewModelDelegate.earnings.observe(this) {
            it.dispatchPageResponseSingle(
                onSuccess = {
                    stopRefreshing()
                    binding.tvCoinSum.setText(it?.ext?.mcoinSum ?: "0")
                    if (it?.list.isNullOrEmpty()) {
                        // An empty first page shows state 2 and hides the list. An empty later
                        // page only stops further load-more.
                        if (page == FIRST_PAGE) {
                            binding.stateView.setViewState(2)
                            binding.listView.visibility = View.GONE
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                    } else {
                        // page is compared before it is incremented. For example, page 1 of pages
                        // 3 keeps load-more on and then becomes 2. pages is asserted non-null
                        // here.
                        binding.refreshLayout.setEnableLoadMore(page < it.pages!!)
                        binding.stateView.setViewState(0)
                        binding.listView.visibility = View.VISIBLE
                        if (page == FIRST_PAGE) {
                            // A first page replaces the adapter contents, while later pages are
                            // appended.
                            recommendAdapterDelegate.setList(it.list)
                        } else {
                            recommendAdapterDelegate.addData(it.list!!)
                        }
                        page++
                    }
                },
                onError = { _, msg ->
                    stopRefreshing()
                    binding.stateView.setViewState(0)
                    ToastUtils.showMessage(msg.toString())
                }
            )
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvStartTime) {
            pickingStart = true
            showDatePicker()
        } else if (v == binding.tvEndTime) {
            pickingStart = false
            showDatePicker()
        } else if (v == binding.tvSearch) {
            // Repeated taps within 3000 ms of the last accepted one are ignored.
            if (ClickUtils.isFastClick(binding.tvSearch, 3000)) {
                return
            }
            page = FIRST_PAGE
            // State 1 is set before the request; the success or error handler later replaces it.
            binding.stateView.setViewState(1)
            requestRecommendList()
        }
    }

    /**
     * Builds today's date from DatePickerUtils, dashed for requests or slashed for display.
     */
    fun formatDate(withDashes: Boolean): String {
        return if (withDashes) {
            "${DatePickerUtils.getYear()}-${DatePickerUtils.getMonth()}-${DatePickerUtils.getDay()}"
        } else {
            "${DatePickerUtils.getYear()}/${DatePickerUtils.getMonth()}/${DatePickerUtils.getDay()}"
        }
    }

}
