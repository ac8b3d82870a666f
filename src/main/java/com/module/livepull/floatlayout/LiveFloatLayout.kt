/*
 * Shows a floating mini-window that plays a live stream with the Tencent V2TXLivePlayer, can lay a
 * blurred cover image over it, and reacts to group IM messages for the room held by
 * LiveFloatManager. Construction inflates the binding, sizes the window for PK or normal mode, and
 * creates the player with its observer, a retry Handler and an IM listener; release() undoes the
 * player and listener setup. A playback error schedules restartPlay five seconds later through the
 * Handler. Resolution changes and PK start or end messages resize the window and rebuild the
 * DragController, and the nested callbacks reach the layout only through weak references.
 */
package com.module.livepull.floatlayout

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.FloatWindowBinding
import app.core.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.ui.manager.window.FloatWindowLayout
import com.hoho.base.other.AppRouter
import jp.wasabeef.glide.transformations.BlurTransformation
import com.hoho.yy.im.ImSdkImpl
import com.hoho.yy.im.callback.ImEventListener
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.model.LiveMsgVo
import com.module.live.model.UpdateLiveInfoVo
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.TXLivePlayConfig
import drag.DragController
import image.loader.ImageLoader
import live.text.LiveMsgFactory
import res.R
import java.lang.ref.WeakReference

/**
 * Acts as the click listener for its close button and window body, and as the dispatch listener
 * that receives the window's touch events.
 */
class LiveFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    FloatWindowLayout.OnDispatchListener {

    private val binding: FloatWindowBinding
    /**
     * Used only by showBlurBackground, which loads the cover with Glide only when this is an
     * Activity.
     */
    var mContext: Context? = context

    private var player: V2TXLivePlayer? = null
    private var playerObserver: PlayerObserver? = null

    /**
     * Created in init and nulled by release, so retries scheduled by PlayerObserver are dropped
     * once the layout is released.
     */
    private var messageHandler: LayoutHandler? = null

    private var imCallback: ImEventListener? = null

    /**
     * Replaced on every applyWindowSize call so that dragging uses the current window size.
     */
    private var dragHelper: DragController? = null
    /**
     * Applies a blur of radius 35 and then a center crop to the loaded cover.
     */
    private var blurOptions = RequestOptions
        .bitmapTransform(MultiTransformation(BlurTransformation(35), CenterCrop()))

    /**
     * Pending retry messages are removed before the player is stopped, so a queued retry cannot
     * restart playback after release.
     */
    fun release() {
        messageHandler?.removeMessages(MSG_RETRY_PLAY)

        player?.stopPlay()
        player?.setObserver(null)
        player = null

        playerObserver = null

        // The listener is registered on the shared IM singleton, so it must be removed here or it
        // keeps receiving messages.
        imCallback?.let { ImSdkImpl.instance.removeListener(it) } // 移除监听
        imCallback = null

        messageHandler = null
    }

