/*
 * A live-room menu panel that inflates its layout once and wires three lists: a two-column
 * recommend grid with capped pull-up paging, a horizontal strip that switches between decorate
 * categories and their items, and a two-column follow grid that can collapse to four entries.
 * Callers push data through the public setters, and user actions go back out through
 * LiveMenuInterface. On detach the listener and binding are parked in the mDetached fields and
 * nulled; attach restores them and resets the paging counter and browse flag. A touch on the
 * container or a click on the header asks the listener to close.
 */
package com.module.live.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.lib.utils.ResourceUtils
import com.hoho.base.model.DecorateLiveRoomItemVo
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.utils.AppUtils
import com.module.live.model.LiveHomeVo
import com.module.live.ui.adapter.LiveDecorateCategoryAdapter
import com.module.live.ui.adapter.LiveDecorateItemAdapter
import com.module.live.ui.adapter.LiveRoomCardAdapter
import com.module.live.ui.adapter.LiveRoomGridAdapter
import app.ui.binding5.LiveMenuBinding
import app.grid.GridSpacingDecoration
import app.core.AppUtils as DensityUtils
import res.R

@SuppressLint("ClickableViewAccessibility")
class LiveMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Category id from the last updateFollowList call that had data or was past page one; it is
     * passed back in onFollowItemClick.
     */
    private var mCategory = 0
    private var mBinding: LiveMenuBinding? = null
    /**
     * Reads mBinding, which is null between detach and the next attach, so every binding?-guarded
     * call does nothing in that window.
     */
    private val binding get() = mBinding
    /**
     * Assigned at the end of init, after inflation; setDecorateList clears and refills this same
     * instance rather than replacing it.
     */
    var mDecorateDataList: MutableList<DecorateLiveRoomVo>
    private var mListener: LiveMenuInterface? = null
    private var mRecommendAdapter: LiveRoomCardAdapter? = null
    private var mDecorateCategoryAdapter = LiveDecorateCategoryAdapter()
    private var mDecorateItemAdapter = LiveDecorateItemAdapter()
    private val mFollowAdapter: LiveRoomGridAdapter by lazy { LiveRoomGridAdapter() }
    /**
     * Full follow list across pages; while collapsed the adapter may hold only its first four
     * entries.
     */
    private var mLiveHomeList: MutableList<LiveHomeVo>? = null
    /**
     * True means the follow grid shows at most four items and the more link is hidden.
     */
    private var mAutoCollapse = true
    /**
     * Counts pull-up load-more gestures since the last attach or detach.
     */
    private var mRefreshCount = 0
    private var hasBrowsed = false
    private var mDetachedListener: LiveMenuInterface? = null
    private var mDetachedBinding: LiveMenuBinding? = null


    init {
        mBinding = LiveMenuBinding.inflate(LayoutInflater.from(context), this, true).apply {
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setEnableAutoLoadMore(false)
            refreshLayout.setOnLoadMoreListener {
                // Pre-increment means pulls one to four request another page, and the fifth pull
                // (counter reaches 5) shows no-more-data instead; markNoMoreData sets 5, so the
                // next pull also lands in the else branch.
                if(++mRefreshCount < 5){
                    mListener?.onLoadMore(false)
                }else{
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }


            // menuList
            val gridLayoutManager = GridLayoutManager(context, 2)
            val itemMargin = DensityUtils.dpToPxRounded(10f)
            val gridSpacingItemDecoration = GridSpacingDecoration(2, itemMargin)
            menuList.layoutManager = gridLayoutManager
            menuList.addItemDecoration(gridSpacingItemDecoration)
            // Card width handed to the adapter: screen width less 110dp, halved. For example,
            // 1080px wide at density 3 gives 110dp = 330px, so (1080 - 330) / 2 = 375px.
            val menuWidth = ((resources.displayMetrics.widthPixels - DensityUtils.dpToPxRounded(110f)) / 2)
            mRecommendAdapter = LiveRoomCardAdapter(menuWidth)
            menuList.adapter = mRecommendAdapter


            // contentList
            contentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // category adapter
            val viewTypeId = R.id.item_decorate_layout
            mDecorateCategoryAdapter.addChildClickViewIds(viewTypeId)
            mDecorateCategoryAdapter.setOnItemChildClickListener { _, view, position ->
                if(view.id == viewTypeId){
                    val categoryItem = mDecorateCategoryAdapter.data[position]
                    // 没有可选的装扮时不处理
                    if(categoryItem.currentDecorate == null && categoryItem.decorateList.isNullOrEmpty()){
                        return@setOnItemChildClickListener
                    }
                    binding?.titleText?.text = categoryItem.decorateCategoryName
                    val decorateUserId = categoryItem.currentDecorate?.decorateUserId
                    val decorateItemList = categoryItem.decorateList
                    decorateItemList?.forEach {
                        // Marks only items whose decorateUserId matches the category's current
                        // decorate; with no current decorate every item ends up unmarked.
                        it.isUserDecorate = decorateUserId != null && it.decorateUserId == decorateUserId
                    }
                    // The same RecyclerView is switched from the category adapter to the item
                    // adapter; setDecorateList switches it back.
                    binding?.contentList?.adapter = mDecorateItemAdapter
                    mDecorateItemAdapter.setList(decorateItemList)
                }
            }

            // item adapter
            val itemViewTypeId = R.id.item_decorate_layout
            mDecorateItemAdapter.addChildClickViewIds(itemViewTypeId)
            mDecorateItemAdapter.setOnItemChildClickListener { _, view, position ->
                if(view.id == itemViewTypeId){
                    val selectedData = mDecorateItemAdapter.data[position]
                    for (itemData in mDecorateItemAdapter.data) {
                        // Single selection by decorateUserId: every item sharing the tapped item's
                        // id is marked, all others cleared, then the whole list is redrawn.
                        itemData.isUserDecorate = selectedData.decorateUserId == itemData.decorateUserId
                    }
                    mDecorateItemAdapter.notifyDataSetChanged()
                    mListener?.onDecorateSelected(selectedData)
                }
            }

            /**
             * 推荐区域
             */
            val recommendViewTypeId = R.id.item_recommend_layout
            mRecommendAdapter?.addChildClickViewIds(recommendViewTypeId)
            mRecommendAdapter?.setOnItemChildClickListener { adpt, view, position ->
                if(view.id == recommendViewTypeId){
                    AppUtils.removeCachedBundle("live_room_recommend_live_click")
                    mRecommendAdapter?.let { recommendAdapter ->
                        mListener?.onRecommendClick(recommendAdapter.data[position])
                    }
                }
            }


            /**
             * 关注区域
             */
            val followLayoutManager = GridLayoutManager(context, 2)
            giftList.adapter = mFollowAdapter
            giftList.layoutManager = followLayoutManager
            // The one spacing decoration instance is shared by the recommend and follow grids.
            giftList.addItemDecoration(gridSpacingItemDecoration)
            // The subtitle acts as a load-more link for the follow list; it is shown only while
            // expanded.
            subtitleText.setOnClickListener { mListener?.onLoadMore(true) }
            actionText.setOnClickListener {
                // Flips the collapse state; when expanded the label reads as the collapse action
                // and the icon changes to match.
                mAutoCollapse = !mAutoCollapse
                binding?.actionText?.text = ResourceUtils.getFormattedString(if(!mAutoCollapse) R.string.live_menu_collapse else R.string.live_menu_expand)
                binding?.avatarImage?.setBackgroundResource(if(mAutoCollapse) R.drawable.ic_live_menu_expand else R.drawable.ic_live_menu_collapse)
                val listSub = mLiveHomeList
                if(listSub != null){
                    if(listSub.size > 4){
                        // Rebuilds the grid from mLiveHomeList. With 7 stored items, collapsing
                        // shows subList(0, 4), i.e. 4 items, and expanding shows all 7; with 4 or
                        // fewer, every item is shown either way.
                        mFollowAdapter.setList(if (mAutoCollapse) listSub.subList(0, 4) else mLiveHomeList)
                    } else {
                        mFollowAdapter.setList(listSub)
                    }
                }
                binding?.subtitleText?.isVisible = !mAutoCollapse
            }
            mFollowAdapter.setOnItemClickListener { _, _, position ->
                val data = mFollowAdapter.getItem(position)
                mListener?.onFollowItemClick(data, mFollowAdapter.data, position, mCategory)
            }

            // close
            headerLayout?.setOnClickListener {
                mListener?.onCloseClick()
            }
            // Returning true consumes every touch on the container so it does not reach views
            // below; only ACTION_DOWN triggers the close callback.
            container.setOnTouchListener { _, event ->
                if(event?.action == MotionEvent.ACTION_DOWN){
                    mListener?.onCloseClick()
                }
                true
            }


        }
        mDecorateDataList = mutableListOf()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the parked binding and listener only where nothing newer has been set since
        // detach.
        if (mBinding == null) mBinding = mDetachedBinding
        if (mListener == null) mListener = mDetachedListener
        mRefreshCount = 0
        hasBrowsed = false
    }

    /**
     * The listener is dropped before super, so nothing is called back after detach. Once the
     * binding is nulled, the binding?-guarded calls here do nothing until attach restores it.
     */
    override fun onDetachedFromWindow() {
        mDetachedListener = mListener
        mListener = null
        mRefreshCount = 0
        hasBrowsed = false
        super.onDetachedFromWindow()
        // Keeps the previously parked binding if mBinding was already null, so a second detach
        // does not lose it.
        mDetachedBinding = mBinding ?: mDetachedBinding
        mBinding = null
    }

    fun setLiveMenuInterface(listener: LiveMenuInterface){
        mListener = listener
    }

    /**
     * 设置推荐的列表
     */
    fun setRecommendList(list: List<LiveHomeVo>) {
        // Only a non-empty page is appended and ends the load-more animation; an empty list
        // changes nothing.
        if (list.isNotEmpty()) {
            mRecommendAdapter?.addData(list)
            binding?.refreshLayout?.finishLoadMore(true)
        }
    }

    /**
     * 设置装扮列表
     */
    fun setDecorateList(data: List<DecorateLiveRoomVo>) {
        binding?.titleText?.text = resources.getString(R.string.live_decorate_title)
        binding?.contentList?.adapter = mDecorateCategoryAdapter
        // Clears and refills in place, so the category adapter is given the same list instance
        // each time.
        mDecorateDataList.clear()
        mDecorateDataList.addAll(data)
        mDecorateCategoryAdapter.setList(mDecorateDataList)
    }

    /**
     * 标识无更多数据
     */
    fun markNoMoreData(){
        // Forces the counter to the cap so the next pull-up goes straight to the no-more-data
        // branch.
        mRefreshCount = 5
        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    /**
     * 设置关注的列表
     */
    fun updateFollowList(data: List<LiveHomeVo>?, current: Int, categoryId: Int) {
        // Only an empty first page hides the follow section; an empty or null later page falls
        // through, re-shows the views and updates mCategory without changing the list.
        if ((data.isNullOrEmpty()) && current == 1) {
            binding?.giftList?.visibility = View.GONE
            binding?.countText?.visibility = View.GONE
            binding?.actionText?.visibility = View.GONE
            binding?.avatarImage?.visibility = View.GONE
            return
        }
        binding?.apply {
            giftList.visibility = View.VISIBLE
            countText.visibility = View.VISIBLE
            actionText.visibility = View.VISIBLE
            avatarImage.visibility = View.VISIBLE
        }
        mCategory = categoryId
        // mLiveHomeList is kept across calls, cleared on the first page and grown otherwise, here
        // and in showFollowList. The collapse toggle rebuilds the adapter from it.
        val listSub = mLiveHomeList ?: ArrayList<LiveHomeVo>()
        // A first page starts the stored list over; later pages are appended.
        if (current == 1) listSub.clear()
        mLiveHomeList = listSub
        if (data != null) {
            listSub.addAll(data)
            if(current == 1){
                if (data.size > 4) {
                    // Only page one sets the adapter, with the first four items of this page when
                    // collapsed; later pages grow mLiveHomeList only and appear in the grid once
                    // the collapse toggle rebuilds it.
                    mFollowAdapter.setList(if (mAutoCollapse) data.subList(0, 4) else data)
                    binding?.actionText?.visibility = View.VISIBLE
                    binding?.avatarImage?.visibility = View.VISIBLE
                    binding?.subtitleText?.isVisible = !mAutoCollapse
                } else {
                    binding?.actionText?.visibility = View.GONE
                    binding?.avatarImage?.visibility = View.GONE
                    mFollowAdapter.setList(data)
                }
            }
        }
    }

    /**
     * 追加浏览列表
     */
    fun appendBrowseList(list: List<LiveHomeVo>) {
        if (list.isNotEmpty()) {
            hasBrowsed = true
            mRecommendAdapter?.addData(list)
            AppUtils.removeCachedBundle("live_room_recommend_browse")
        }
    }

    /** 是否已加载过 Browse */
    fun getHasBrowsed() = hasBrowsed

    /**
     * 用户关注列表分页
     */
    fun showFollowList(data: List<LiveHomeVo>?, isEnd: Boolean? = false) {
        // An empty page hides the more link so no further page can be requested from it.
        if (data.isNullOrEmpty()) {
            binding?.subtitleText?.visibility = View.GONE
        } else {
            if (data.isNotEmpty()) {
                // Appends to both the stored list and the adapter; the stored list is null, and
                // skipped, if updateFollowList has not yet run.
                mLiveHomeList?.addAll(data)
                mFollowAdapter.addData(data)
            }
            // A true isEnd hides the more link after appending the final page.
            if(isEnd == true){
                binding?.subtitleText?.visibility = View.GONE
            }
        }
    }

    interface LiveMenuInterface {
        fun onRecommendClick(item: LiveHomeVo)
        fun onFollowItemClick(liveHomeVo: LiveHomeVo, list: List<LiveHomeVo>, pos: Int, category: Int)
        fun onCloseClick()
        /**
         * Called with true from the subtitle link and with false from a pull-up gesture.
         */
        fun onLoadMore(immediate: Boolean)
        fun onDecorateSelected(itemVo: DecorateLiveRoomItemVo)
    }
}
