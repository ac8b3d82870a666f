/*
 * Shows a paged list of users who can be invited to a live room and sends invitations for the ones
 * picked. `initData` reads the room id and type from the arguments and requests the first page.
 * Each page result goes through `LoadStateController` into `InviteUserAdapter`. Row taps and the
 * select-all toggle change each item's `isSelect`, and `refreshSelection` then rebuilds
 * `selectedUserIds`, `allSelected` and the invite button. The invite click posts those ids through
 * `LivePushViewModel`; when that result arrives, the progress dialog is dismissed and the
 * `onClose` callback runs.
 */
package com.module.livePush.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageSafe
import com.hoho.base.ui.widget.dialog.StateViewHelper
import com.hoho.base.utils.ToastUtils
import com.module.live.model.LiveRoomInviteUserVo
import com.module.livePush.vm.LivePushViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding6.MultiStateListBinding
import app.image.ImageSource
import com.jalvedex.R
import ui.state.LoadStateController
import app.core.AppUtils

/**
 * Handles its own clicks for the select-all icon and the invite button through `onClick`.
 */
class FriendsFragment : BaseTitleFragment<MultiStateListBinding>(),
    View.OnClickListener {
    /**
     * The argument keys written by `newInstance` must match the ones `initData` reads back.
     */
    companion object {
        private const val ARG_TYPE = "data_type"
        private const val ARG_ROOM_ID = "data_roomId"
        const val CONST_TWO = 2
        const val CONST_THREE = 3

        /**
         * Builds the fragment with the room id and list type as arguments, so they come back when
         * the system recreates the fragment.
         */
        fun newInstance(roomId: Long, type: Int): FriendsFragment {
            val bundle = Bundle()
            bundle.putLong(ARG_ROOM_ID, roomId)
            bundle.putInt(ARG_TYPE, type)

            val fragment = FriendsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * True when every loaded user who is not yet invited is selected. `toggleSelectAll` flips it,
     * `refreshSelection` recomputes it from the real counts, and it is sent along with the invite
     * request.
     */
    var allSelected = false
    /**
     * Comes from the page response's `ext.count`; while it is null, the hint text is left as it
     * is.
     */
    var inviteCount: Int? = null
    /**
     * A copy of the adapter data, cleared and refilled on every `refreshSelection` call.
     */
    var users: MutableList<LiveRoomInviteUserVo> = ArrayList()
    var page = 1
    var roomId: Long? = null
    var type: Int? = null
    private var stateHelper: StateViewHelper? = null
    /**
     * Owns the current page index and hands loaded pages to the adapter once `attach` has run.
     */
    private val mLoadMoreHelper by lazy { LoadStateController<LiveRoomInviteUserVo>() }
    private val mAdapter by lazy { InviteUserAdapter() }
    private var onClose:() ->Unit={}


    private fun loadPage() {
        if (mLoadMoreHelper.pageIndex == 1) {
            mLoadMoreHelper.resetPageIndex()
        }
        // No request is sent until `initData` has filled in both `roomId` and `type`; until then
        // this call does nothing.
        roomId?.let { gmRoomId ->
            type?.let {
                livePushViewModel.loadInvitePage(gmRoomId, it, mLoadMoreHelper.pageIndex)
            }
        }
    }

    /**
     * Both states use the same 24dp corner radius. Only the fill colour and the enabled and
     * clickable flags change, so a disabled button ignores taps.
     */
    private fun updateInviteButton(enabled: Boolean) {
        if (enabled) {
            binding.shapeText.shapeBuilder()
                .solidColor(ResourceUtils.instance.getColor(R.color.button_enabled))
                .radius(ScreenUtils.instance.dpToPx(dp = 24f))
                .commit()

            binding.shapeText.isEnabled = true
            binding.shapeText.isClickable = true
        } else {
            binding.shapeText.shapeBuilder()
                .solidColor(ResourceUtils.instance.getColor(R.color.button_disabled))
                .radius(ScreenUtils.instance.dpToPx(dp = 24f))
                .commit()

            binding.shapeText.isEnabled = false
            binding.shapeText.isClickable = false
        }
    }

    private fun updateSelectAllText() {
        // Counts every loaded row, invited ones included. For example, 5 loaded users with 2
        // already invited still show 5.
        binding.subText.text =
            String.format(resources.getString(R.string.select_all), mAdapter.data.size.toString())
    }


    /**
     * Only rows not yet invited are changed; invited rows keep their state. An empty list also
     * meets the all-invited check (0 == 0), so it shows the toast and changes nothing.
     */
    private fun toggleSelectAll() {
        val dataList = mAdapter.data
        val invitedCount = dataList.count { it.invited }

        if (invitedCount == dataList.size) {
            ToastUtils.showSafely(resources.getString(R.string.all_users_invited))
            return
        }

        allSelected = !allSelected
        dataList.forEach { user ->
            if (!user.invited) {
                user.isSelect = allSelected
            }
        }

        mAdapter.notifyDataSetChanged()
        // `refreshSelection` recomputes `allSelected` from the actual counts, so it can differ
        // from the value just flipped.
        refreshSelection()
    }

    /**
     * Sends the ids collected by the most recent `refreshSelection` call, so the selection must
     * have been refreshed after the last change.
     */
    private fun sendInvites() {
        type?.let {
            roomId?.let { gmRoomId ->
                livePushViewModel.postInvite(allSelected, it, gmRoomId, selectedUserIds)
            }
        }
    }


    /**
     * Scoped to this fragment, so the observers below see only requests made from here.
     */
    private val livePushViewModel by lazy {
        ViewModelProviders.of(this).get(LivePushViewModel::class.java)
    }

    override fun initData() {
        super.initData()

        livePushViewModel.apply {
            // An empty first page switches to the no-data state, and any other list shows the
            // content. A null list leaves the state view unchanged, but it is still passed to
            // `setData`.
            getInvitePageResult().observe(this@FriendsFragment) {
                dispatchPageResponseSingle(it, onSuccess = { body ->
                    inviteCount = body?.ext?.count

                    body?.list?.let { bodyList ->
                        if (bodyList.isEmpty() && mLoadMoreHelper.pageIndex == 1) {
                            stateHelper?.showError()
                        } else stateHelper?.showContent()
                    }

                    mLoadMoreHelper.setData(body?.list, mLoadMoreHelper.pageIndex)
                    updateCountHint()
                    updateSelectAllText()
                }, onError = { _, _ ->
                    mLoadMoreHelper.onLoadFailed()
                    updateInviteButton(false)
                    updateSelectAllText()
                })
            }

            // Success and error both dismiss the progress dialog and call `onClose`, so the host
            // closes either way. Only a non-null error message is shown.
            getPostInviteResult().observe(this@FriendsFragment) {
                dispatchResult(result = it, onSuccess = { _ ->
                    dismissDialog()
                    ToastUtils.showSafely("Invitation successful")
                    onClose()
                }, onError = { _, message ->
                    dismissDialog()
                    message?.let { msg -> ToastUtils.showSafely(msg) }
                    onClose()
                }, onLoading = {
                    showMessageDialog("submit...")
                })
            }
        }

        // Without arguments, nothing is loaded.
        arguments?.let {
            type = it.getInt(ARG_TYPE)
            roomId = it.getLong(ARG_ROOM_ID)

            loadPage()
        }
    }

    override fun onViewReady(rootView: View?, savedInstanceState: Bundle?) {
        super.onViewReady(rootView, savedInstanceState)
        // The button starts disabled and is enabled only once `refreshSelection` counts at least
        // one selected row.
        updateInviteButton(false)
        binding.selectAllIcon.setOnClickListener(this)
        binding.shapeText.setOnClickListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        binding.recyclerView.adapter = mAdapter
        stateHelper = StateViewHelper(
            binding.multiStateView,
            resources.getString(R.string.push_no_data)
        )
        mLoadMoreHelper.attach(mAdapter, binding.multiStateView)
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // Loading more reuses `loadPage`, which requests the controller's current page index.
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadPage() }

        mAdapter.addChildClickViewIds(R.id.iv_select)

        // Only `iv_select` is registered for child clicks, and it is hidden on invited rows, so
        // those rows cannot be toggled this way.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            item.isSelect = !item.isSelect
            mAdapter.notifyItemChanged(position)
            refreshSelection()                     // 最后统一刷新选择状态
        }
    }


    private var selectedUserIds: MutableList<Long> = ArrayList()

    /**
     * Worked example: 5 users, 2 invited and 3 selected. The rows not yet invited number 5 - 2 =
     * 3, which equals the 3 selected, so `allSelected` becomes true and the icon shows as
     * selected. With 0 selected, `allSelected` is always false.
     */
    private fun refreshSelection() {
        users.clear()
        selectedUserIds.clear()

        users.addAll(mAdapter.data)
        val selectedCount = users.count { it.isSelect }
        val invitedCount = users.count { it.invited }
        users.forEach {
            if (it.isSelect) selectedUserIds.add(it.userId)
        }

        // 控制邀请按钮是否可用
        updateInviteButton(selectedCount > 0)

        // 控制“全选”状态
        allSelected = if (selectedCount > 0) {
            val refusedCount = users.size - invitedCount
            selectedCount == refusedCount
        } else {
            false
        }

        // 更新全选按钮图
        binding.selectAllIcon.setImageResource(
            if (allSelected) R.drawable.ic_selected
            else R.drawable.ic_unselected
        )

        // The button label shows the number of selected rows.
        binding.shapeText.text = String.format(
            resources.getString(R.string.live_push_invite_tv),
            selectedCount.toString()
        )
    }


    /**
     * Colours the first place the count's digits appear in the formatted text. For a count of 12,
     * the first "12" is found and the span covers those 2 characters. `SPAN_EXCLUSIVE_INCLUSIVE`
     * makes text inserted right after the digits take the colour too.
     */
    private fun updateCountHint() {
        inviteCount?.let { count ->
            val countStr = count.toString()
            val raw = String.format(
                resources.getString(R.string.select_invite_number),
                countStr
            )

            // 找到 count 在格式化后字符串中的位置
            val start = raw.indexOf(countStr)
            val end = start + countStr.length

            val spannable = SpannableStringBuilder(raw)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#7F50FA")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            binding.hintText.text = spannable
        }
    }

    /**
     * Returns the fragment so it can be chained after `newInstance`. If this is never called, the
     * default callback does nothing.
     */
    fun setOnClose(onClose:() ->Unit):FriendsFragment{
        this.onClose=onClose
        return this
    }
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.select_all_icon -> {
                toggleSelectAll()
            }

            R.id.multi_state_shape_text -> {
                sendInvites()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MultiStateListBinding {
        // Inflates without attaching to the container.
        return MultiStateListBinding.inflate(layoutInflater)
    }


    /**
     * Binds one user row. The adapter's data list is the same list the fragment reads and changes
     * for selection.
     */
    class InviteUserAdapter :
        BaseQuickAdapter<LiveRoomInviteUserVo, BaseViewHolder>(R.layout.item_invite_user),
        LoadMoreModule {


        override fun convert(holder: BaseViewHolder, item: LiveRoomInviteUserVo) {
            val selectView = holder.getView<AppCompatImageView>(R.id.iv_select)
            val portraitView = holder.getView<ImageView>(R.id.iv_portrait)


            // A `sex` value of 1 uses the male placeholder; every other value uses the female one.
            portraitView.loadCircleImageSafe(
                ImageSource.fromCachedUrl(item.portrait),
                placeholderRes = if (item.sex == 1)
                    R.drawable.ic_avatar_male
                else
                    R.drawable.ic_avatar_female
            )
            // VIP users get an icon at the end of the nickname, and everyone else has it cleared,
            // so a recycled row never keeps a stale icon.
            holder.getView<TextView>(R.id.tv_nickname).apply {
                val drawable =
                    if (item.vip) AppUtils.instance.getDrawable(R.drawable.ic_vip) else null
                setCompoundDrawables(null, null, drawable, null)
            }

            // The "invited" label and the select control are never shown together.
            holder.getView<TextView>(R.id.tv_invited).visibility =
                if (item.invited) View.VISIBLE else View.GONE
            selectView.visibility = if (item.invited) View.GONE else View.VISIBLE

            holder.setText(R.id.tv_nickname, item.nickName)

            holder.setImageResource(
                R.id.iv_sex,
                if (item.sex == 1)
                    R.drawable.ic_sex_male
                else
                    R.drawable.ic_sex_female
            )
            // wealth icon
            val wealthIconView = holder.getView<ImageView>(R.id.iv_wealth)
            // Loads the wealth icon as an 18dp square.
            wealthIconView.loadImageSafe(
                ImageSource.fromCachedUrl(item.wealthIcon),
                requiredSize = AppUtils.instance.dpToPxRounded(18f),
                ratio = 1.0f
            )

            // `selected` here means "not yet invited". The select icon is set only on those rows
            // because it is hidden on the others.
            val selected = !item.invited
            if (selected) {
                selectView.setImageResource(
                    if (item.isSelect)
                        R.drawable.ic_selected
                    else
                        R.drawable.ic_unselected
                )
            }
        }
    }
}
