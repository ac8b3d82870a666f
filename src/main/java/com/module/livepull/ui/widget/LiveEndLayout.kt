/*
 * Shows an end-of-broadcast page with the host's avatar, name and level, a follow-or-chat button,
 * a close action and a two-column grid of recommended rooms. showLiveInfo fills the page and
 * starts a once-per-second countdown run by a Handler that holds the view only weakly. When the
 * count runs out, it marks the stored live info with status 3 and asks LiveRoomListenerManager to
 * close the room. onDestroy cancels the pending tick, and tapping a recommendation calls it before
 * opening the chosen room, so the countdown cannot close that room later.
 */
package com.module.livepull.ui.widget

import res.R
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.StatusPageBinding
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import app.image.ImageSource
import com.android.lib.utils.ResourceUtils
import com.base.ui.widget.CenterTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.BaseApp
import com.hoho.base.ext.loadBitmapFitSize
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.ext.pxToDp
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.yy.im.chat.model.ChatVo
import com.module.live.model.LiveRecommendVo
import com.module.live.observer.LiveRoomListenerManager
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

class LiveEndLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
  private var liveInfo: LiveInfoVo? = null
  /**
   * Decides what the action button does: chat when true, a follow request when false; it is set
   * only through setFollowed.
   */
  private var followed = false
  /**
   * Created with the layout, so its remaining count starts once at COUNTDOWN_SECONDS and is shared
   * by every later showLiveInfo call.
   */
  private var countdownHandler: CountdownConfig.CountdownHandler? =
      CountdownConfig.CountdownHandler(this)
  private val binding = LayoutInflater.from(context).inflate(R.layout.status_page, this).let(StatusPageBinding::bind)
  init {
    binding.list.layoutManager = GridLayoutManager(context, 2)
    binding.list.addItemDecoration(GridSpacingDecoration(2, pxToDp(5), includeEdge = false))
    binding.actionButton.setOnClickListener(this)
    binding.shareImage.setOnClickListener(this)
  }

  private var recommendAdapter: RecommendAdapter? = null

  init {
    recommendAdapter = RecommendAdapter()
    binding.list.adapter = recommendAdapter
    // A missing item falls back to room id 0; the current presenter is notified and the countdown
    // is cancelled before the new room opens.
    recommendAdapter?.setOnItemClickListener { adapter, view, position ->
      val item = recommendAdapter?.getItem(position)
      BaseApp.getInstance().getCurrentPresenter()?.onPlayerReady()
      onDestroy()
      AppRouter.LiveRouter.openLiveRoom (
        roomId = item?.roomId ?: 0, source = 2
      )
    }
  }

  /**
   * Keeps the button label in step with the followed flag that onClick reads.
   */
  fun setFollowed(isFollowed: Boolean) {
    followed = isFollowed
    if (isFollowed) {
      binding.actionButton.text = context.resources.getString(R.string.message)
    }else {
      binding.actionButton.text = context.resources.getString(R.string.task2)
    }
  }

  /**
   * Null recommendations leave the grid's previous items unchanged.
   */
  fun showLiveInfo(info: LiveInfoVo?, recommendTags: List<LiveRecommendVo>?) {
    liveInfo = info
    binding.ivAvatar.loadCircleImage(imageSource = ImageSource.resolve(info?.portrait), width = -1, height = -1)
    binding.nameText.text = info?.nickName
    binding.tipText.text = "The live broadcast is over"
    recommendTags?.let {
      recommendAdapter?.setNewInstance(it)
    }
    binding.ivLevel.loadBitmapFitSize(ImageSource.resolve(info?.charmIcon), targetWidth =  AppUtils.dpToPxRounded(23F))
    // 开始倒计时
    countdownHandler?.removeMessages(MSG_COUNTDOWN)
    countdownHandler?.sendEmptyMessage(MSG_COUNTDOWN)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.status_action -> {
        // The follow call only sends the request; followed changes only when setFollowed is called
        // again.
        if (followed) {
          AppRouter.openChat(ChatVo(liveInfo?.nickName, liveInfo?.userId))
        }else {
          LiveRoomListenerManager.getInstance().follow(liveInfo?.userId)
        }
      }
      R.id.status_share -> {
        LiveRoomListenerManager.getInstance().closeLiveRoom(false)
      }
    }
  }

  fun onDestroy() {
    countdownHandler?.removeMessages(MSG_COUNTDOWN)
  }

  companion object CountdownConfig {
    private val MSG_COUNTDOWN = 1
    private val COUNTDOWN_SECONDS = 60

    fun getMsgCountdown(): Int {
      return MSG_COUNTDOWN
    }

    fun getCountdownSeconds(): Int {
      return COUNTDOWN_SECONDS
    }

    /**
     * Each message shows the remaining seconds, queues the next message 1000 ms later and then
     * decrements. Starting at 60, the text goes from 60 down to 1, and the tick after 1 triggers
     * the close about 60 seconds after the first tick.
     */
    class CountdownHandler(layout: LiveEndLayout) : Handler() {
      var remainingSeconds: Int = CountdownConfig.getCountdownSeconds()
      var layoutRef: WeakReference<LiveEndLayout>?

      init {
        layoutRef = WeakReference<LiveEndLayout>(layout)
      }

      override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == CountdownConfig.getMsgCountdown()) {
          // The view may already have been collected; the text update is then skipped, but ticks
          // keep running until the count ends and the room is still closed.
          val layout: LiveEndLayout? = layoutRef?.get()
          if (remainingSeconds <= 0) {
            layout?.liveInfo?.liveStatus = 3
            LiveRoomListenerManager.getInstance().closeLiveRoom(false)
            return
          }
          layout?.binding?.timeText?.text =
            ResourceUtils.getFormattedString(R.string.task1, remainingSeconds)
          sendEmptyMessageDelayed(CountdownConfig.getMsgCountdown(), 1000)
          remainingSeconds--
        }
      }
    }
  }

  class RecommendAdapter :
      BaseQuickAdapter<LiveRecommendVo, BaseViewHolder>(R.layout.item_recommend) {
    var itemSize: Int = 0
    init {
      val spacing = AppUtils.dpToPxRounded(5F)
      val padding = AppUtils.dpToPxRounded(33F) * 2
      // Two square cells fill the width left after 33 dp of padding on each side and one 5 dp gap;
      // for example, a 1080 px screen at density 3 gives (1080 - 15 - 198) / 2 = 433 px.
      itemSize = (ScreenUtils.getScreenWidth() - spacing - padding) / 2
    }

    public override fun convert(holder: BaseViewHolder, item: LiveRecommendVo) {
      val bgContainerLayout: View = holder.getView(R.id.bgContainerLayout)
      val shadeImage: AppCompatImageView = holder.getView(R.id.shadeImage)
      val tagText: CenterTextView = holder.getView(R.id.tagText)
      val tipText: AppCompatTextView = holder.getView(R.id.tipText)
      val nameText: AppCompatTextView = holder.getView(R.id.nameText)
      val userFaceImage: AppCompatImageView = holder.getView(R.id.userFaceImage)
      // Forces each cell to the square size computed once in init.
      bgContainerLayout.layoutParams = bgContainerLayout.layoutParams.apply {
        height = itemSize
        width = itemSize
      }
      tagText.text = item.tagName
      tipText.text = NumberFormatUtils.formatCountWithSuffix(item.hotCount?.toLong())
      nameText.text = NumberFormatUtils.truncateWithEllipsis(item.roomName)
      shadeImage.loadScaledImageSafe(ImageSource.resolve(item.roomImage), borderWidth = 5, width = -1, height = -1)
    }
  }
}
