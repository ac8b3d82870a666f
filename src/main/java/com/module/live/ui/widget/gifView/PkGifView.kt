/*
 * Shows a sliding gift banner for one sender at a time. queueGift posts a gift to a main-looper
 * handler, and bindGift binds it. The banner then slides in, pops its count with a scale and
 * number animation, and slides out 1500 ms after the last pop ends. The state field moves from
 * STATE_IDLE to STATE_SHOWING when the scale animation starts, then to STATE_OUT when the
 * slide-out starts. The slide-out's end listener returns it to STATE_IDLE, clears mData and
 * reports the finished gift's key to mGifCallBack. Binding another gift during STATE_SHOWING or
 * STATE_OUT restarts only the scale step, so the banner stays up while gifts keep arriving.
 */
package com.module.live.ui.widget.gifView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import app.image.ImageSource
import app.ui.binding5.LiveWinGiftBinding
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadSvgaFromUrl
import com.hoho.base.utils.NumberFormatUtils
import com.module.live.model.LiveMsgGiftVo
import gift2.GiftCallback
import java.lang.ref.WeakReference

class PkGifView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val THRESHOLD_100 = 100
        /**
         * Handler message codes: MSG_DATA binds a queued gift, MSG_OUT starts the slide-out, and
         * MSG_WAIT reposts itself every WAIT_DELAY ms.
         */
        const val MSG_OUT = 200
        const val MSG_WAIT = 300
        const val MSG_DATA = 400
        const val THRESHOLD_500 = 500
        const val WAIT_DELAY = 500L
        /**
         * Delay between the end of a scale animation and the MSG_OUT that starts the slide-out.
         */
        const val OUT_DELAY = 1500L
        /**
         * The scale and number animations each use a quarter of this, 150 ms.
         */
        const val FAST_DURATION = 600L
        const val ENTER_DURATION = 500L
        /**
         * Cycle is STATE_IDLE (bound or entering), then STATE_SHOWING (counting), then STATE_OUT
         * (sliding out), then back to STATE_IDLE.
         */
        const val STATE_IDLE = 0
        const val STATE_SHOWING = 1
        const val STATE_OUT = 2
    }

    /**
     * Holds the recipients shown in binding.list when liveMode is false; it is emptied after each
     * slide-out in that mode.
     */
    val mGifViewAdapter: MicSeatAdapter by lazy { MicSeatAdapter() }

    /**
     * Written by queueGift before the handler delivers the gift, so it may be set from the
     * caller's thread; cleared when the slide-out ends or resetGift runs.
     */
    @Volatile
    var mData: LiveMsgGiftVo? = null

    // state
    @Volatile
    var state: Int = 0

    // enter state
    var mEnterState: Boolean = false

    /**
     * When true, the next STATE_IDLE bind writes fastClickCount straight into the counter instead
     * of counting up from the previous value.
     */
    private var pendingReset = false

    @Volatile
    var mOutState: Boolean = false

    // CallBack
    var mGifCallBack: GiftCallback? = null

    /**
     * Resting translationX. The enter and out animators copy this value once in init, so a later
     * change only moves the position restored in bindGift's STATE_OUT branch.
     */
    var start: Float = 0f

    var SVGName: String = "100.svga"

    // Svga Res
    val FAST_CLICK_1 = "svg/fast_click_1.svga"
    val FAST_CLICK_2 = "svg/fast_click_2.svga"
    val FAST_CLICK_3 = "svg/fast_click_3.svga"
    val FAST_CLICK_4 = "svg/fast_click_4.svga"

    /**
     * Selects key over gifKey for matching and the callback, a fixed title over the recipient
     * list, and whether the recipient list survives a slide-out.
     */
    private var liveMode: Boolean = true


    // Scale Animation
    val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.3f, 1.0f)
    /**
     * Both axes run 0.8, 1.3, 1.0: a short pop past full size that settles back.
     */
    val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.3f, 1.0f)

    // Scale Animation
    val scaleAnimator = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // onAnimationEnd also runs on cancel, and the hasMessages check keeps a single MSG_OUT
            // queued. Gifts bound at 0 s and 1 s give: first pop ends at 0.65 s (500 ms enter plus
            // 150 ms scale), and its MSG_OUT is removed by the second bind. The second pop ends at
            // 1.15 s, so the slide-out starts near 2.65 s.
            if (mGifHandler?.hasMessages(MSG_OUT) != true) {
                mGifHandler?.sendEmptyMessageDelayed(MSG_OUT, OUT_DELAY)
            }
        }
    }

    val outAnimator = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            mOutState = true
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // The key is read before mData is cleared, and it is chosen by liveMode the same way
            // matchesCurrent compares gifts.
            val key = if (liveMode) mData?.key else mData?.gifKey
            mData = null
            mOutState = false
            state = STATE_IDLE
            // Runs after state and mData are reset, so a callback that binds the next gift finds
            // an empty, idle view.
            clearGifState(key)
        }
    }

    val mEnterAnimator = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            showView()
            // While this is true, another STATE_IDLE bind refreshes the content but does not
            // restart the slide-in.
            mEnterState = true
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            mEnterState = false
            // Chains the slide-in into the first count pop, which also sets STATE_SHOWING.
            startScaleAnimation()
        }
    }

    // widthPixels
    var mWidthPixels = resources.displayMetrics.widthPixels


    // bindViews
    private val binding = LiveWinGiftBinding.inflate(LayoutInflater.from(context), this, true)

    // Enter
    var mEnterObjectAnimator: ObjectAnimator? = null

    // Scale
    var mScaleObjectAnimator: ObjectAnimator? = null

    // Out
    var outObjectAnimator: ObjectAnimator? = null

    /**
     * Counts the displayed number through the "number" property; its values and target are set on
     * each animateNumber call.
     */
    private var numberAnimator: ObjectAnimator? = null

    var mGifHandler: GifHandler? = null


    init {
        // Recipient avatars are laid out in a single horizontal row.
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.list.adapter = mGifViewAdapter
        // createFromAsset throws when the asset is missing, so the counters keep the default
        // typeface in that case.
        try {
            val mTypeface = Typeface.createFromAsset(context.assets, "text/text_num.ttf")
            binding.voiceGifCount.typeface = mTypeface
            binding.voiceCountTitle.typeface = mTypeface
        } catch (e: RuntimeException) {
            // font asset not available
        }
        // EnterObject
        mEnterObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", -mWidthPixels.toFloat(), start),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )

        // Scale
        mScaleObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.voiceGifCount, scaleXHolder, scaleYHolder
        )

        // OutObject
        outObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", start, -mWidthPixels.toFloat()),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )

        numberAnimator = ObjectAnimator()
        numberAnimator?.interpolator = AccelerateDecelerateInterpolator()
        // handler
        mGifHandler = GifHandler(this)
        // The first bind after construction shows its count directly.
        pendingReset = true
    }

    fun setLiveFlag(liveMode: Boolean) {
        this.liveMode = liveMode
    }

    fun setLive(liveMode: Boolean) {
        this.liveMode = liveMode
    }

    /**
     * Only sets pendingReset; it does not bind any gift data.
     */
    fun setData(pendingReset: Boolean) {
        this.pendingReset = pendingReset
    }

    /**
     * Fills the sender name, gift icon, optional avatar frame and a 36 dp round target avatar. It
     * runs only on STATE_IDLE binds, so later binds in STATE_SHOWING keep the first gift's user
     * info.
     */
    private fun updateUserInfo() {
        mData?.also { livingGiftMsgVo ->
            binding.priceText.text = livingGiftMsgVo.formUser?.nickName
            binding.voiceIconGift.loadAdjustedImage(
                ImageSource.FACTORY.fromCachedUrl(livingGiftMsgVo.present?.icon),
                placeholderRes = -1,
                errorRes = -1
            )
            if (!TextUtils.isEmpty(livingGiftMsgVo.formUser?.frameIcon)) {
                binding.voiceUserFrame.visibility = VISIBLE
                binding.voiceUserFrame.loadAdjustedImage(
                    ImageSource.FACTORY.fromCachedUrl(livingGiftMsgVo.formUser?.frameIcon),
                    placeholderRes = -1,
                    errorRes = -1
                )
            } else {
                // INVISIBLE keeps the frame's layout space, so the avatar does not shift.
                binding.voiceUserFrame.visibility = INVISIBLE
            }
            binding.userAvatar.loadCircleImage(ImageSource.FACTORY.fromCachedUrl(livingGiftMsgVo.present?.targetAvatar), width = binding.userAvatar.dpToPx(36), height = binding.userAvatar.dpToPx(36))
        }
    }

    fun updateTitle(data: LiveMsgGiftVo) {
        if (liveMode) {
            if (this.binding.list.isVisible) {
                this.binding.list.visibility = View.INVISIBLE
            }
            if (this.binding.titleText.isInvisible) {
                this.binding.titleText.visibility = View.VISIBLE
            }
            this.binding.titleText.text = context.resources.getString(R.string.eg)

        } else {
            // The recipient list is replaced on every non-live bind, before its size picks the
            // layout.
            mGifViewAdapter.setList(data.toUserList)
            if (mGifViewAdapter.data.size == 8) {// 全麦
                this.binding.titleText.visibility = View.VISIBLE
                this.binding.list.visibility = View.INVISIBLE
                this.binding.titleText.text = "To all on the mic"
            } else if (mGifViewAdapter.data.size == 1) {
                this.binding.titleText.visibility = View.VISIBLE
                this.binding.list.visibility = View.INVISIBLE
                this.binding.titleText.text = "To ${NumberFormatUtils.truncateWithEllipsis(data.toUser?.nickName, 8)}"
            } else {
                // Any other count, including an empty list, shows the avatar row and hides the
                // title.
                this.binding.list.visibility = View.VISIBLE
                this.binding.titleText.visibility = View.INVISIBLE
            }
        }
    }

    // bindData
    fun bindGift(data: LiveMsgGiftVo) {
        // Set before the state switch so every branch, including the recursive call, reads the new
        // gift.
        mData = data
        // In STATE_OUT the slide-out is stopped, the view is put back in place and the gift is
        // bound again as a repeat in STATE_SHOWING.
        when (state) {
            STATE_IDLE -> {
                // A leftover MSG_OUT from an earlier gift would otherwise slide this one out
                // early.
                if (mGifHandler?.hasMessages(MSG_OUT) == true) {
                    mGifHandler?.removeMessages(MSG_OUT)
                }
                syncMultiple()
                updateTitle(data)
                updateUserInfo()
                // After setNumber, the later animateNumber runs from that same value with diff 0
                // and duration 0, so no counting shows.
                if (pendingReset) {
                    pendingReset = false
                    mData?.present?.fastClickCount?.also { fastClickCount ->
                        setNumber(fastClickCount)
                    }
                }
                if (!mEnterState) {
                    startEnterAnimation()
                }
            }
            STATE_OUT -> {
                // Listeners are removed before cancel because cancel fires onAnimationEnd. That
                // would clear mData, go idle and call back for a gift that is being continued.
                outObjectAnimator?.removeAllListeners()
                outObjectAnimator?.cancel()
                mOutState = false
                translationX = start
                alpha = 1f
                state = STATE_SHOWING
                // Runs once more, now in the STATE_SHOWING branch, to refresh the title, effect
                // and count.
                bindGift(data)
            }
            STATE_SHOWING -> {
                syncMultiple()
                updateTitle(data)
                if (mGifHandler?.hasMessages(MSG_OUT) == true) {
                    mGifHandler?.removeMessages(MSG_OUT)
                }
                // The tier comes from the running count: 750 picks level 2, 2500 picks level 4.
                // Below 200, the effect already loaded is kept.
                mData?.present?.fastClickCount?.also { fastClickCount ->
                    if (fastClickCount in 200 until 500) {
                        updateSvga(FAST_CLICK_1, 1)
                    } else if (fastClickCount in 500 until 1000) {
                        updateSvga(FAST_CLICK_2, 2)
                    } else if (fastClickCount in 1000 until 2000) {
                        updateSvga(FAST_CLICK_3, 3)
                    } else if (fastClickCount >= 2000) {
                        updateSvga(FAST_CLICK_4, 4)
                    }
                }
                startScaleAnimation()
            }
        }
    }

    // matchesCurrent
    fun matchesCurrent(data: LiveMsgGiftVo): Boolean {
        // An empty view that is not leaving accepts any gift. A view holding a gift accepts only
        // the same key (key in live mode, gifKey otherwise), even while sliding out. An empty view
        // in STATE_OUT accepts nothing.
        val mDataEmpty = mData == null
        val notOutState = state != STATE_OUT
        if (mDataEmpty && notOutState) {
            return true
        }
        if (!mDataEmpty) {
            return if (liveMode) {
                data.key == mData?.key
            } else {
                data.gifKey == mData?.gifKey
            }
        }
        return false
    }

    // 获取 PendingReset State
    fun isPendingReset(): Boolean {
        return pendingReset
    }

    // 获取 LiveMode State
    fun isLiveMode(): Boolean {
        return liveMode
    }

    // mData is null
    fun isDataEmpty(): Boolean {
        return mData == null
    }

    // 获取 isOutState State
    fun isOutState(): Boolean {
        // Uses state, not mOutState.
        return state == STATE_OUT
    }

    // Cancel All Animation
    fun cancelAll() {
        // After this, queueGift posts nothing because the handler is null, and the enter, scale,
        // out and number calls find no animator to start.
        mEnterObjectAnimator?.cancel()
        mScaleObjectAnimator?.cancel()
        mEnterObjectAnimator?.removeAllListeners()
        mScaleObjectAnimator?.removeAllListeners()
        mEnterObjectAnimator = null
        mScaleObjectAnimator = null
        numberAnimator = null
        outObjectAnimator = null
        mGifCallBack = null
        mGifHandler?.removeCallbacksAndMessages(null)
        mGifHandler = null
    }

    fun startEnterAnimation() {
        mEnterObjectAnimator
            ?.apply {
                // The view counts as idle while sliding in; the scale step moves it to
                // STATE_SHOWING.
                state = STATE_IDLE
                removeAllListeners()
                duration = ENTER_DURATION
                addListener(mEnterAnimator)
            }
            ?.start()
    }

    // RestGift
    fun resetGift() {
        // Parks the banner one screen width to the left and drops every queued message, including
        // the MSG_WAIT loop; the next bind shows its count directly.
        pendingReset = true
        translationX = -mWidthPixels.toFloat()
        mGifHandler?.removeCallbacksAndMessages(null)
        state = STATE_IDLE
        mData = null
    }

    /**
     * Sends the gift to binding.giftView only when it carries a multiple.
     */
    private fun syncMultiple() {
        mData?.let { livingGiftMsgVo ->
            livingGiftMsgVo.present?.let { preset ->
                var totalMultiple = preset.totalMultiple
                val multiple = preset.multiple
                // A missing total is filled from multiple and written back into the gift: multiple
                // 3 with total 0 becomes total 3 and is enqueued, while 0 and 0 enqueues nothing.
                if (totalMultiple == 0 && multiple > 0) {
                    totalMultiple = multiple
                    preset.totalMultiple = totalMultiple
                }
                if (totalMultiple > 0) {
                    binding.giftView.enqueue(preset)
                }
            }
        }
    }

    fun startScaleAnimation() {
        // The counters are shown again here because clearGifState hid them after the previous
        // slide-out.
        if (binding.voiceGifCount.visibility != View.VISIBLE) {
            binding.voiceGifCount.visibility = VISIBLE
        }
        if (binding.voiceCountTitle.visibility != View.VISIBLE) {
            binding.voiceCountTitle.visibility = VISIBLE
        }
        mScaleObjectAnimator
            ?.apply {
                state = STATE_SHOWING
                removeAllListeners()
                // 600 / 4 = 150 ms per pop.
                duration = FAST_DURATION / 4
                // Centre pivot makes the count grow in place, using the width at this moment.
                binding.voiceGifCount.pivotX = binding.voiceGifCount.width / 2f
                binding.voiceGifCount.pivotY = binding.voiceGifCount.height / 2f
                addListener(scaleAnimator)
            }
            ?.run {
                start()
                mData?.present?.apply {
                    // Counts from the currently shown value up to the new fastClickCount.
                    animateNumber(fastClickCount)
                }
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAll()
    }

    // 送礼开始
    fun queueGift(data: LiveMsgGiftVo) {
        // Set at once, so matchesCurrent sees the gift before the handler delivers it.
        mData = data
        // After cancelAll the handler is null, so nothing is posted.
        val msg = mGifHandler?.obtainMessage()
        msg?.apply {
            what = MSG_DATA
            obj = data
            mGifHandler?.sendMessage(msg)
        }
    }

    // startOutAnimation
    fun startOutAnimation() {
        state = STATE_OUT
        outObjectAnimator
            ?.apply {
                removeAllListeners()
                // No duration is set here, so the animator's own default length applies.
                addListener(outAnimator)
            }
            ?.start()
    }

    fun scheduleWait() {
        // Each MSG_WAIT posts another one 500 ms later, until the handler's messages are cleared.
        mGifHandler?.sendEmptyMessageDelayed(MSG_WAIT, WAIT_DELAY)
    }

    fun showView() {
        if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on the main looper, so bindGift and the animations run on the UI thread whatever thread
     * called queueGift. The weak reference lets the view be collected while messages are still
     * queued.
     */
    class GifHandler(mGifView: PkGifView) : Handler(Looper.getMainLooper()) {
        var gifViewRef: WeakReference<PkGifView>? = WeakReference(mGifView)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_DATA -> {
                    if (msg.obj is LiveMsgGiftVo && gifViewRef?.get() != null) {
                        gifViewRef?.get()?.bindGift((msg.obj as LiveMsgGiftVo))
                    }
                }
                MSG_WAIT -> {
                    if (gifViewRef?.get() != null) {
                        gifViewRef?.get()?.scheduleWait()
                    }
                }
                // Slides the banner out; this fires 1500 ms after the last scale animation ended.
                MSG_OUT -> gifViewRef?.get()?.startOutAnimation()
            }
        }

    }

    // Svga
    private fun updateSvga(svgUrl: String, level: Int) {
        // The effect is reloaded only when the tier changes, so repeated binds at one tier keep
        // the running animation; clearGifState resets the level to 0.
        if (level != mClickSvg) {
            mClickSvg = level
            binding.svga.loadSvgaFromUrl(svgUrl)
        }
    }

    val listener = object : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

    /**
     * Last value written to the counter, used as the start of the next count-up.
     */
    private var numberValue: Int = 1

    // 封装方法：启动数字动画
    fun animateNumber(targetNumber: Int) {
        numberAnimator?.setIntValues(numberValue, targetNumber)
        // 目标值差距不小于10时持续150ms，否则为0
        val diff = targetNumber - numberValue
        // From 5 to 30 the diff is 25, so the count runs over 150 ms. From 5 to 12 the diff is 7,
        // so it jumps straight to 12. A lower target also jumps.
        numberAnimator?.duration = if (diff >= 10) FAST_DURATION / 4 else 0
        numberAnimator?.setTarget(this)
        // ObjectAnimator resolves "number" to getNumber and setNumber on this view, so each frame
        // calls setNumber.
        numberAnimator?.setPropertyName("number")
        numberAnimator?.removeAllListeners()
        numberAnimator?.start()
    }

    // Getter and Setter for number (binding.voiceGifCount)
    fun getNumber(): Int {
        return numberValue
    }

    /**
     * Called for each animation frame as well as for direct resets, which keeps numberValue equal
     * to the shown text.
     */
    fun setNumber(value: Int) {
        numberValue = value
        binding.voiceGifCount.text = value.toString() // Update binding.voiceGifCount with the current value
    }


    // Svga level
    var mClickSvg = 0

    // Scale state
    var mScaleState = false

    /**
     * Undoes the per-gift display after the slide-out: it stops the tier effect, hides the
     * counters and, in non-live mode, empties the recipient row.
     */
    private fun clearGifState(key: String?) {
        if (mClickSvg != 0) {
            mClickSvg = 0
            binding.svga?.stopAnimation(true)
        }
        if (binding.voiceGifCount.isVisible) {
            binding.voiceGifCount.visibility = INVISIBLE
        }
        if (binding.voiceCountTitle.isVisible) {
            binding.voiceCountTitle.visibility = INVISIBLE
        }
        if (!liveMode) {
            mGifViewAdapter.data.clear()
            mGifViewAdapter.notifyDataSetChanged()
        }
        // The key may be null if the gift had none or mData was already empty.
        mGifCallBack?.onResult(key)
    }

}
