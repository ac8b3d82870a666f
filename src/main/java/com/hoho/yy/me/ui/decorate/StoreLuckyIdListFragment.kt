/*
 * Lists lucky IDs at one price tier as a paged three-column grid with a single selected entry,
 * which the header button offers for purchase. The arguments carry the type name, the category id
 * and an optional DecoratePriceVo. initViews renders that tier as price/time text with the price
 * coloured. requestPrice queries the view model with the tier's fields and asks for 50 entries per
 * page; it does nothing when no tier was passed. After each successful page, the selection is
 * repaired so that selectedItem points at an object in the adapter's current data, or is null when
 * that data is empty.
 */
package com.hoho.yy.me.ui.decorate

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvedex.R
import app.binding3.RefreshFormBinding
import app.core.AppUtils
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.model.DecoratePriceVo
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.ui.adapter.ItemViewProvider
import com.hoho.yy.me.ui.adapter.DecorateNameAdapter
import com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import ui.state.PageLoader

class StoreLuckyIdListFragment : BaseTitleFragment<RefreshFormBinding>() {
    val mAdapter by lazy { DecorateNameAdapter() }
    val meViewModel: MeViewModel by lazy { ViewModelProviders.of(this).get(MeViewModel::class.java) }
    private val pager = PageLoader<DecorateVo>()
    var typeName = ""
    var categoryId = 0
    var priceVo: DecoratePriceVo? = null
    private var selectedItem: DecorateVo? = null

    companion object {

        fun newInstance(typeVo: DecorateTypeVo, vo: DecoratePriceVo?): StoreLuckyIdListFragment {
            val args = Bundle().apply {
                putString("3As0E42DVmc=", typeVo.name)
                putInt("id_key", typeVo.categoryId)
                putParcelable("data", vo)
            }
            val fragment = StoreLuckyIdListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshFormBinding {
        return RefreshFormBinding.inflateAndAttach(inflater, container, false)
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        typeName = arguments?.getString("3As0E42DVmc=") ?: ""
        categoryId = arguments?.getInt("id_key") ?: 0
        // Null when the caller passed no tier, in which case requestPrice never sends a request
        // and the list stays empty.
        priceVo = arguments?.getParcelable("data")
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = mAdapter

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        mAdapter.loadMoreModule.loadMoreView = ItemViewProvider()
        pager.bind(mAdapter, stateView, binding.refreshLayout)

        // A tap only moves the selection; the purchase starts from the header button.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            selectItem(position)
        }

        binding.headerButton.setOnClickListener {
            // selectedItem can still be null here, for example before the first page loads or when
            // the list is empty, and it is passed to the dialog as is.
            val dialog = BuyDecorateDialog.create(selectedItem, typeName)
            dialog.show(childFragmentManager)
        }
    }

    override fun initViews() {
        super.initViews()
        val vo = priceVo
        if (vo != null) {
            // Price part before the slash is highlighted
            val span = SpannableStringBuilder.valueOf("${vo.price}/${vo.timeText}")
            // For a price of 100 and a timeText of "7 days", the text is "100/7 days" and the span
            // covers 0..3, which is just "100". The template always inserts a slash, so indexOf
            // finds one. Because the span is inclusive at its end, text inserted at its end takes
            // the colour.
            span.setSpan(ForegroundColorSpan(AppUtils.getColor(R.color.e1)), 0, span.indexOf("/"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.emptyText.text = span
        }
    }


    override fun usesBindingLayout() = true


    override fun lazyAndroidxData() {
        super.lazyAndroidxData()

        meViewModel.getDecoratePage().observe(this) {
            dispatchPageResponseSingleWithDefaults(it, { vo ->
                pager.onLoadSuccess(vo?.list, vo?.pages)

                // Preselect the first entry when nothing from the current list is chosen yet
                if (mAdapter.data.none { item -> item === selectedItem }) {
                    // The check above compares by identity, so a refresh that returns new objects
                    // drops the old choice. Clearing the selection first means an empty result
                    // leaves nothing selected to buy.
                    selectedItem = null
                    if (mAdapter.data.isNotEmpty()) {
                        selectItem(0)
                    }
                }
            }, { _, _ ->
                pager.onLoadFailed()
            })
        }
    }

    private fun selectItem(position: Int) {
        // Every flag is rewritten so exactly one cell is marked, and the full notify is needed
        // because the previously selected position isn't tracked. The position must lie within the
        // adapter's data.
        for ((index, item) in mAdapter.data.withIndex()) {
            item.isSelect = index == position
        }
        mAdapter.notifyDataSetChanged()
        selectedItem = mAdapter.data[position]
    }

    override fun onFirstVisible() {
        pager.reset()
        requestPrice()
    }

    private fun requestPrice() {
        priceVo?.apply {
            // The pager's current page must already be set by the caller, either by a reset or by
            // nextPage.
            meViewModel.requestStoreLuckyIdList(price, timeType, time, categoryId, pager.currentPage(), 50)
        }
    }

    private fun onRefresh() {
        pager.reset()
        requestPrice()
    }

    private fun onLoadMore() {
        // Advancing first makes requestPrice fetch the following page of the same price tier.
        pager.nextPage()
        requestPrice()
    }
}
