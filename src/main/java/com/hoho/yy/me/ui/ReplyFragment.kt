/*
 * Shows a list of feedback entries in a RecyclerView and opens an entry's detail when it is
 * tapped. onViewReady builds the list and adapter, initData observes the view model's feedback
 * LiveData, and onFirstVisible asks the view model for the page. Each result passes through
 * handleResult, which either fills the adapter or sets a load state.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoho.base.ext.dispatchPageResponse
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.net.ApiResult
import com.hoho.yy.me.ui.adapter.FeedBackAdapter
import com.hoho.yy.me.vm.MeViewModel
import app.binding3.FrameRecyclerBinding
import com.jalvedex.base.base.BaseTitleFragment

class ReplyFragment : BaseTitleFragment<FrameRecyclerBinding>() {
    /**
     * Assigned in initList; handleResult and the click listener use it, so initList must run
     * before the first result is delivered.
     */
    private lateinit var replayAdapter: FeedBackAdapter

    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FrameRecyclerBinding = FrameRecyclerBinding.inflate(inflater, container, false)

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        initList()
    }

    override fun onFirstVisible() {
        meViewModel.requestFeedBackPage()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
    }

    override fun initData() {
        meViewModel.getFeedBackList().observe(this, ::handleResult)
    }

    private fun initList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        replayAdapter = FeedBackAdapter()
        binding.recyclerView.adapter = replayAdapter

        replayAdapter.setOnItemClickListener { _, _, position ->
            val feedBackPageVo = replayAdapter.getItem(position) as FeedBackPageVo
            AppRouter.openFeedbackDetail(feedBackPageVo.feedbackId)
        }
    }

    private fun handleResult(result: ApiResult<PageResponseVo<List<FeedBackPageVo>>>) {
        result.dispatchPageResponse({ vo ->
            if (vo?.list != null && vo.list?.isNotEmpty() == true) {
                updateLoadState(0)
                replayAdapter.setNewInstance(vo.list)
            } else {
                updateLoadState(2)
            }
        }, { _, _ ->
            updateLoadState(3)
        })
    }

    override fun usesBindingLayout(): Boolean = true


    companion object {

        fun create(): ReplyFragment {
            return ReplyFragment()
        }
    }


}