    fun showBlurBackground(visible: Boolean) {
        // The cover shows only when visible is true and ticket is exactly false; a null liveInfo
        // or null ticket makes the comparison true, so the image is hidden.
        if (!visible || LiveFloatManager.instance.liveInfo?.ticket != false) {
            binding.image.visibility = INVISIBLE
            return
        }
        binding.image.visibility = VISIBLE

        val imageUrl = ImageLoader.resolveUrl(LiveFloatManager.instance.liveInfo?.roomImage)

        val mContext = mContext
        // A non-Activity context, a null URL or a destroyed Activity leaves the image visible but
        // without a new drawable.
        if (mContext is Activity) {
            val context: Activity = mContext
            if (imageUrl == null || context.isDestroyed) return
            Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(blurOptions)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.image.setImageDrawable(resource)
                    }

                    // Left empty, so a cleared request keeps the last drawable on screen.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * With liveStatus 2 the player is hidden behind the title and playback is not restarted; any
     * other status, including a null liveInfo, stops, rebinds the render view and plays the
     * manager's playUrl again.
     */
    fun restartPlay() {
        val liveInfo = LiveFloatManager.instance.liveInfo
        if (liveInfo?.liveStatus == 2) {
            setPause(true)
            return
        }
        setPause(false)
        player?.stopPlay()
        player?.setRenderView(binding.player)
        player?.startLivePlay(LiveFloatManager.instance.playUrl)
    }

    override fun onClick(v: View?) {
        // The close button tears the float down through the manager, while tapping the window
        // opens the live room, passing room ID 0 when liveInfo has none.
        when (v?.getId()) {
            R.id.float_button -> {
                val destroy = LiveFloatManager.instance
                destroy.destroy()
            }
            R.id.float_window_layout -> {
                BuglyLog.d("LiveFloatLayout--->", "------->小窗口打开直播间")
                AppRouter.LiveRouter.openLiveRoom(
                    LiveFloatManager.instance.liveInfo,
                    roomId = LiveFloatManager.instance.liveInfo?.roomId ?: 0L
                )
            }
        }
    }

    /**
     * Always returns true, so every touch on the window is consumed after the drag helper has seen
     * it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        dragHelper?.onTouchEvent(event)
        return true
    }

    /**
     * Shows exactly one of the video view and the title.
     */
    fun setPause(pause: Boolean) {
        if (pause) {
            binding.player.visibility = GONE
            binding.title.visibility = VISIBLE
        } else {
            binding.player.visibility = VISIBLE
            binding.title.visibility = GONE
        }
    }

    companion object {
        const val MSG_RETRY_PLAY = 1

        /**
         * The no-argument Handler uses the Looper of the thread that builds the layout in init.
         */
        class LayoutHandler(layout: LiveFloatLayout) : Handler() {
            var layoutRef: WeakReference<LiveFloatLayout?>? = null

            init {
                layoutRef = WeakReference<LiveFloatLayout?>(layout)
            }

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only MSG_RETRY_PLAY is acted on, and only while the layout is still reachable.
                if (msg.what == MSG_RETRY_PLAY) {
                    val layout = layoutRef?.get()
                    layout?.restartPlay()
                }
            }
        }

        class PlayerObserver(layout: LiveFloatLayout) : V2TXLivePlayerObserver() {
            var layoutRef: WeakReference<LiveFloatLayout>? = null

            init {
                layoutRef = WeakReference<LiveFloatLayout>(layout)
            }

            /**
             * No retry is scheduled when liveStatus is 3; otherwise each error queues its own
             * delayed retry, so repeated errors can queue several.
             */
            override fun onError(
                player: V2TXLivePlayer?,
                code: Int,
                msg: String?,
                extraInfo: Bundle?
            ) {
                val layout = layoutRef?.get()
                val liveInfo = LiveFloatManager.instance.liveInfo
                if (liveInfo != null && liveInfo.liveStatus == 3) {
                    return
                }
                layout?.let {
                    it.messageHandler?.sendEmptyMessageDelayed(MSG_RETRY_PLAY, 5_000)
                }
            }

            override fun onVideoResolutionChanged(
                player: V2TXLivePlayer?,
                width: Int,
                height: Int
            ) {
                val layout = layoutRef?.get()
                // Width and height are checked separately, so 720 with the PK height also selects
                // PK size; for example 1280x720 selects the normal size unless those values match
                // the PK dimensions.
                if ((width == 720 || width == CallRoomTRTCService.instance.pkVideoWidth)
                    && (height == 642 || height == CallRoomTRTCService.instance.pkVideoHeight)
                ) {
                    layout?.let { it.applyWindowSize(true) }
                } else {
                    layout?.let { it.applyWindowSize(false) }
                }
            }
        }

        class GroupMessageCallback(layout: LiveFloatLayout) : ImEventListener() {
            var layoutRef: WeakReference<LiveFloatLayout>? = null

            init {
                layoutRef = WeakReference<LiveFloatLayout>(layout)
            }

            override fun onLogin(code: Int, msg: String?) {
            }

            override fun onRecvGroupCustomMessage(
                msgId: String?,
                groupId: String?,
                sender: V2TIMGroupMemberInfo?,
                bytes: ByteArray?
            ) {
                // Messages without a payload are ignored.
                if (bytes == null)
                    return
                val liveInfo = LiveFloatManager.instance.liveInfo
                // Only messages whose group ID equals the current room ID as a string are handled.
                if (groupId == liveInfo?.roomId?.toString()) {
                    val message = LiveMsgFactory.parseCustomMsg(msgId, groupId, sender, bytes)
                    if (message != null && message.code == LiveMsgVo.MSG_TYPE_PAUSE) {
                        // 暂停/继续 消息
                        val data: Any? = message.data
                        // Non-Boolean pause payloads are ignored.
                        if (data is Boolean) {
                            val layout = layoutRef?.get()
                            layout?.setPause(data as Boolean)
                        }
                    } else if ((message != null && message.code == LiveMsgVo.MSG_TYPE_CLOSE)
                        || (message != null && message.code == LiveMsgVo.MSG_TYPE_BANNED)
                    ) {
                        // 关闭房间，拉入黑名单
                        LiveFloatManager.instance.destroy()
                    } else if (message != null && message.code == LiveMsgVo.MSG_TYPE_UPDATE_LIVE) {
                        // 更新直播间信息
                        val liveInfo =
                            LiveMsgVo.getData(message.data) as UpdateLiveInfoVo?
                        val layout = layoutRef?.get()
                        // Room type 6 requests the cover, but showBlurBackground still hides it
                        // unless ticket is false.
                        layout?.showBlurBackground(liveInfo != null && liveInfo.roomType == 6)
                    } else if (message != null && message.code == LiveMsgVo.MSG_TYPE_PK_STAT) {
                        // 开始PK
                        val layout = layoutRef?.get()
                        layout?.let { it.applyWindowSize(true) }
                    } else if (message != null && message.code == LiveMsgVo.MSG_TYPE_PK_END) {
                        // 结束PK
                        val layout = layoutRef?.get()
                        layout?.let { it.applyWindowSize(false) }
                    }
                }
            }
        }
    }

