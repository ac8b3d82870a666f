/*
 * Shows a paged list of PK records in a bottom-anchored dialog whose height is 80% of the screen.
 * The dialog attaches the load-state controller to the adapter and state view, and wires load-more
 * to request the controller's current page. It then asks for the first page. Each response on the
 * view model's recordPage is handed to the same controller, as data or as a failure.
 */
package com.module.live.dialog.pk

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.PkRecordVo
import com.module.live.ui.adapter.PkRecordAdapter
import com.module.live.vm.LivePkViewModel
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding5.StateListBinding
import ui.state.LoadStateController

class PkRecordDialog : BaseDialog<StateListBinding>() {

    companion object {
        fun newInstance(): PkRecordDialog {
            return PkRecordDialog()
        }
    }


    private val mPkViewModel: LivePkViewModel by lazy { LivePkViewModel() }
    private val mLoadMoreHelper: LoadStateController<PkRecordVo> by lazy { LoadStateController<PkRecordVo>() }
    private val mAdapter: PkRecordAdapter by lazy { PkRecordAdapter() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StateListBinding {
        return StateListBinding.inflate(layoutInflater)
    }

    override fun getDialogHeight(): Int {
        // Scales the current screen height; for example, 2000 px gives 1600 px.
        return (0.8 * ScreenUtils.getScreenHeight()).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        // A null body or null page count still reaches the controller, with a null list and a page
        // count of 1.
        mPkViewModel.recordPage.observe(this) { response ->
            response.dispatchPageResponseSingle(
                onSuccess = { vo: PageResponseVo<List<PkRecordVo>>? ->
                    mLoadMoreHelper.onMoreDataLoaded(vo?.list, vo?.pages ?: 1)
                },
                onError = { _: Int?, _: String? ->
                    mLoadMoreHelper.onLoadFailed()
                }
            )
        }
    }

    override fun bindViews() {
        mLoadMoreHelper.attach(mAdapter, binding.stateView)
        mAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        // Each load-more asks for whatever page index the controller holds at that moment, so the
        // next page number comes from the controller.
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadPage(mLoadMoreHelper.pageIndex) }
        binding.list.adapter = mAdapter

        binding.image.setOnClickListener { dismiss() }
        // Sends the first request only after the adapter, state view and load-more listener are
        // wired, so its response has somewhere to land.
        loadPage(mLoadMoreHelper.pageIndex)
    }

    private fun loadPage(pageIndex: Int) {
        mPkViewModel.requestPkRecord(pageIndex)
    }
}
