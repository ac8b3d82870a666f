/*
 * Shows the end-of-live page for a voice room: the host's avatar, name and charm icon, a
 * two-column grid of recommended rooms and a close countdown started with 60. bind fills the page
 * and starts the countdown. When the countdown finishes, it sets liveStatus to 3 and, unless a
 * recommended room was already opened, calls updateState(false) on LiveRoomListenerManager.
 * setAnchor picks the action button's label and whether a click opens a chat or a profile. The
 * itemClicked flag, set by grid taps or setItemClick, is shared between the click handling and the
 * countdown's finish.
 */
package com.module.livepull.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.ui.widget.CenterTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.loadBitmapFitSize
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.yy.im.chat.model.ChatVo
import com.module.live.model.LiveRecommendVo
import com.module.live.observer.LiveRoomListenerManager
import app.core.AppUtils
import app.binding2.StatusPageBinding
import app.grid.GridSpacingDecoration
import app.image.ImageSource
import res.R

class VoiceLiveEndLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Kept from bind so onClick and the countdown's finish can read the host and change
     * liveStatus; it is null until bind runs, and then clicks pass null ids.
     */
    private var liveInfo: LiveInfoVo? = null
    /**
     * Checked when the countdown finishes, so that opening a recommended room is not followed by a
     * second leave through updateState(false).
     */
    private var itemClicked = false
    /**
     * Chosen by setAnchor; it decides whether the action button opens a chat or opens a profile.
     */
    private var isAnchor = false

    private val mLiveEndAdapter by lazy { LiveEndAdapter() }

    private val binding: StatusPageBinding =
        StatusPageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The grid has two columns with 5dp gaps between cells and no outer edge spacing; the
        // adapter's cell-size math uses the same 5dp.
        binding.list.layoutManager = GridLayoutManager(context, 2)
        binding.list.addItemDecoration(
            GridSpacingDecoration(2, AppUtils.dpToPxRounded(5F), includeEdge = false)
        )
        binding.actionButton.setOnClickListener(this)
        binding.shareImage.setOnClickListener(this)
        binding.list.adapter = mLiveEndAdapter
        // The flag is set before navigating, so a countdown that finishes later skips
        // updateState(false).
        mLiveEndAdapter.setOnItemClickListener { _, _, position ->
            itemClicked = true
            AppRouter.LiveRouter.openLiveRoom(roomType = 2, roomId = mLiveEndAdapter.getItem(position).roomId)
        }
    }

    fun setAnchor(isAnchor: Boolean) {
        this.isAnchor = isAnchor
        if (this.isAnchor) {
            binding.actionButton.text = context.resources.getString(R.string.str_live_share)
        } else {
            binding.actionButton.text = context.resources.getString(R.string.str_retur_room)
        }
    }

    fun isItemClicked() = itemClicked


    /**
     * A null liveInfo still runs the image loads and sets a null nickname.
     */
    fun bind(liveInfo: LiveInfoVo?, data: List<LiveRecommendVo>?, lifecycleScope: LifecycleCoroutineScope) {
        this.liveInfo = liveInfo
        binding.ivAvatar.loadCircleImage(
            imageSource = ImageSource.toImageSourceCached(liveInfo?.portrait),
            width = -1,
            height = -1
        )
        binding.countText.text = liveInfo?.nickName

        // A null list keeps whatever the adapter already holds, while an empty list replaces it.
        if (data != null) {
            mLiveEndAdapter.setNewInstance(data)
        }

        // The charm icon is loaded to fit a 23dp target height.
        binding.ivLevel.loadBitmapFitSize(
            imageSource = ImageSource.toImageSourceCached(liveInfo?.charmIcon),
            targetHeight = AppUtils.dpToPxRounded(23F)
        )

        // The first callback writes each tick value into the close text; the second is the finish
        // callback, and both run under the given lifecycleScope.
        FlowCountDownUtil.startCountDown(
            60,
            { time ->
                binding.timeText.text =
                    ResourceUtils.getFormattedString(R.string.str_live_end_close, time)
            },
            {
                // This writes into the LiveInfoVo instance passed to bind, so any other holder of
                // that same reference sees the new status.
                this.liveInfo?.liveStatus = 3
                if (!isItemClicked()) {
                    LiveRoomListenerManager.getInstance()
                        .updateState(false)
                }
            },
            lifecycleScope
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.status_action -> {
                if (isAnchor) {
                    // The chat uses the bound host's nickname and userId, and both are null if
                    // bind got no liveInfo.
                    AppRouter.openChat(
                        ChatVo(chatName = liveInfo?.nickName, chatId = liveInfo?.userId)
                    )
                } else {
                    LiveRoomListenerManager.getInstance()
                        .openProfile(liveInfo?.userId)

                }

            }
            // The page's Close leaves the room as the countdown's end does.
            R.id.status_share -> LiveRoomListenerManager.getInstance().updateState(false)
        }
    }

    fun setItemClick(clicked: Boolean) {
        itemClicked = clicked
    }
    /**
     * Binds each recommended room into a square cell showing its tag, hot count, name and image; a
     * tap is handled by the item listener set up in the layout's init.
     */
    class LiveEndAdapter : BaseQuickAdapter<LiveRecommendVo, BaseViewHolder>(R.layout.item_live_end) {
        private var itemWidth = 0

        init {
            val screenWidth = ScreenUtils.getScreenWidth()
            // square cells of a two-column grid
            itemWidth = (screenWidth - AppUtils.dpToPxRounded(5F) - AppUtils.dpToPxRounded(33F) * 2) / 2
        }

        override fun convert(holder: BaseViewHolder, item: LiveRecommendVo) {
            val bg = holder.getView<View>(R.id.container)
            val gameImage = holder.getView<AppCompatImageView>(R.id.game_image)
            val roomTag = holder.getView<CenterTextView>(R.id.room_tag)
            val hotNum = holder.getView<AppCompatTextView>(R.id.hot_num)
            val roomName = holder.getView<AppCompatTextView>(R.id.room_name)
            val statusIcon = holder.getView<AppCompatImageView>(R.id.status_icon)

            // Every bind resets the container to itemWidth on both sides, so recycled cells stay
            // square whatever the image size.
            val params = bg.layoutParams
            params.height = itemWidth
            params.width = itemWidth
            bg.layoutParams = params
            roomTag.text = item.tagName
            // A null hotCount becomes a null Long, which is passed on to the formatter.
            hotNum.text = NumberFormatUtils.formatCountWithSuffix(item.hotCount?.toLong())
            roomName.text = NumberFormatUtils.truncateWithEllipsis(item.roomName)
            gameImage.loadScaledImageSafe(
                imageSource = ImageSource.toImageSourceCached(item.roomImage),
                borderWidth = 5,
                width = -1,
                height = -1
            )
        }

    }

}