    /**
     * PK mode makes the window 180x160 dp and normal mode 90x160 dp, and each builds a new
     * DragController from its own values.
     */
    private fun applyWindowSize(isPk: Boolean) {
        val floatWindow = binding.windowLayout
        val params = floatWindow.getLayoutParams()
        if (isPk) {
            params.width = AppUtils.dpToPxRounded(180f)
            params.height = AppUtils.dpToPxRounded(160f)
            floatWindow.setLayoutParams(params)
            dragHelper = DragController(
                floatWindow,
                AppUtils.dpToPxRounded(180f),
                AppUtils.dpToPxRounded(100f),
                AppUtils.dpToPx(90f)
            )
        } else if (!isPk) {
            params.width = AppUtils.dpToPxRounded(90f)
            params.height = AppUtils.dpToPxRounded(160f)
            floatWindow.setLayoutParams(params)
            dragHelper = DragController(
                floatWindow,
                AppUtils.dpToPxRounded(90f),
                AppUtils.dpToPxRounded(106f),
                AppUtils.dpToPx(90f)
            )
        }
    }

    /**
     * This block sits after the property initializers, so the player, handler and listener set
     * here are not overwritten by those initializers' null values.
     */
    init {
        binding = FloatWindowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // The binding must already be inflated here, because applyWindowSize reads
        // binding.windowLayout.
        binding.windowLayout.setOnDispatchListener(this)
        binding.button.setOnClickListener(this)
        binding.windowLayout.setOnClickListener(this)
        // The starting size follows the current PK state; later size changes come from resolution
        // changes and PK messages.
        applyWindowSize(CallRoomTRTCService.instance.isInPkRoom())

        player = V2TXLivePlayerImpl(context)
        player?.setRenderView(binding.player)
        playerObserver = PlayerObserver(this@LiveFloatLayout)
        player?.setObserver(playerObserver)
        val config = TXLivePlayConfig()
        config.setMinAutoAdjustCacheTime(1f);
        config.setMaxAutoAdjustCacheTime(5f);
        config.setAutoAdjustCacheTime(true);
        // Bounds the player's cache between 1 and 5 seconds.
        player?.setCacheParams(1f, 5f)

        messageHandler = LayoutHandler(this)

        // Kept in a field so release can remove this same instance from the IM singleton.
        val imCallback = GroupMessageCallback(this)
        this.imCallback = imCallback
        ImSdkImpl.instance.addListener(imCallback)
    }
}
