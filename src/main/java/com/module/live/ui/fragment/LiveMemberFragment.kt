/*
 * Shows either a paged list of a live room's viewers or a single unpaged list of its admins,
 * chosen by the type argument that newInstance packs into the fragment's arguments. onViewReady
 * reads those arguments, builds MemberAdapter, hands it and the state view to LoadStateController,
 * and turns load-more on only for the member list. initData makes the first request through
 * LiveViewModel and observes two result streams: member pages go to the controller, while the
 * admin list goes straight to the adapter and is reported to the host through Listener. Tapping a
 * row opens LiveUserInfoDialog for that user in the current room.
 */
package com.module.live.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding5.GridListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageViewV2
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.ui.widget.BadgeView
import com.hoho.base.utils.AppUtils
import com.module.live.model.LiveMemberVo
import com.module.live.ui.dialog.LiveUserInfoDialog
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import app.image.ImageSource
import res.R
import ui.state.LoadStateController
import app.core.AppUtils as ResourceHelper

/**
 * <b>描述：</b>直播成员界面-
 *
 */
class LiveMemberFragment : BaseTitleFragment<GridListBinding>() {

    /**
     * Compared only against TYPE_MEMBER, so any other value, including TYPE_ADMIN, takes the admin
     * path in loadData and onViewReady.
     */
    private var type: Int = 0
    private var isAnchor = false
    private var liveInfo: LiveInfoVo? = null
    private var adapter: MemberAdapter? = null
    /**
     * Holds the current pageIndex that loadData sends for member pages, and receives each loaded
     * page or failure from the observer in initData.
     */
    private val mLoadMoreHelper by lazy { LoadStateController<LiveMemberVo>() }
    private val viewModel by lazy { LiveViewModel() }


    private fun onLoadMore() { loadData() }
    /**
     * The row comes from the fragment's adapter rather than the parameter; if getItem yields null,
     * the target id becomes the text "null". No dialog is built while liveInfo is null, and
     * nothing is shown while the fragment has no activity.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val vo = this.adapter?.getItem(position)
        activity?.let {
            val dialog = liveInfo?.run {
                LiveUserInfoDialog.newInstance()
                    .fromLiveInfo(this)
                    .setTargetUserId(vo?.userId.toString())
                    .setAnchorUserId(userId)
                    .setUserRole(this@LiveMemberFragment.isAnchor)
                    .withRoomInfo(admin, roomId.toString(), roomType, isLink)
            }
            dialog?.showDialog(it.supportFragmentManager)
        }
        listener?.onLoadError()
        mLoadMoreHelper.detach()
    }

    /**
     * Does nothing until liveInfo with a roomId is known; only the member request is paged, the
     * admin request fetches everything at once.
     */
    private fun loadData() {
        val id = liveInfo?.roomId ?: return
        if (type == TYPE_MEMBER) viewModel.requestLiveUserList(id, mLoadMoreHelper.pageIndex)
        else viewModel.requestAdminList(id.toString())
    }

    override fun initData() {
        loadData()
        // Passes each page's list and its total page count to the controller; a missing count is
        // taken as 1 page, so paging stops after this page.
        viewModel.getLiveMembers().observe(this) { result ->
            dispatchPageResponseSingleWithDefaults(
                resource = result,
                onSuccess = { data ->
                    mLoadMoreHelper.onMoreDataLoaded(data?.list, data?.pages ?: 1)
                },
                onError = { _, _ -> mLoadMoreHelper.onLoadFailed() }
            )
        }
        // Admin data replaces the whole list, so load-more is switched off and the state view is
        // set to 2 for a null or empty list, 0 otherwise; the host gets the list size and the
        // admin limit.
        viewModel.getAdminList().observe(this) { result ->
            dispatchResultWithDefaults(
                resultData = result,
                onSuccess = { data ->
                    if (data != null) {
                        listener?.onAdminCount(data.list?.size, data.adminUpLimit)
                        adapter?.loadMoreModule?.isEnableLoadMore = false
                        if (data.list.isNullOrEmpty()) {
                            getStateView()?.setViewState(2)
                        } else {
                            getStateView()?.setViewState(0)
                        }
                        adapter?.setList(data.list)
                    }
                }
            )

        }
    }

