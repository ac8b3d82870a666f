/*
 * Renders a voice message bubble: the icon and duration color follow the sender and a local read
 * flag, the bubble widens with clip length, and a tap toggles playback on the shared
 * AudioPlayerManager player. layoutContent also makes sure the audio exists locally, setting
 * msg.localPath either at once or after a download, and onBubbleClick will not play until that
 * path is set. Playing swaps in an animated icon and marks the message read. A
 * PlaybackStateListener holds the holder weakly and restores the static icon when playback stops.
 */
package com.hoho.yy.im.chat.holder

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.lib.utils.FileUtils
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.yy.im.R
import com.hoho.yy.im.component.AudioPlayerManager
import app.core.AppUtils as DensityUtil
import com.hoho.yy.im.util.DurationFormatter
import com.hoho.yy.im.util.ImFilePaths
import com.hoho.yy.im.util.ToastUtil
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMSoundElem
import app.log.Logger
import app.message.MessageVo
import java.io.File
import java.lang.ref.WeakReference

/**
 * 语音消息 ViewHolder
 *
 * 功能:
 * - 语音时长显示 (根据音频时长动态调整气泡宽度)
 * - 播放状态图标 (动画播放 / 静态图标 / 未读样式)
 * - 已读/未读状态着色
 * - 点击播放/停止
 */
class SoundMessageHolder(itemView: View) : MessageContentHolder(itemView) {

    // ==================== View ====================

    /** 语音时长文字 */
    private var durationText: TextView? = null
    /** 播放状态图标 */
    private var soundIcon: ImageView? = null
    /** 气泡容器 */
    private var bubbleLayout: LinearLayout? = null

    // ==================== 常量 ====================

