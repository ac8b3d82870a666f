/*
 * Shows a paged, pull-to-refresh list of ranking giver records for one selected date. The date
 * starts as today and can be changed with a date picker. Refresh, load-more, first visibility and
 * a newly picked date each move recordPager, by reset or next page, and then call fetchRecords,
 * which asks the view model for that page. Results come back through the rankingGiverRecords
 * observer registered in onLazyLoad. They are handed to recordPager, which is attached to the
 * adapter, state view and refresh layout in onViewReady.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.RefreshListBinding
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.model.RankingGiverRecordVo
import com.hoho.base.ui.adapter.ItemViewProvider
import com.hoho.base.ui.picker.DatePickerUtils
import com.hoho.base.ui.widget.dialog.DatePickerDialog
import com.hoho.yy.me.ui.adapter.RankingGiverAdapter
import com.hoho.yy.me.vm.AnchorIncomeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import ui.state.PageLoader

class GiverRecordFragment : BaseTitleFragment<RefreshListBinding>() {
    val adapter: RankingGiverAdapter by lazy { RankingGiverAdapter() }

    val anchorIncomeViewModel: AnchorIncomeViewModel by lazy {
        ViewModelProviders.of(this).get(AnchorIncomeViewModel::class.java)
    }

    private var selectedDate: String? = null
    /**
     * Holds the page number that fetchRecords reads. Reset or nextPage must run before each fetch
     * so the request asks for the intended page.
     */
    private var recordPager = PageLoader<RankingGiverRecordVo>()

    override fun initViews() {
        super.initViews()
        // One is added to currentMonth, so a month index of 5 shows as 6. No part is zero-padded,
        // so a single-digit month or day stays one digit.
        selectedDate = "${DatePickerUtils.currentYear()}-${DatePickerUtils.currentMonth() + 1}-${DatePickerUtils.currentDay()}"

        binding.tvTwo.text = selectedDate
    }

    override fun onViewReady(
        root: View?,
        savedInstanceState: Bundle?
    ) {
        super.onViewReady(root, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            recordPager.reset()
            fetchRecords()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Advancing first matters because fetchRecords takes the page from recordPager rather
            // than from this listener.
            recordPager.nextPage()
            fetchRecords()
        }

        adapter.loadMoreModule.loadMoreView = ItemViewProvider()
        // From here on, recordPager drives the adapter's list, the state view and the refresh
        // layout's refreshing and loading indicators as pages load or fail.
        recordPager.attach(adapter, binding.stateView, binding.refreshLayout)

        binding.tvTwo.setOnClickListener {
            showDatePicker()
        }

        bindStateView(binding.stateView)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()

        anchorIncomeViewModel.rankingGiverRecords.observe(this) { dispatchResponse ->
            dispatchResponse.dispatchPageResponseSingle(
                onSuccess = { pageResponse ->
                    recordPager.onPageLoaded(pageResponse?.list, pageResponse?.pages)
                },
                onError = { _, _ ->
                    recordPager.onLoadFailed()
                },
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        recordPager.reset()
        fetchRecords()
    }

    private fun fetchRecords() {
        // Nothing is requested while no date is set. The date is sent in the same year-month-day
        // text that the header shows.
        selectedDate?.let {
            val type = 9
            val price = ""
            val page = recordPager.currentPage()
            val size = 20
            anchorIncomeViewModel.loadGiverRecords(it, type, price, page, size)
        }
    }

    private fun showDatePicker() {
        DatePickerDialog.newInstance()
            .setOnDateSelectListener(object : DatePickerDialog.OnDateSelectListener {
                override fun onDateSelected(
                    year: String,
                    month: String,
                    day: String
                ) {
                    // The picker's strings are joined exactly as given, with no month offset,
                    // unlike the date built in initViews.
                    selectedDate = "${year}-${month}-${day}"
                    binding.tvTwo.text = selectedDate
                    binding.stateView.setViewState(1)

                    // The pager is reset so that records for the new date start again from the
                    // first page.
                    recordPager.reset()
                    fetchRecords()
                }

            })
            .show3(childFragmentManager)
    }

    companion object {
        fun createInstance(): GiverRecordFragment {
            return GiverRecordFragment()
        }

        fun create() = createInstance()
    }

}