    override fun onViewReady(view: View?, bundle: Bundle?) {
        arguments?.let {
            type = it.getInt(KEY_TYPE)
            isAnchor = it.getBoolean(KEY_IS_ANCHOR)
            // The nullable cast turns a missing entry into null instead of throwing.
            liveInfo = it.getSerializable(KEY_LIVE_INFO) as LiveInfoVo?
        }
        adapter = MemberAdapter(type)
        this.binding.listView.adapter = adapter
        adapter?.loadMoreModule?.loadMoreView = LoadMoreView()
        // The adapter and state view are attached before load-more is configured, so the
        // controller is in place when the first page arrives.
        mLoadMoreHelper.attach(adapter, getStateView())
        if (type == TYPE_MEMBER) {
            adapter?.loadMoreModule?.apply {
                isEnableLoadMore = true
                setOnLoadMoreListener { onLoadMore() }
            }
        } else adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GridListBinding {
        val binding = GridListBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The listener is cleared on both view and fragment destruction, so the host is not called
     * after the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }
    override fun usesBindingLayout() =true
    class MemberAdapter(val viewType: Int)
        : BaseQuickAdapter<LiveMemberVo, BaseViewHolder>(R.layout.item_h5_live_member), LoadMoreModule {
        /**
         * One cache per adapter, shared by all rows, so frame animations can be reused as rows are
         * recycled.
         */
        private val svgaCache = SvgaLruCache()
        @SuppressLint("SetTextI18n")
        private fun bindItemView(viewType: Int, helper: BaseViewHolder, vo: LiveMemberVo) {
            val svgaImage = helper.getView<AppSvgaImageViewV2>(R.id.svga_image)
            val vipView = helper.getView<AppCompatImageView>(R.id.women_vip)
            // Rows are recycled, so each branch sets visibility explicitly; a blank frame hides
            // the animation view.
            if (vo.frame.isNullOrBlank()) svgaImage.visibility = View.GONE
            else {
                svgaImage.visibility = View.VISIBLE
                AppUtils.loadMedia(vo.frame, svgaImage, svgaCache, true)
            }
            val avatarView = helper.getView<ImageView>(R.id.img_head)
            avatarView.loadCircleImageSafe(
                source = ImageSource.fromCachedUrl(vo.portrait),
                placeholderResId = R.drawable.public_div_default_touxiang,
                errorResId = if (vo.sex == 1) R.drawable.public_div_default_touxiang else R.drawable.public_div_default_touxiang_nv,
            )

            if (vo.vip) {
                vipView.visibility = View.VISIBLE
                vipView.setImageResource(R.drawable.public_icon_jinvip_with_wh)
            } else vipView.visibility = View.INVISIBLE
            // The name uses the default text color when isUserIdMissing returns true, otherwise a
            // fixed dark grey.
            if (AppUtils.isUserIdMissing(vo.specialUserNo, vo.specialUserNoExpireTime)) {
                helper.getView<TextView>(R.id.tv_username).applyDefaultTextColor()
            } else {
                helper.getView<TextView>(R.id.tv_username).setTextColor(Color.parseColor("#222222"))
            }
            helper.setText(R.id.tv_username, vo.nickName?.trim())
            // Passing null for non-VIP rows clears an icon left over from a recycled VIP row.
            helper.getView<TextView>(R.id.tv_username).setCompoundDrawables(
                null, null, if (vo.vip) ResourceHelper.getBoundedDrawable(R.drawable.icon_tong) else null, null
            )
            helper.setImageResource(
                R.id.img_sex,
                if (vo.sex == 1) R.drawable.sex_icon_nan else R.drawable.sex_icon_nv
            )

            // The wealth icon is sized from its image, at least 18dp and with its ratio capped at
            // 1.0.
            helper.getView<ImageView>(R.id.img_wealth).loadAdaptiveImage(
                data = ImageSource.fromCachedUrl(vo.wealthIcon),
                minPx = ResourceHelper.dpToPxRounded(18f),
                maxRatio = 1.0f
            )

            helper.getView<BadgeView>(R.id.badge_view).showBadges(vo.decorateList)
        }
        override fun convert(helper: BaseViewHolder, item: LiveMemberVo) {
            bindItemView(viewType, helper, item)
        }
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {
        fun onLoadError()
        fun onAdminCount(size: Int?, adminUpLimit: Int?)
    }

    companion object {
        const val TYPE_MEMBER = 0
        const val TYPE_ADMIN = 1
        const val KEY_TYPE = "type"
        const val KEY_LIVE_INFO = "liveInfo"
        const val KEY_IS_ANCHOR = "isAnchor"
        /**
         * The keys written here are the ones onViewReady reads back; isAnchor defaults to false
         * when not given.
         */
        fun newInstance(vo: LiveInfoVo?, type: Int, isAnchor: Boolean = false): LiveMemberFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putSerializable(KEY_LIVE_INFO, vo)
            bundle.putSerializable(KEY_IS_ANCHOR, isAnchor)
            return LiveMemberFragment().apply {
                arguments = bundle
            }
        }
    }
}