    companion object {
        private val TAG = SoundMessageHolder::class.java.simpleName
        /**
         * A reported duration of 0 is shown, and sized, as this many seconds.
         */
        private const val MIN_DURATION = 1
        /** cloudCustomData 非空时的基础宽度 (px) */
        private val BUBBLE_WIDTH_WITH_DATA = ScreenUtils.dpToPxInt(dp = 135f)
        /** 默认基础宽度 (px) */
        private val BUBBLE_WIDTH_DEFAULT = ScreenUtils.dpToPxInt(dp = 110f)
        /** 最大气泡宽度 (px): 屏幕宽 230/375 */
        private val MAX_BUBBLE_WIDTH =
            ScreenUtils.getScreenWidth().toInt() * 230 / 375

        // ==================== 播放状态监听器 ====================

        /**
         * 播放状态监听器
         * 以弱引用持有 holder, 播放状态变化时复位图标
         */
        class PlaybackStateListener(
            holder: SoundMessageHolder,
            private val message: MessageVo
        ) : AudioPlayerManager.PlaybackListener {

            /**
             * Weak so the player's callback does not keep the holder alive; if the holder has been
             * collected, the reset is skipped.
             */
            private val holderRef = WeakReference(holder)

            /**
             * Only a stop resets the icon to the static one; a start leaves the playing animation
             * running.
             */
            override fun onPlayStateChanged(playing: Boolean) {
                if (playing) return
                val holder = holderRef.get() ?: return
                // post runs the reset on the icon view's own message queue, whatever thread
                // reports the stop.
                holder.soundIcon?.post {
                    resetPlayIcon(holder)
                }
            }

            private fun resetPlayIcon(holder: SoundMessageHolder) {
                (holder.soundIcon?.drawable as? AnimationDrawable)?.stop()

                // The icon follows the message captured at click time, not whichever message the
                // holder is bound to when playback stops.
                if (message.isSelf) {
                    holder.soundIcon?.setImageResource(R.drawable.sound_right_static)
                } else {
                    holder.soundIcon?.setImageResource(R.drawable.sound_left_static)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.message_sound

    // ==================== 初始化视图 ====================

    override fun initViews() {
        durationText = rootView.findViewById(R.id.sound_duration_tv)
        soundIcon = rootView.findViewById(R.id.sound_icon_iv)
        bubbleLayout = rootView.findViewById(R.id.sound_bubble_layout)
    }

    // ==================== 布局内容 ====================

    /**
     * 布局语音消息内容
     *
     * 显示时长、播放图标、已读/未读状态、点击播放
     */
    @SuppressLint("SetTextI18n")
    override fun layoutContent(msg: MessageVo, position: Int) {
        // 1. 设置播放图标状态
        if (msg.isSelf) {
            // 自己: 静态图标
            soundIcon?.setImageResource(R.drawable.sound_right_static)
            durationText?.setTextColor(ResourceUtils.getColor(R.color.sound_self))
        } else {
            // 对方: 根据已读状态显示不同图标
            val isRead = msg.v2TimMessage?.localCustomInt == 1
            // localCustomInt == 1 is the read mark that onBubbleClick writes; any other value, or
            // a missing v2TimMessage, shows the unread style.
            if (isRead) {
                soundIcon?.setImageResource(R.drawable.sound_left_static)
                durationText?.setTextColor(ResourceUtils.getColor(R.color.sound_read))
            } else {
                soundIcon?.setImageResource(R.drawable.sound_left_unread)
                durationText?.setTextColor(ResourceUtils.getColor(R.color.sound_unread))
            }
        }

        // 2. 获取语音时长 (秒)
        val soundElem = msg.v2TimMessage?.soundElem
        val duration = soundElem?.duration ?: 0

        // 3. 如果本地文件不存在则下载语音
        if (soundElem != null) {
            // This runs on every layout pass where the path is empty or missing; playSound skips
            // the download when the file already sits in the voice directory.
            if (TextUtils.isEmpty(msg.localPath) || !FileUtils.isPathExists(msg.localPath)) {
                playSound(msg, soundElem)
            }
        }

        // Example: a duration of 0 becomes 1, so the bubble gets 3dp of growth and the label
        // formats 1 second.
        val showDuration = if (duration == 0) duration + MIN_DURATION else duration

        // 4. 根据时长动态调整气泡宽度
        val layoutParams = contentContainer.layoutParams
        // let is called without a safe call, so null reaches isNullOrEmpty and yields false; a
        // missing message or empty cloudCustomData picks the narrower base.
        val hasSoundData = msg.v2TimMessage?.cloudCustomData.let {
            !it.isNullOrEmpty()
        }
        val baseWidth = if (!hasSoundData) BUBBLE_WIDTH_DEFAULT else BUBBLE_WIDTH_WITH_DATA
        // 每增加 1 秒增加 3dp 宽度
        layoutParams?.width = baseWidth + DensityUtil.dpToPxRounded(showDuration * 3f)
        // 最大宽度限制
        if ((layoutParams?.width ?: 0) > MAX_BUBBLE_WIDTH) {
            // Example at density 3 on a 1080px-wide screen: the cap is 1080*230/375 = 662px. A 10s
            // clip without custom data gives 330 + 90 = 420px and is kept, while a 60s clip gives
            // 330 + 540 = 870px and is cut to 662. The cap is computed only once, when the
            // companion is initialized.
            layoutParams?.width = MAX_BUBBLE_WIDTH
        }
        contentContainer.layoutParams = layoutParams

        // 5. 设置时长文字
        durationText?.text = DurationFormatter.format(showDuration)

        // 6. 点击播放
        val self = this
        // The listener is replaced on each layout pass, so a tap always acts on the message last
        // laid out in this holder.
        contentContainer.setOnClickListener { v ->
            this.onBubbleClick(msg, self, v)
        }
    }

    // ==================== 语音下载 ====================

    /**
     * 下载语音文件到本地
     *
     * @param v2Msg 消息
     * @param soundElem 语音元素
     */
    private fun playSound(v2Msg: MessageVo, soundElem: V2TIMSoundElem) {
        // The file name is the sound element's uuid, so each clip maps to one cached file that
        // later binds reuse.
        val path = ImFilePaths.getVoiceDir() + soundElem.uuid

        if (!File(path).exists()) {
            soundElem.downloadSound(path, object : V2TIMDownloadCallback {
                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}

                override fun onSuccess() {
                    // Only success sets localPath. Until then, or after onError, a tap shows the
                    // not-downloaded toast, and the next layout pass tries again.
                    v2Msg.localPath = path
                }

                override fun onError(code: Int, desc: String) {
                    Logger.error("getSoundToFile failed code = $code, info = $desc")
                }
            })
        } else {
            v2Msg.localPath = path
        }
    }

    // ==================== 点击事件 ====================

    /**
     * 语音气泡点击 — 播放/停止
     *
     * - 正在播放 → 停止
     * - 文件未下载完成 → 提示
     * - 未播放 → 开始播放 + 播放动画 + 标记已读
     */
    private fun onBubbleClick(msg: MessageVo, self: SoundMessageHolder, view: View) {
        val player = AudioPlayerManager.getPlayer()

        // 1. 正在播放 → 停止
        if (player.isPlaying) {
            // isPlaying is the shared player's state, so a tap on any bubble while some clip plays
            // only stops it and does not start this one.
            player.stop()
            return
        }

        // 2. 文件未下载完成
        if (TextUtils.isEmpty(msg.localPath)) {
            ToastUtil.showToast("\u8bed\u97f3\u6587\u4ef6\u8fd8\u672a\u4e0b\u8f7d\u5b8c\u6210")
            return
        }

        // 3. 设置播放动画图标
        if (msg.isSelf) {
            // These resources must load as AnimationDrawable, because the unchecked cast that
            // starts the animation throws otherwise.
            self.soundIcon?.setImageResource(R.drawable.sound_right_anim)
        } else {
            self.soundIcon?.setImageResource(R.drawable.sound_left_anim)
        }

        // 启动帧动画
        (self.soundIcon?.drawable as AnimationDrawable).start()

        // 4. 标记消息为已读
        msg.v2TimMessage?.localCustomInt = 1

        // The read mark set just before lives on the message object, so the next layoutContent
        // draws the read icon and color. The listener resets the icon once playback stops.
        player.play(msg.localPath, PlaybackStateListener(self, msg))
    }
}
