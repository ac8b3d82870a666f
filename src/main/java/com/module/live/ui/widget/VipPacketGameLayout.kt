/*
 * A sliding banner that queues red-packet and mini-game notices and shows them one at a time in
 * two panels. enqueue() adds and sorts items, then asks a main-looper Handler to run advance().
 * advance() removes the last item and starts the enter animation of the matching panel. When the
 * enter animation ends, an exit is scheduled, and when the exit ends, advance() runs again. This
 * chain continues until the queue is empty, which sets looper back to true. The looper flag keeps
 * a single chain running, and the handler exists only from attach until release().
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.hoho.base.BaseApp
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.truncate
import com.module.live.model.MiniGamePushVo
import com.module.live.model.RedPacketPushVo
import com.module.live.model.VipPacketGameVo
import com.module.live.observer.LiveRoomListenerManager
import app.ui.binding5.ScrollTextBinding
import app.image.ImageSource
import res.R
import java.lang.ref.WeakReference

class VipPacketGameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {

        const val TAG = "VipPacketGameLayout"
        const val MSG_NEXT = 1001

        /**
         * The weak reference stops pending messages from keeping the layout alive. The main looper
         * makes advance() run on the UI thread.
         */
        class MessageHandler(view: VipPacketGameLayout) : Handler(Looper.getMainLooper()) {
            var view: WeakReference<VipPacketGameLayout>? = WeakReference(view)
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_NEXT) {
                    view?.get()?.advance()
                }
            }
        }
    }

    //等待显示的数据
    var data = mutableListOf<VipPacketGameVo>()

    //是否可执行
    var looper = true

    /**
     * These hold the last shown items and stay set after the panels slide away, so onClick acts on
     * the most recent ones.
     */
    var mMiniGamePushVo: MiniGamePushVo? = null
    var mRedPacketPushVo: RedPacketPushVo? = null

    //是否显示红包/游戏数据
    private var viewShow = true

    /**
     * When true, advance() skips type-1 items. It is read once in init, and an exception leaves it
     * false.
     */
    var disableGameMsg = false

    //执行管理
    var mVipPacketGameHandler: MessageHandler? = null

    private val binding = ScrollTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A queue filled before attach has no handler to run on, so the chain is started here.
        mVipPacketGameHandler = MessageHandler(this)
        sendNextMessage()
    }

    /**
     * The width is read once at construction, and the animators below are built with it.
     */
    private var screenWidth = getViewScreenWidth(this)
    /**
     * The animators capture this value when they are created, so changing it later does not move
     * their resting position.
     */
    var start = 0f //停留位置


    /**
     * The enter animation slides from screenWidth to 0 over 1 s, and the exit slides from start to
     * -screenWidth over 0.5 s. For example, with a width of 1080 a panel enters from 1080, rests
     * at 0 and leaves to -1080.
     */
    var mPacketEnter: ObjectAnimator? =
        ObjectAnimator.ofFloat(binding.secondLayout, "translationX", screenWidth, 0f).apply {
            duration = 1000L
        }
    var mPacketOut: ObjectAnimator? =
        ObjectAnimator.ofFloat(binding.secondLayout, "translationX", start, -screenWidth).apply {
            duration = 500L
        }
    var mGameEnter: ObjectAnimator? =
        ObjectAnimator.ofFloat(binding.firstLayout, "translationX", screenWidth, start).apply {
            duration = 1000L
        }
    var mGameOut: ObjectAnimator? =
        ObjectAnimator.ofFloat(binding.firstLayout, "translationX", start, -screenWidth).apply {
            duration = 500L
        }

    /**
     * These are stored as fields and posted to the handler, so removeCallbacksAndMessages(null) in
     * clearQueue() and release() drops any still pending.
     */
    private val gameOutRunnable = Runnable { mGameOut?.start() }
    private val nextRunnable = Runnable { advance() }
    private val packetOutRunnable = Runnable { mPacketOut?.start() }
    private val showGameRunnable = Runnable { advance() }

    init {
        // Both panels start off-screen to the right, so nothing shows before the first enter
        // animation.
        binding.secondLayout.translationX = screenWidth
        binding.firstLayout.translationX = screenWidth
        // 动画监听
        mPacketEnter?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                logDebug(this@VipPacketGameLayout, "mPacketEnter--end-->")
                // A red packet stays on screen for 8 s before it slides out.
                scheduleRedPacketOut()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        mPacketOut?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // After the packet leaves, this posts advance(), which takes the next item of any
                // type.
                postShowMiniGame()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        mGameEnter?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // A mini-game notice stays on screen for 3 s before it slides out.
                scheduleGameOut()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        mGameOut?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                postAdvance()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        binding.secondLayout.setOnClickListener(this)
        binding.firstLayout.setOnClickListener(this)
        try {
            // The == true check turns a missing config into false.
            disableGameMsg = BaseApp.getInstance().appConfig?.onDisableGameMsg() == true
        } catch (e: Exception) {
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            //跳转到红包所在直播间
            R.id.scroll_text_second_layout -> {
                logDebug(this@VipPacketGameLayout, "------->\u70b9\u51fb\u4e86\u7ea2\u5305")
                mRedPacketPushVo?.let {
                    if (it.roomId != null) {
                        LiveRoomListenerManager.getInstance()
                            .enterRoom(it.roomId!!)
                    }
                }
            }

            R.id.scroll_text_first_layout -> {
                mMiniGamePushVo?.let {
                    logDebug(this, "mMiniGamePushVo--------->")
                    // Null when the URL has no height parameter or a non-numeric one.
                    val h = Uri.parse(it.url).getQueryParameter("height")?.toIntOrNull()
                    LiveRoomListenerManager.getInstance().openMiniGame(
                        it.url, it.screen == 2, h, it.gameMaker
                    )
                }
            }
        }
    }

    var resourcesData = resources.getString(R.string.mini_game_charitable)

    /**
     * The queue is sorted, so taking the last element shows the item that ranks greatest in
     * VipPacketGameVo's ordering. An empty queue ends the chain and sets looper to true, so the
     * next enqueue() starts a new one. A disabled game item, or a null payload in the show
     * methods, recurses to the next item.
     */
    fun advance() {
        if (data.isEmpty()) {
            looper = true
            return
        }
        val index = data.size - 1
        if (index < data.size) {
            val item = data[index]
            data.removeAt(index)
            when (item.type) {
                1 -> {
                    if (!disableGameMsg) {
                        showMiniGame(item.miniGame)
                    } else {
                        advance()
                    }
                }

                3 -> {
                    showRedPacket(item.redPacket)
                }
            }
        }
    }

    /**
     * The queue is re-sorted after every add. For example, while one item is on screen, adding a
     * higher-ranked item puts it at the end, and it is shown next.
     */
    fun enqueue(packetGameVo: VipPacketGameVo) {
        if (visibility == GONE) {
            visibility = VISIBLE
        }
        data.add(packetGameVo)
        data.sort()
        sendNextMessage()
    }

    /**
     * While a chain is running, looper is false, so enqueue() only adds to the list. Without a
     * handler, before attach or after release(), nothing is sent and looper stays true.
     */
    fun sendNextMessage() {
        val handler = mVipPacketGameHandler
        if (looper && handler != null) {
            looper = false
            handler.sendEmptyMessage(MSG_NEXT)
        }
    }

    private fun scheduleGameOut() {
        mVipPacketGameHandler?.postDelayed(gameOutRunnable, 3000)
    }

    private fun postAdvance() {
        mVipPacketGameHandler?.post(nextRunnable)
    }

    private fun scheduleRedPacketOut() {
        mVipPacketGameHandler?.postDelayed(packetOutRunnable, 8000)
    }

    private fun postShowMiniGame() {
        mVipPacketGameHandler?.post(showGameRunnable)
    }

    /**
     * Pending posts are removed, but running animators are not cancelled. If one is started, its
     * end listener continues the chain, which finds the queue empty and resets looper. So looper
     * is set to true here only when no animator is started.
     */
    fun clearQueue() {
        data.clear()
        binding.secondLayout.visibility = View.INVISIBLE
        binding.firstLayout.visibility = View.INVISIBLE
        mVipPacketGameHandler?.removeCallbacksAndMessages(null)
        looper = listOf(mPacketEnter, mPacketOut, mGameEnter, mGameOut).none { it?.isStarted == true }
    }

    private fun showMiniGame(mini: MiniGamePushVo?) {
        if (mini != null) {
            mMiniGamePushVo = mini
            binding.secondLayout.visibility = View.INVISIBLE
            binding.firstLayout.visibility = if (viewShow) View.VISIBLE else View.INVISIBLE
            binding.GameImage.loadCircleImageSafe(
                imageSource = ImageSource.fromUrl(mini.portrait), width = 48, height = 48
            )
            // If setting the text fails, the previous text stays and the enter animation still
            // runs.
            try {
                val text = mini.gameWinMsg

                binding.firstScrollText.setText(text)
            } catch (e: Exception) {
            }
            mGameEnter?.start()
        } else {
            advance()
        }
    }

    /**
     * Cancelling an animator also fires its end listener, which may post to the handler. The
     * handler is therefore cleared only after all four animators are cancelled. After this call,
     * the show methods start no animations.
     */
    fun release() {
        mPacketEnter?.cancel()
        mPacketOut?.cancel()
        mGameEnter?.cancel()
        mGameOut?.cancel()
        mPacketEnter = null
        mPacketOut = null
        mGameEnter = null
        mGameOut = null
        mVipPacketGameHandler?.removeCallbacksAndMessages(null)
        mVipPacketGameHandler = null
    }

    private fun showRedPacket(red: RedPacketPushVo?) {
        if (red != null) {
            mRedPacketPushVo = red
            binding.secondLayout.visibility = if (viewShow) View.VISIBLE else View.INVISIBLE
            binding.firstLayout.visibility = View.INVISIBLE
            binding.UserCircleImage.loadCircleImageSafe(
                imageSource = ImageSource.fromUrl(red.portrait), width = 48, height = 48
            )
            val sb = StringBuilder()
            // The nickname is cut with a limit of 8 before the localized suffix is added.
            sb.append(truncate(red.nickName, 8))
            sb.append(resources.getString(R.string.send_red_packet))
            binding.secondScrollText.setText(sb.toString())
            mPacketEnter?.start()
        } else {
            advance()
        }
    }

    /**
     * This applies to both panels immediately, even the one not in use, and later show calls keep
     * following it.
     */
    fun setViewShow(viewShow: Boolean) {
        this.viewShow = viewShow
        binding.secondLayout.visibility = if (viewShow) View.VISIBLE else View.INVISIBLE
        binding.firstLayout.visibility = if (viewShow) View.VISIBLE else View.INVISIBLE
    }

}
