/*
 * Runs the anchor search screen, switching between a panel of recent-search tags with a
 * recommended-anchor list and a paged result list inside the refresh layout. Recent searches live
 * in a LinkedList that setupHistory loads from MmkvStore under "search_recent", addToHistory
 * reorders and caps on each typed or tapped search, and onStop writes back. Every search goes
 * through performSearch with the shared pageNum, and the result observer in initData advances
 * pageNum after each non-empty page and enables load-more while more pages remain. A follow tap
 * stores clickedPosition so the follow-result observer knows which row to mark.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.common.core.utils.FileUtils
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.flowlayout.FlowLayout
import com.hoho.base.ui.flowlayout.TagAdapter
import com.hoho.base.ui.flowlayout.TagFlowLayout
import com.hoho.base.ui.widget.EmptyLayout
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.hoho.home.module.SearchAnchorVo
import com.hoho.home.ui.adapter.SearchAnchorAdapter
import com.hoho.home.ui.adapter.SearchRecommendAdapter
import com.hoho.home.vm.SearchViewModel
import com.hoho.yy.im.chat.model.ChatVo
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding.SearchPageBinding
import java.lang.reflect.Type
import java.util.LinkedList
import app.ui.refresh.RefreshListener
import com.google.gson.reflect.TypeToken
import res.R

@Route(path = "/home/searchAnchor/activity")
class SearchActivity : BaseViewBindingActivity<SearchPageBinding>(), View.OnClickListener {

    /**
     * Tag adapter built over searchHistory; the clear-icon handler rebinds it so tags added during
     * searching appear.
     */
    private var historyAdapter: SearchHistoryAdapter? = null
    /**
     * Row of the most recent follow tap; the follow-result observer reads it, so it assumes the
     * result belongs to the latest tap.
     */
    private var clickedPosition = 0
    /**
     * Newest keyword first; stays null until setupHistory runs.
     */
    private var searchHistory: LinkedList<String>? = null
    /**
     * addToHistory holds the list at this size by dropping the oldest entry.
     */
    private val maxHistorySize = 10  // 设置最大历史记录数

    /**
     * Next page to request: set to 1 for a new search or refresh, and advanced by the result
     * observer after each non-empty page, so load-more just reuses it.
     */
    private var pageNum = 1
    private var keyword = ""
    /**
     * Page size sent only with the recommendation request, not with the anchor search.
     */
    private var pageSize = 6
    private var totalCount = 1


    private val gson = GsonUtils.getGson()

    private val anchorAdapter: SearchAnchorAdapter by lazy {
        SearchAnchorAdapter()
    }

    private val recommendAdapter: SearchRecommendAdapter by lazy {
        SearchRecommendAdapter()
    }

    private val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(
            this
        ).get(SearchViewModel::class.java)
    }


    /**
     * Requests recommendations, then parses stored history; when parsing yields null the fallback
     * gives an empty list, so the list is never null afterwards.
     */
    private fun setupHistory() {
        viewModel.requestSearchRecommend(pageSize)
        val historyJson = MmkvStore.getString("search_recent")
        val type: Type = object : TypeToken<LinkedList<String>?>() {}.getType()
        searchHistory = gson.fromJson(historyJson, type) ?: LinkedList()

        // Non-empty history shows the history panel and hides results; otherwise the result area
        // is shown.
        if (!searchHistory.isNullOrEmpty()) {
            binding.toolbarBinding.root.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        } else {
            binding.toolbarBinding.root.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
        // The !! holds because of the empty-list fallback above.
        historyAdapter = SearchHistoryAdapter(searchHistory!!)
        binding.toolbarBinding.historyFlow.adapter = historyAdapter

        binding.toolbarBinding.historyFlow.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Position indexes searchHistory directly because the adapter was built from this
                // same list. The keyword field is not assigned here; only the search call receives
                // the tapped keyword.
                searchHistory?.get(position)?.let { keyword ->
                    pageNum = 1
                    binding.toolbarBinding.root.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.searchInput.setText(keyword)
                    performSearch(keyword)
                    addToHistory(keyword)
                }
                // Returning true marks the tag click as handled.
                return true
            }
        })
    }


    override fun initView(savedInstanceState: Bundle?) {

        // Runs before the listeners below so searchHistory and historyAdapter exist when the
        // handlers use them.
        setupHistory()
        stateView?.setState(0)

        binding.resultList.adapter = anchorAdapter

        binding.refreshLayout.apply {
            // Load-more starts off and is switched on by the result observer once a page reports
            // more pages.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnRefreshLoadMoreListener(object : RefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh restarts from page 1 using the stored keyword field.
                    pageNum = 1
                    performSearch(keyword)
                }
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // pageNum was already advanced past the last loaded page, so this fetches the
                    // next one.
                    performSearch(keyword)
                }
            })
        }

        binding.searchInput.apply {
            // 监听文本变化
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The clear icon is visible only while the field has text.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        binding.clearIcon.visibility = View.VISIBLE
                    } else {
                        binding.clearIcon.visibility = View.GONE
                    }
                }
            })

            // 监听键盘回车事件
            setOnEditorActionListener { v, actionId, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER &&
                    event.action == KeyEvent.ACTION_DOWN) {
                    // Stored in the field so refresh and load-more repeat it; trimming means input
                    // of only spaces counts as empty and shows the toast.
                    keyword = text.toString().trim()
                    if (!TextUtils.isEmpty(keyword)) {
                        binding.toolbarBinding.root.visibility = View.GONE
                        binding.refreshLayout.visibility = View.VISIBLE
                        pageNum = 1
                        performSearch(keyword)
                        addToHistory(keyword)
                    } else {
                        ToastUtils.showResSafely(R.string.search_input_empty)
                    }

                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                false
            }
        }

        anchorAdapter.setListener(object : SearchAnchorAdapter.AnchorActionListener {
            override fun onItemClick(item: SearchAnchorVo) {
                if (item.roomId > 0) {         // roomId大于0时进直播间
                    AppRouter.LiveRouter.openLiveRoom(roomId = item.roomId)
                }else{
                    // Users without a live room are opened in a chat, keyed by their user id and
                    // named by nickname.
                    AppRouter.openChat(ChatVo(
                        chatName = item.nickName,
                        chatId = item.userId
                    ))
                }
            }

            override fun onFollowClick(uid: String?, position: Int) {
                // Recorded before the request so the follow observer can find the row; a blank uid
                // sends no request.
                clickedPosition = position
                if (!uid.isNullOrBlank()) {
                    viewModel.requestFollowOrNot(uid, true)
                }
            }

        })

        binding.contentBinding.recommendList.adapter = recommendAdapter

        recommendAdapter.setOnItemClickListener { _, _, position ->
            if (UserManager.default.isSkipLogin) {
                return@setOnItemClickListener
            }
            val item = recommendAdapter.getItem(position)
            // The whole recommended list is serialized and passed as the room's ext along with
            // source 1.
            val extra = gson.toJson(recommendAdapter.data) ?:""
            AppRouter.LiveRouter.openLiveRoom(roomId = item.roomId, ext = extra, source = 1)
        }

        binding.emptyText.setOnClickListener(this)
        binding.clearIcon.setOnClickListener(this)
        binding.toolbarBinding.clearHistory.setOnClickListener(this)

    }

    override fun getEmptyState(): Any? {
        // Returns null when hostActivity is null, otherwise an EmptyLayout with the no-data text.
        return hostActivity?.let {
            EmptyLayout(
                it,
                text = ResourceUtils.instance.getFormattedString(R.string.search_no_data),
                imageRes = emptyImageRes(),
                style = emptyStyle()
            )
        }
    }

    override fun createBinding(): SearchPageBinding {
        return SearchPageBinding.inflate(layoutInflater)
    }

    /**
     * Dispatches by comparing the clicked view with each bound view.
     */
    override fun onClick(view: View) {
        if (view == binding.emptyText) {
            finish()
        } else if (view == binding.clearIcon) {
            // Clearing the text returns to the history panel and rebinds the tags so keywords
            // added while searching appear.
            binding.searchInput.setText("")
            stateView?.setViewState(0)
            binding.toolbarBinding.root.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            historyAdapter?.let {
                it.setData(searchHistory)
                it.notifyDataChanged()
            }
        } else if (view == binding.toolbarBinding.clearHistory) {
            stateView?.setViewState(0)
            // Removes the stored key and empties the list in memory; onStop will then store the
            // emptied list.
            MmkvStore.remove("search_recent")
            searchHistory?.clear()
            binding.toolbarBinding.root.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so history reaches storage even if the activity is never destroyed
        // normally.
        val json = gson.toJson(searchHistory)
        if (json != null) {
            MmkvStore.putString("search_recent", json)
        }
    }

    override fun initData() {

        // Both finish calls run on every response so whichever of refresh or load-more started is
        // stopped.
        viewModel.anchorSearchResult.observe(this) { paging ->

            paging.dispatchPageResponseSingle(onSuccess = { value ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                if (value?.list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMore()
                    // An empty first page means no results, so the empty state is shown and the
                    // list hidden; an empty later page only turns load-more off.
                    if (pageNum == 1){
                        // 无数据
                        stateView?.setViewState(2)
                        binding.refreshLayout.visibility = View.GONE
                    }else{
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    // With 3 pages: after page 1, 1 < 3 enables load-more; when page 3 arrives, 3
                    // < 3 disables it, then pageNum becomes 4.
                    binding.refreshLayout.setEnableLoadMore(pageNum < value?.pages!!)
                    stateView?.setViewState(0)
                    binding.refreshLayout.visibility = View.VISIBLE
                    if (pageNum == 1) {
                        // Page 1 replaces the list; later pages are appended.
                        anchorAdapter.setList(value?.list)
                    } else {
                        anchorAdapter.addData(value?.list!!)
                    }
                    // Advanced only after a non-empty page, so an empty or failed page keeps the
                    // same number for the next attempt.
                    pageNum++
                }
            }, onError = { code, message ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                stateView?.setViewState(2)
            })
        }

        // Marks the row at clickedPosition with relationType 0x01 and resets the list to redraw
        // it; only an empty list skips the index access.
        viewModel.followResult.observe(this) { paging ->
            paging.dispatchResult(onSuccess = { result ->
                val items = anchorAdapter.data
                if (items.isNotEmpty()) {
                    items[clickedPosition].relationType = 0x01
                }
                anchorAdapter.setList(items)

            })

        }

        // The recommendation title and divider show only for a non-empty list; an error hides the
        // whole recommendation panel.
        viewModel.recommendAnchorResult.observe(this) { paging ->
            paging.dispatchPageResponseSingle(onSuccess = { value ->
                totalCount = value?.total ?: 1

                value?.list?.let { items ->
                    if (items.isNotEmpty()) {
                        binding.contentBinding.recommendTitle.visibility = View.VISIBLE
                        binding.contentBinding.recommendDivider.visibility = View.VISIBLE
                    } else {
                        binding.contentBinding.recommendTitle.visibility = View.GONE
                        binding.contentBinding.recommendDivider.visibility = View.GONE
                    }
                    recommendAdapter.setList(items)
                }

            }, onError = { code, message ->
                binding.contentBinding.root.visibility = View.GONE
                binding.contentBinding.recommendTitle.visibility = View.GONE
                binding.contentBinding.recommendTitle.visibility = View.GONE
            })
        }

    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    /**
     * Callers set pageNum first; this hides the recommendation panel and keyboard, then requests
     * page pageNum for the keyword.
     */
    private fun performSearch(keyword: String) {
        binding.contentBinding.root.visibility = View.GONE
        FileUtils.hideKeyboard(this)
        // 加载中
        stateView?.setViewState(1)
        viewModel.requestSearchAnchor(keyword, pageNum)
    }

    /**
     * Keeps the list unique, newest first and at most maxHistorySize long. With 10 entries and a
     * new keyword, the oldest is removed and the keyword added in front, still 10; if it is
     * already present it moves to the front; below the cap an existing copy is removed before
     * adding in front.
     */
    private fun addToHistory(keyword: String) {
        searchHistory?.let { list ->
            when {
                // 列表为空，直接添加
                list.isEmpty() -> {
                    list.add(keyword)
                }
                
                // 列表已满，需要处理
                list.size >= maxHistorySize -> {
                    // 如果已存在，先移除旧的
                    if (list.contains(keyword)) {
                        list.remove(keyword)
                    } else {
                        // 移除最后一个，添加新的到开头
                        list.removeLast()
                    }
                    list.addFirst(keyword)
                }
                
                // 正常情况：列表未满
                else -> {
                    if (list.contains(keyword)) {
                        list.remove(keyword)
                    }
                    list.addFirst(keyword)
                }
            }
        }

    }

    /**
     * Inflates one item_search_history TextView per tag; the String cast means every item must be
     * a String.
     */
    inner class SearchHistoryAdapter(items: List<Any>) : TagAdapter<Any>(items) {
        override fun createTagView(parent: FlowLayout?, position: Int, item: Any): View {
            val tv = LayoutInflater.from(parent?.context).inflate(
                R.layout.item_search_history,
                parent, false
            ) as TextView
            tv.text = item as String
            return tv
        }
    }
}
