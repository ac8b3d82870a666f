/*
 * Shows a paged list of gifts for the id passed in the arguments. Each row shows the gift image,
 * name with count, sender, coin amount and time. Pages from the view model's liveGiftListPage
 * LiveData go into a PageLoader, which is bound to the adapter and the state view and tracks the
 * current page. Load-more moves that page forward and requests it, and request errors show through
 * the loader's error state.
 */
package com.module.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.utils.TimeUtils
import com.module.live.model.LiveGiftListVo
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.base.ParamKeys
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding5.RecyclerTextBinding
import app.image.ImageSource
import listener.PagingCallback
import ui.state.PageLoader
import com.jalvedex.R
import app.log.Logger

class LiveGiftListFragment : BaseTitleFragment<RecyclerTextBinding>(), PagingCallback {

    /**
     * Created directly with its constructor, so it belongs to this fragment instance only.
     */
    private val mViewModel by lazy { LiveViewModel() }
    /**
     * Read from the P_ID argument; stays 0 when there are no arguments.
     */
    private var giftId: Long = 0L
    /**
     * Holds the page number that every list request sends.
     */
    private var pageLoader = PageLoader<LiveGiftListVo>()

    companion object {
        private const val TAG = "LiveGiftListFragment"

        // create and getInstance behave the same: both store the id under P_ID.
        fun create(id: Long) = getInstance(id)
        fun getInstance(id: Long) = LiveGiftListFragment().apply {
            arguments = Bundle().apply {
                putLong(ParamKeys.P_ID, id)
            }
        }
    }

    override fun initViews() {
        // The first page is requested right after the id is read, before the observer is attached.
        giftId = arguments?.getLong(ParamKeys.P_ID) ?: 0L
        mViewModel.requestLiveGiftList(giftId, pageLoader.page)
        mViewModel.liveGiftListPage.observe(this) {
            // A successful page passes its list and page count to the loader; a client error
            // switches the loader to its error state.
            it.dispatchResultWithClientErrorDefaults({ data ->
                pageLoader.setData(data?.list, data?.pages)
            }, { _, _ ->
                pageLoader.showError()
            })
        }
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerTextBinding.inflate(layoutInflater)

    /**
     * Built with the fragment, so it already exists when onViewReady sets up load-more on it.
     */
    val giftAdapter = GiftAdapter()
    override fun onViewReady(root: View?, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        giftAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        giftAdapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.recyclerView.adapter = giftAdapter
        val layoutParams = binding.recyclerView.layoutParams
        // Forces the list to the full screen width, whatever width the layout gives it.
        layoutParams.width = ScreenUtils.getScreenWidth()
        binding.recyclerView.layoutParams = layoutParams
        // Bound after the adapter is attached, so the loader drives both its rows and the state
        // view.
        pageLoader.bindTo(giftAdapter, stateView)
    }

    class GiftAdapter :
        BaseQuickAdapter<LiveGiftListVo, BaseViewHolder>(R.layout.item_live_gift_list),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: LiveGiftListVo) {
            val ivGift = holder.getView<ImageView>(R.id.iv_gift)
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvFrom = holder.getView<TextView>(R.id.tv_from)
            val tvCoin = holder.getView<TextView>(R.id.tv_coin)
            val tvTime = holder.getView<TextView>(R.id.tv_time)
            ivGift.loadAdjustedImage(
                ImageSource.fromUrl(item.icon),
                scaleType = ImageView.ScaleType.FIT_XY
            )
            // For example, name Rose with count 3 shows as Rose×3, and coin 50 shows as +50.
            tvName.text = "${item.presentName}×${item.presentCount}"
            tvFrom.text = item.fromNickName
            tvCoin.text = "+${item.coin}"
            tvTime.text = TimeUtils.format(item.createTime)
        }
    }

    override fun onLoadMore() {
        // The page is advanced before the request, so the next page is fetched instead of the last
        // one again.
        pageLoader.nextPage()
        mViewModel.requestLiveGiftList(giftId, pageLoader.page)
    }

    /**
     * Only logs the current page and shows the error state again; no request is sent from here.
     */
    override fun onErrorReLoadData() {
        Logger.d("---onErrorReLoadData----${pageLoader.page}", TAG)
        pageLoader.showError()
    }
}
