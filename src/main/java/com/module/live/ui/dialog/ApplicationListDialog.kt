/*
 * Bottom sheet that lists a room's mic-queue requests and lets the user accept one or give up
 * their own place. `initData` reads the room id from the arguments, asks `LinkViewModel` for the
 * queue, and refills the adapter from `voiceQueueState`. The action button first shows a
 * confirmation tip. Its right button asks the view model to delete the current user's queue entry.
 * A successful `deleteSeatState` result then runs the caller's callback, removes the
 * "cancel_mic_request" cached bundle and dismisses the sheet. Accepting a row hands that row's
 * item to `LiveRoomListenerManager` and closes the sheet.
 */
package com.module.live.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding5.ShapeTextRecyclerBinding
import com.jalvedex.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.anim.view.AppSvgaImageViewV2
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppUtils as CacheUtils
import com.module.live.vm.LinkViewModel
import com.module.live.observer.LiveRoomListenerManager
import app.core.AppUtils
import app.image.ImageSource

/**
 * 排麦申请列表
 */
class ApplicationListDialog : BaseBindingBottomSheetDialog<ShapeTextRecyclerBinding>() {
    /**
     * Filled in `initData`; when it is null, neither the queue request nor the delete request is
     * sent.
     */
    private var roomId: String? = null

    /**
     * Starts as a no-op and is replaced through `setClick`; it runs only after a successful
     * delete-seat result.
     */
    private var mClick: () -> Unit = {}

    /**
     * Created lazily, so the first access in `initData` builds the view model this dialog
     * observes.
     */
    private val mLiveViewModel by lazy { LinkViewModel() }
    private val mAdapter by lazy { ApplicationListAdapter() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ShapeTextRecyclerBinding {
        return ShapeTextRecyclerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.actionButton.setOnClickListener {
            showAbandonMicTip(it)
        }
        binding.recyclerView.adapter = mAdapter
        // The anchor accepts a listener's request: the room invites them onto a seat.
        mAdapter.addChildClickViewIds(R.id.btnAccept)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            LiveRoomListenerManager.getInstance().acceptLink(mAdapter.data[position])
            dismiss()
        }
    }

    override fun initData() {
        roomId = arguments?.getString(ROOM_ID_KEY)
        roomId?.let {
            // The result arrives asynchronously through `voiceQueueState`, observed just below.
            mLiveViewModel.requestVoiceQueueList(it)
        }

        mLiveViewModel.voiceQueueState.observe(this) { data ->
            data.dispatchResultWithDefaults {
                // The whole list is replaced on each result, not appended.
                mAdapter.setList(it)
            }
        }

        mLiveViewModel.deleteSeatState.observe(this) { data ->
            data.dispatchResultWithDefaults {
                // Callback first, then cache removal, then dismiss.
                mClick.invoke()
                CacheUtils.removeCachedBundle("cancel_mic_request")
                dismiss()
            }
        }
    }

    /**
     * Alias that simply delegates to `setClick`.
     */
    fun setSwitchUiListener(click: () -> Unit) = setClick(click)
    fun setClick(click: () -> Unit) {
        mClick = click
    }

    private fun showAbandonMicTip(view: View) {
        activity?.resources?.let {
            // The confirmation is shown in the child fragment manager, so it belongs to this
            // sheet.
            TipDialog.factory.create()
                .setShowCloseButton(false)
                .setTitle(it.getString(R.string.tips))
                .setContent(it.getString(R.string.abandon_mic))
                .setRight {
                    // The current user's id is sent as a string; the outcome is handled by the
                    // `deleteSeatState` observer in `initData`.
                    roomId?.let { id -> mLiveViewModel.requestDeleteSeatQueue(id, UserManager.default.userId.toString()) }
                    false
                }.showForced(childFragmentManager)
        }
    }

    companion object {
        const val ROOM_ID_KEY = "roomId"
        fun newInstance(roomId: String): ApplicationListDialog {
            return ApplicationListDialog().apply {
                arguments = Bundle().apply {
                    putString(ROOM_ID_KEY, roomId)
                }
            }
        }
    }

    /**
     * Nested, not inner, so it cannot touch the dialog's state; `LoadMoreModule` adds load-more
     * support to the adapter.
     */
    class ApplicationListAdapter :
        BaseQuickAdapter<LinkQueueListVo, BaseViewHolder>(R.layout.item_link_queue),
        LoadMoreModule {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: LinkQueueListVo) {
            val banner = holder.getView<AppSvgaImageViewV2>(R.id.svga_image)
            val iconImage = holder.getView<ImageView>(R.id.iv_avatar)
            val userName = holder.getView<TextView>(R.id.tv_nickname)

            // Sex 1 falls back to the male avatar on error; any other value, e.g. 0 or 2, uses the
            // female one.
            iconImage.loadCircleImageSafe(
                source = ImageSource.FACTORY.fromCachedUrl(item.portrait),
                imageHeight = -1,
                errorResId = when (item.sex) {
                    1 -> R.drawable.avatar_male
                    else -> R.drawable.avatar_female
                },
            )

            // Passing null for non-VIP items clears any VIP icon left over on a recycled row.
            userName.setCompoundDrawables(
                null,
                null,
                if (item.vip) AppUtils.getDrawable(R.drawable.ic_vip) else null,
                null,
            )
            holder.setText(
                R.id.tv_nickname,
                item.nickName,
            )

            // Set sex
            val sexIcon = when (item.sex) {
                1 -> R.drawable.ic_sex_male
                else -> R.drawable.ic_sex_female
            }

            holder.setImageResource(
                R.id.iv_sex,
                sexIcon,
            )


            item.wealthIcon.let {
                val icon = holder.getView<ImageView>(R.id.iv_wealth)
                // Icon height is capped at 18 dp converted to pixels.
                icon.loadAdaptiveImage(
                    source = ImageSource.FACTORY.fromCachedUrl(it),
                    maxHeight = AppUtils.dpToPxRounded(18f),
                    maxDp = 1f,
                )
            }
        }
    }
}
