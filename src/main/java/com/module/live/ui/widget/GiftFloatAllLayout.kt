/*
 * Shows live-room gift notices one at a time in a banner that slides in from the right and out to
 * the left. addGift and addJackpotGift drop unwanted entries and queue the rest in pendingGifts.
 * If nothing is being shown, they post MSG_WHAT_SHOW to LayoutHandler on the main looper. The
 * handler polls one gift, calls renderGift, and schedules itself again after that gift's display
 * time; isDispatching is the shared flag saying a chain is running. Detaching calls release, which
 * drops the animators and the handler but keeps the queue, and re-attaching rebuilds them and
 * resumes any queued gifts.
 */
package com.module.live.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.android.lib.utils.ResourceUtils
import com.hoho.base.BaseApp
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.GiftVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.SpannableBuilder
import com.module.live.model.LiveMsgGiftVo
import com.module.live.model.LiveMsgJackpotListVo
import com.module.live.model.LiveMsgUser
import com.module.live.observer.LiveRoomListenerManager
import app.core.AppUtils
import app.ui.binding5.ProfileHeaderBinding2
import app.image.ImageSource
import com.jalvedex.R
import java.lang.ref.WeakReference
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class GiftFloatAllLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var binding: ProfileHeaderBinding2 = ProfileHeaderBinding2
        .inflate(LayoutInflater.from(context), this, true)

    companion object {
        private const val MSG_WHAT_SHOW = 1
        private const val FLOAT_MODE_NONE = 0
        private const val FLOAT_MODE_NORMAL = 1
        private const val FLOAT_MODE_LUCK = 2

        // 幸运、魔法飘窗显示时间较短
        fun getDisplayDuration(vo: LiveMsgGiftVo?): Long {
            // Type 2 is luck and type 3 is magic, so they get 3000 ms. Normal (1), jackpot (99)
            // and any other type get 8000 ms.
            if (vo?.present?.presentType == 2 || vo?.present?.presentType == 3) {
                return 3000L
            }
            return 8000L
        }

        // ---- 内部类 ----
        class LayoutHandler(layout: GiftFloatAllLayout) : Handler(Looper.getMainLooper()) {
            /**
             * Held weakly so that a queued delayed message does not keep a detached view
             * reachable.
             */
            var layout: WeakReference<GiftFloatAllLayout>? = WeakReference<GiftFloatAllLayout>(layout)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_WHAT_SHOW) {
                    val floatLayout = layout?.get()
                    // Each message shows at most one gift. The next one waits for the following
                    // delayed message.
                    val gift = floatLayout?.pendingGifts?.poll()
                    if (gift != null) {
                        floatLayout?.renderGift(gift)
                        val next = Message.obtain()
                        next.what = MSG_WHAT_SHOW
                        // The extra 500 ms covers the slide-out, which starts after the display
                        // time and lasts 500 ms. For a luck gift, the banner is fully out at 3500
                        // ms, exactly when the next gift is taken.
                        sendMessageDelayed(next, 500 + getDisplayDuration(gift))
                    } else {
                        // When the queue is empty the chain stops, so the next addGift must start
                        // it again. If the view has been collected, floatLayout is null and the
                        // chain simply ends.
                        floatLayout?.isDispatching = false
                    }
                }
            }
        }
    }

    /**
     * Filled once in init and reused on re-attach as the slide distance for both animators.
     */
    var mScreenWidth = 0f
    var isAnchor: Boolean = true
    var inAnim: ObjectAnimator? = null
    var outAnim: ObjectAnimator? = null

    // ---- 队列 ----
    private var pendingGifts: Queue<LiveMsgGiftVo> = LinkedBlockingQueue()
    private var isDispatching: Boolean = false

    /**
     * Remembers which cover background is currently set, so the luck, magic and jackpot branches
     * reload the drawable only when the type changes. Type 1 neither reads nor changes it.
     */
    var mBeforeFloatType = FloatType.FLOAT_NULL
    var mTypeface: Typeface? = null
    private var handler: LayoutHandler? = null
    /**
     * spanStr and content are shared buffers that each render branch clears and refills, so only
     * the latest notice text survives.
     */
    val spanStr = SpannableStringBuilder()
    val content = StringBuffer()
    var isDisableLuckMsg = false
    var isDisableMagicMsg = false

    init {
        // The anchor attribute defaults to true, and while it is true clicks on the banner do
        // nothing.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GiftFloatAllLayout)
        isAnchor = ta.getBoolean(R.styleable.GiftFloatAllLayout_anchor, true)
        ta.recycle()

        // If loading the font or reading app config fails, the exception is swallowed. mTypeface
        // then stays null and both disable flags stay false.
        try {
            mTypeface = Typeface.createFromAsset(context.assets, "fonts/din_medium.otf")
            binding.scrollText.typeface = mTypeface
            isDisableMagicMsg = BaseApp.requireInstance().appConfig?.onDisableMagicMsg() == true
            isDisableLuckMsg = BaseApp.requireInstance().appConfig?.onDisableLuckMsg() == true
        } catch (_: Exception) {
        }

        handler = LayoutHandler(this)
        mScreenWidth = getViewScreenWidth(this)
        // Starts off-screen on the left, the same position outAnim ends at, so the banner is
        // hidden until the first gift.
        setTranslationX(-mScreenWidth)
        inAnim = ObjectAnimator.ofFloat(
            this,
            "translationX",
            mScreenWidth,
            0f
        )
        // 500 ms here matches the 500 ms the handler adds between gifts.
        inAnim?.setDuration(500)
        outAnim = ObjectAnimator.ofFloat(
            this,
            "translationX",
            0f,
            -mScreenWidth
        )
        outAnim?.setDuration(500)

        binding.container.setOnClickListener(this)
    }

    // ---- 对外 ----
    fun addGift(vo: LiveMsgGiftVo?) {
        vo ?: return
        // Only entries whose present has isStreamer set are queued. Everything else is dropped
        // silently.
        if (vo.present?.isStreamer == true) {
            //魔法、幸运也可以关闭
            if (vo.present?.presentType == 3 && isDisableMagicMsg) {
                return
            }
            if (vo.present?.presentType == 2 && isDisableLuckMsg) {
                return
            }
            // Gifts are queued even while one is showing. They are shown in arrival order.
            pendingGifts.add(vo)
            if (!isDispatching) {
                isDispatching = true
                val msg = Message.obtain()
                msg.what = MSG_WHAT_SHOW
                // Clears any stale show message first, so only one dispatch chain is started.
                handler?.removeMessages(MSG_WHAT_SHOW)
                handler?.sendEmptyMessage(MSG_WHAT_SHOW)
            }
        }
    }

    fun addJackpotGift(vo: LiveMsgJackpotListVo?) {
        // Converts a jackpot win into a gift entry so it goes through the same queue and
        // rendering. A null vo or windDiamond makes the !! throw before anything is queued.
        val present = GiftVo().apply {
            // The jackpot amount is carried in multiple, and toInt() drops any fraction.
            multiple = vo?.windDiamond?.toInt()!!
            isStreamer = true
            // Type 99 selects the jackpot branch in renderGift and the web-page branch in onClick.
            presentType = 99
        }
        // The winner is used as both sender and receiver. The jackpot branch reads toUser.
        val engineUser = LiveMsgUser(
            nickName = vo?.nickName,
            portrait = vo?.portrait,
        )
        val gift = LiveMsgGiftVo(
            toUser = engineUser,
            formUser = engineUser,
            present = present
        )
        addGift(gift)
    }

    // ---- 渲染 ----
    private fun renderGift(vo: LiveMsgGiftVo) {
        try {
            // Stored on the container so that onClick can act on the gift currently shown.
            binding.container.tag = vo
            binding.ivAvatar.loadCircleImage(
                ImageSource.fromCachedUrl(vo.formUser?.portrait), width = dpToPx(36), height = dpToPx(36)
            )

            // Type 1 uses the panel layout. Every other type uses contentLayout with the cover
            // background and scrollText.
            if (vo.present?.presentType == 1) {
                binding.contentLayout.visibility = View.GONE
                binding.panel.contentFrame.visibility = View.VISIBLE
            } else {
                binding.contentLayout.visibility = View.VISIBLE
                binding.panel.contentFrame.visibility = View.GONE
            }

            if (vo.present?.presentType == 1) {
                // A custom background is loaded only when backgroundType is 1 and the URL is
                // non-empty. Otherwise the default artwork is used, which is also the error image.
                if (vo.present?.backgroundType == 1 &&
                    vo.present?.backgroundImage?.isNotEmpty() == true
                ) {
                    binding.panel.firstImage.loadImageWithCallback(
                        ImageSource.fromCachedUrl(vo.present?.backgroundImage),
                        scaleType = ImageView.ScaleType.FIT_XY,
                        placeholderRes = R.drawable.bg_big_gift_placeholder,
                        errorRes = R.drawable.bg_normal_gift_batter
                    )
                } else {
                    binding.panel.firstImage.setImageDrawable(
                        ResourceUtils.getDrawable(R.drawable.bg_normal_gift_batter)
                    )
                }
                binding.panel.secondImage.loadImageWithCallback(
                    ImageSource.fromCachedUrl(vo.present?.icon),
                    scaleType = ImageView.ScaleType.FIT_XY
                )
                binding.panel.shapeImage.loadCircleImage(ImageSource.fromCachedUrl(vo.formUser?.portrait))

                binding.panel.scrollingText.text = SpannableBuilder
                    .newBuilder(AppUtils.instance.getString(R.string.notice_title))
                    .append(" ")
                    .append(vo.formUser?.nickName.toString())
                    .append(" ")
                    .append("")
                    .append(AppUtils.instance.getString(R.string.gift_sent))
                    .append("\"${vo.present?.presentName}\"")
                    .append(" ")
                    .append(AppUtils.instance.getString(R.string.gift_to))
                    .append(" ")
                    .append(vo.toUser?.nickName.toString())
                    .build()
                binding.panel.textView.text = "x ${vo.present?.count}"
            } else if (vo.present?.presentType == 2) {
                //跟新参数
                var streaFloatType = FloatType.FLOAT_NULL
                var resid = R.drawable.bg_float_luck_50
                // Maps the multiple to the luck artwork. Only 50, 100, 200 and 500 have their own
                // drawables, so a multiple of 1000 falls back to the 50 artwork.
                when (vo.present?.multiple) {
                    50 -> {
                        streaFloatType = FloatType.FLOAT_50
                        resid = R.drawable.bg_float_luck_50
                    }

                    100 -> {
                        streaFloatType = FloatType.FLOAT_100
                        resid = R.drawable.bg_float_luck_100
                    }

                    200 -> {
                        streaFloatType = FloatType.FLOAT_200
                        resid = R.drawable.bg_float_luck_200
                    }

                    500 -> {
                        streaFloatType = FloatType.FLOAT_500
                        resid = R.drawable.bg_float_luck_500
                    }

                    else -> {
                        streaFloatType = FloatType.FLOAT_50
                        resid = R.drawable.bg_float_luck_50
                    }
                }
                try {
                    if (streaFloatType != mBeforeFloatType
                    ) {
                        mBeforeFloatType = streaFloatType
                        binding.cover.background =
                            AppCompatResources.getDrawable(binding.container.context, resid)
                        // The icon is hidden only when the cover type changes. A luck notice that
                        // follows another luck notice leaves it as it was.
                        binding.gifFloatIcon.visibility = INVISIBLE
                    }
                } catch (_: Exception) {
                }

                var nickName = vo.formUser?.nickName ?: ""
                val tVal = "${
                    resources.getString(
                        R.string.luck_gift_multiple,
                        vo.present?.multiple
                    )
                } "
                // The shared buffers are cleared before reuse, so no text from the previous notice
                // remains.
                content.delete(0, content.length)
                spanStr.clear()
                content.apply {
                    append("$nickName ")
                    append(tVal)
                }
                val text = content.toString()
                spanStr.append(text)
                mTypeface?.let {
                    spanStr.setSpan(
                        it,
                        0,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } ?: spanStr.setSpan(text, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.scrollText.text = spanStr

            } else if (vo.present?.presentType == 3) {
                //跟新参数
                content.delete(0, content.length)
                spanStr.clear()
                // Magic notices always show the gift icon and set it visible. The luck and jackpot
                // branches hide it again when the cover type changes.
                binding.gifFloatIcon.loadImageWithCallback(ImageSource.fromCachedUrl(vo.present?.icon))
                binding.gifFloatIcon.visibility = VISIBLE
                try {
                    if (mBeforeFloatType != FloatType.FLOAT_MAGIC
                    ) {
                        mBeforeFloatType = FloatType.FLOAT_MAGIC
                        binding.cover.background = AppCompatResources.getDrawable(
                            binding.container.context,
                            R.drawable.bg_float_magic
                        )
                    }
                } catch (_: Exception) {
                }

                // Truncates the sender name to 12 before building the text. The highlight below
                // searches for this truncated form.
                val nickName = NumberFormatUtils.truncateWithEllipsis(vo.formUser?.nickName, 12)
                val luck = vo.present?.totalWinDiamond.toString()
                val luckStr = resources.getString(
                    R.string.magic_gift_win,
                    luck
                ) + " "
                content.apply {
                    append(nickName + " ")
                    append(luckStr)
                }
                val text = content.toString()
                spanStr.append(text)
                mTypeface?.let {
                    spanStr.setSpan(
                        it,
                        0,
                        spanStr.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } ?: spanStr.setSpan(text, 0, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The whole text is first set to white, and the two highlight spans added after it
                // then recolor the name and the amount.
                val luckColorStr = ForegroundColorSpan(Color.WHITE)
                spanStr.setSpan(
                    luckColorStr,
                    0, spanStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                val giftUserColor = ForegroundColorSpan(Color.parseColor("#FFD157"))
                spanStr.setSpan(
                    giftUserColor,
                    text.indexOf(nickName),
                    text.indexOf(nickName) + nickName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val luckUserColor = ForegroundColorSpan(Color.parseColor("#FFD157"))
                spanStr.setSpan(
                    luckUserColor,
                    text.indexOf(luck, nickName.length + 1),
                    text.indexOf(luck, nickName.length + 1) + luck.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.scrollText.text = spanStr
            }else if (vo.present?.presentType == 99){
                // Replaces the sender avatar set above with the jackpot winner's portrait.
                binding.ivAvatar.loadCircleImage(ImageSource.fromCachedUrl(vo.toUser?.portrait))
                var nickName = vo.toUser?.nickName ?:""
                // A trimmed name longer than 8 characters keeps its first 7 plus "...", so
                // "abcdefghij" becomes "abcdefg...". A name of exactly 8 characters is kept whole.
                if (nickName.trim().length > 8) nickName = nickName.trim().substring(0, 7) + "..."

                try {
                    if (mBeforeFloatType != FloatType.FLOAT_JACKPOT
                    ) {
                        mBeforeFloatType = FloatType.FLOAT_JACKPOT
                        binding.gifFloatIcon.visibility = INVISIBLE
                        binding.cover.background = AppCompatResources.getDrawable(
                            binding.container.context,
                            R.drawable.bg_float_jackpot
                        )
                    }
                } catch (_: Exception) {
                }

                content.delete(0, content.length)
                spanStr.clear()
                val noticeStr = AppUtils.instance.getString(R.string.notice_title)
                val luckStr = AppUtils.instance.getString(R.string.jackpot_win)
                content.apply {
                    append("$noticeStr ")
                    append(nickName+" ")
                    append(luckStr)
                }
                val text = content.toString()
                spanStr.append(text)
                mTypeface?.let {
                    spanStr.setSpan(
                        it,
                        0,
                        spanStr.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } ?: spanStr.setSpan(text, 0, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val luckColorStr = ForegroundColorSpan(Color.WHITE)
                spanStr.setSpan(
                    luckColorStr,
                    0, spanStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                val giftUserColor = ForegroundColorSpan(Color.parseColor("#FFD157"))
                spanStr.setSpan(
                    giftUserColor,
                    text.indexOf(nickName),
                    text.indexOf(nickName) + nickName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.scrollText.text = spanStr
            }
            // Any exception while rendering skips this gift's animation, but the handler has
            // already scheduled the next gift.
            startAnimations(vo)
        } catch (e: Exception) {
        }
    }

    //动画
    private fun startAnimations(data: LiveMsgGiftVo) {
        inAnim?.start()
        // The slide-out is delayed by the display time and runs alongside the 500 ms slide-in. A
        // normal gift stays fully visible from 500 ms to 8000 ms and is gone at 8500 ms.
        outAnim?.startDelay = getDisplayDuration(data)
        outAnim?.start()
    }

    /**
     * Leaves pendingGifts in place, so queued gifts survive a detach and resume when the view is
     * attached again.
     */
    fun release() {
        inAnim?.cancel()
        outAnim?.cancel()
        inAnim = null
        outAnim = null
        handler?.removeMessages(MSG_WHAT_SHOW)
        // Passing null removes every pending message and callback on this handler, not just the
        // show messages.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onClick(view: View?) {
        // Clicks are handled only when the view is not an anchor, and only on the container that
        // carries a rendered gift in its tag.
        if (view != null && view == binding.container && !isAnchor && view.tag is LiveMsgGiftVo) {
            val vo = view.tag as LiveMsgGiftVo
            // Normal and luck gifts jump to the gift's room, but only when the entry carries room
            // data.
            if (vo.present?.presentType == 1 || vo.present?.presentType == 2) {
                vo.room?.let {
                    LiveRoomListenerManager.instance.jumpToRoom(it.roomId)
                }
            } else if (vo.present?.presentType == 3) {
                LiveRoomListenerManager.instance.onMagicFloatClick()
            } else {
                AppRouter.openWebPage(
                    "https://www.live-app.example/h5/jackpot",
                    UserManager.getDefault().accessToken
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The handler is null only after release, so the first attach keeps the objects built in
        // init.
        if (handler == null) {
            handler = LayoutHandler(this)
            setTranslationX(-mScreenWidth)
            inAnim = ObjectAnimator.ofFloat(this, "translationX", mScreenWidth, 0f).setDuration(500)
            outAnim = ObjectAnimator.ofFloat(this, "translationX", 0f, -mScreenWidth).setDuration(500)
            // Restarts dispatch only when gifts are still queued, and resets the flag otherwise.
            isDispatching = pendingGifts.isNotEmpty()
            if (isDispatching) {
                handler?.sendEmptyMessage(MSG_WHAT_SHOW)
            }
        }
    }
}
