/*
 * Shows one ranking tab as a list of game entries for the rank type passed in the fragment's
 * arguments. `initView` reads that type, registers an observer on the view model's `rankList`, and
 * builds the adapter and click handling. `onLazyLoad` later sends the request, and the observer
 * rebuilds the adapter's data. The first three entries are folded into a single header item placed
 * ahead of the rest. Tapping an entry opens a live room by its url, but not when the user is in
 * skip-login state.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvedex.R
import app.ui.binding.ListStateBinding
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.safeDispatchSingle
import com.hoho.base.model.RankListDataVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseExtVo
import com.hoho.base.service.ILivePullService
import com.hoho.home.ui.adapter.RankGameAdapter
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseTitleFragment

class RankGameListTabFragment : BaseTitleFragment<ListStateBinding>() {
    companion object {
        const val ARG_TYPE = "type"
        /**
         * The type goes into the arguments and is read back in `initView`. Type 1 switches the
         * adapter into its alternate mode (`rankType == 1`).
         */
        fun newInstance(type: Int): RankGameListTabFragment {
            val fragment = RankGameListTabFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 until `initView` reads the arguments, and `onLazyLoad` sends whatever value it holds
     * then.
     */
    private var rankType = 0
    private var clickedPosition = 0
    /**
     * Scoped to this fragment, so each tab instance has its own `HomeViewModel` and its own
     * `rankList` stream.
     */
    private val homeViewModel by lazy { ViewModelProviders.of(this).get(HomeViewModel::class.java) }
    private val mLivePullService by lazy { AppRouter.navigateToService(ILivePullService::class.java) }
    var loaded = false

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        arguments?.run {
            rankType = getInt(ARG_TYPE)
        }
        // Bound to the fragment's lifecycle. The body rebuilds the whole list on each emission,
        // and the error branch only logs the code and message.
        homeViewModel.rankList.observe(this) {
            it.safeDispatchSingle(body = { data ->
                if (data == null) return@safeDispatchSingle
                data.ext?.let { ext -> handlePageExt(ext) }
                val dataResult: MutableList<RankListDataVo> = mutableListOf()
                data.list?.let { none ->
                    // The first three entries are grouped into one header item, the rest follow it
                    val dataTop: MutableList<RankListDataVo> = mutableListOf()
                    // Example: 5 entries put indexes 0–2 into `dataTop` and indexes 3–4 into
                    // `dataResult`. Adding the header gives 3 items; 3 or fewer entries all go
                    // into `dataTop`.
                    if (none.size > 3) {
                        none.forEachIndexed { index, carCollectionVo ->
                            if (index >= 3) dataResult.add(carCollectionVo) else dataTop.add(carCollectionVo)
                        }
                    } else {
                        none.forEach {
                            dataTop.add(it)
                        }
                    }
                    // An empty list leaves `dataTop` empty, so no header is added here, and the
                    // fallback below supplies one.
                    if (dataTop.size > 0) {
                        val rankDataVo = RankListDataVo()
                        rankDataVo.topDataList = dataTop
                        rankDataVo.typeId = RankListDataVo.LAYOUT_FIRST_ITEM
                        dataResult.add(0, rankDataVo)
                    }
                    logDebug("data-->${dataResult.size}--dataTop-->${dataTop.size}")
                }
                // An empty result still shows the header item
                if (0 == dataResult.size) {
                    val result = RankListDataVo()
                    result.typeId = RankListDataVo.LAYOUT_FIRST_ITEM
                    dataResult.add(result)
                }
                adapter?.setList(dataResult)
            }, error = { code, msg ->
                logDebug("code--$code--msg--$msg")
            })
        }


        // The row callback and the `flContainer` child click below both open a room by url. Both
        // return early while `isSkipLogin()` is true.
        adapter = RankGameAdapter(rankType == 1, rankList) {
            if (UserManager.getDefault().isSkipLogin()) return@RankGameAdapter
            val url = it.url
            url?.run {
                this@RankGameListTabFragment.logDebug("url---->${this}")
                mLivePullService.openRoomByUrl(this)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter?.addChildClickViewIds(R.id.flContainer)
        // Only child views registered through `addChildClickViewIds` reach this listener, which
        // here means only `R.id.flContainer`.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            clickedPosition = position;
            // The lambda's own `adapter` parameter shadows the property, so the item is read
            // through the qualified fragment property.
            val item = this@RankGameListTabFragment.adapter?.getItem(position)
            when (view.id) {
                R.id.flContainer -> {
                    if (UserManager.getDefault().isSkipLogin()) return@setOnItemChildClickListener
                    item?.url?.let { mLivePullService.openRoomByUrl(it) }
                }
            }
        }
    }

    private fun handlePageExt(ext: PageResponseExtVo) {

    }

    /**
     * Only sends the request. The result reaches the list through the `rankList` observer
     * registered in `initView`.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        homeViewModel.requestRankMiniGame(rankType)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListStateBinding {
        // Inflates through the fragment's `layoutInflater` without the given container, so the
        // binding is not attached to a parent here.
        return ListStateBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearLoadingView()
    }

    /**
     * Null until `initView` assigns it, which is why every use goes through `?.`.
     */
    var adapter: RankGameAdapter? = null
    private var rankList = mutableListOf<RankListDataVo>()
    val svgaCache = SvgaLruCache()
}
