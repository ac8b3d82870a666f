/*
 * Shows one gift banner at a time: a posted gift is bound to the views and slides in from the
 * left, its count pulses and rolls up to the current combo, and after a quiet pause the banner
 * slides out and reports the gift's key through GiftCallback. postData hands the data to
 * GifHandler on the main looper, which calls showGift, and showGift branches on state. A gift
 * shown while entering updates in place, and one shown during the slide-out cancels it and
 * resumes. The listener chain moves state from IDLE to ENTERING (enter end, then count pulse), to
 * LEAVING (delayed MSG_OUT), and back to IDLE (out end). Live mode matches gifts by key and shows
 * a fixed title; otherwise gifKey and a receiver list are used.
 */
package com.module.live.ui.widget.gifView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible

import androidx.recyclerview.widget.LinearLayoutManager

import app.image.ImageSource
import app.ui.binding5.LiveMessageBinding
import com.jalvedex.R
import app.core.AppUtils as ResourceHelper
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.GiftVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.module.live.model.LiveMsgGiftVo
import com.opensource.svgaplayer.SVGADynamicEntity

import gift2.GiftCallback

import java.lang.ref.WeakReference

/**
 * The view moves itself: translationX and alpha are animated on this FrameLayout, while the count
 * pulse and roll animate voiceGifCount and the number property.
 */
class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Goes to ENTERING only in startCountAnimation, to LEAVING in startOutAnimation, and back to
     * IDLE in startEnterAnimation, reset and the exit listener's end; showGift and isSameGift
     * branch on it.
     */
    @Volatile
    var state: Int = STATE_IDLE

    /**
     * 正在进场
     */
    var mEnterState: Boolean = false

    /**
     * 正在出场
     */
    @Volatile
    var mOutState: Boolean = false

    /**
     * Holds the receivers shown in the horizontal messageList when not in live mode; updateTitle
     * fills it and finishGif clears it.
     */
    val mGifViewAdapter: MicSeatAdapter by lazy {
        MicSeatAdapter()
    }

    /**
     * Effect tier now loaded into SVGABg: 0 for none, 1 to 4 for the FAST_CLICK files, so
     * showClickSvg decodes a file only when the tier changes.
     */
    var mClickSvg: Int = 0

    /**
     * 当前礼物信息
     */
    @Volatile
    var mData: LiveMsgGiftVo? = null

    /**
     * 是否解码文件
     */
    private var decodeSvg: Boolean = true

    /**
     * 是否首次显示
     */
    private var resetPending: Boolean = true

    /**
     * Resting translationX of the banner; the enter and exit animators read it once during init,
     * so later changes only affect showGift's LEAVING branch, which snaps back to it.
     */
    var start: Float = 0f

    val mColor by lazy {
        Color.parseColor("#FFFFFF")
    }

    val typeface: Typeface by lazy {
        Typeface.defaultFromStyle(Typeface.BOLD)
    }

    val dynamicEntity by lazy {
        SVGADynamicEntity()
    }

    val textPaint by lazy {
        val textPaint = TextPaint()
        textPaint.setFakeBoldText(true)
        textPaint.setTypeface(typeface)
        textPaint
    }

    /**
     * Receives the finished gift's key from finishGif after each slide-out, letting the caller
     * move on to the next gift.
     */
    var mGifCallBack: GiftCallback? = null

    /**
     * 进场动画
     */
    var mEnterObjectAnimator: ObjectAnimator? = null
    /**
     *  数字变换的缩放动画
     */
    var mScaleObjectAnimator: ObjectAnimator? = null
    /**
     * 出场动画
     */
    var outObjectAnimator: ObjectAnimator? = null
    /**
     * Rolls the number property between counts; target, property and values are set on each
     * animateNumber call, not here.
     */
    private var countAnimator: ObjectAnimator? = null

    // 文件切换svg
    var SVGName :String = "100.svga"
    // 点击事件1 5-10k
    val FAST_CLICK_1 = "svg/fast_click_1.svga"
    // 点击事件2 10k-30k
    val FAST_CLICK_2 = "svg/fast_click_2.svga"
    // 点击事件3  30k-50k
    val FAST_CLICK_3 = "svg/fast_click_3.svga"
    // 点击事件4  >50k
    val FAST_CLICK_4= "svg/fast_click_4.svga"

    /**
     * Set to null by release, after which every safe call on it is a no-op, so postData,
     * sendEnterMessage and the exit timer stop working.
     */
    var mGifHandler: GifHandler? = null
    private var binding: LiveMessageBinding
    private var rootView: View? = null
    private var countView: TextView? = null
    /**
     * Type whose gradient is now applied, starting at 1; updatePresentInfo rebuilds the background
     * only when an incoming gift's type differs from it.
     */
    var presentType = 1
    /**
     * 追加的礼物数据
     */
    var mWinData: MutableList<GiftVo> = mutableListOf()

    /**
     * 数字缩放动画的属性
     */
    val scaleXHolder: PropertyValuesHolder =
        PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.3f, 1f)

    /**
     * Together with scaleXHolder this makes the count dip to 0.8, overshoot to 1.3 and settle at 1
     * in a single pulse.
     */
    val scaleYHolder: PropertyValuesHolder =
        PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.3f, 1f)

    /**
     * 是否是直播间
     */
    private var liveMode: Boolean = true

    /**
     * GifHandler matches the literals 400, 200 and 300, which equal MSG_SHOW_DATA, MSG_OUT and
     * MSG_ENTER_DELAYED, so changing a value here requires changing it there too.
     */
    companion object {
        const val MSG_NONE = 100
        const val MSG_OUT = 200
        const val MSG_ENTER_DELAYED = 300
        const val MSG_SHOW_DATA = 400
        const val MSG_TIMEOUT = 500

        const val STATE_IDLE = 0
        const val STATE_ENTERING = 1
        const val STATE_LEAVING = 2

        const val ENTER_DURATION = 500L
        const val HIDE_DELAY = 1500L
        const val PREPARE_DELAY = 500L
        const val OUT_DURATION = 600L
    }

    val scaleAnimator: AnimatorListenerAdapter =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 缩放动画结束后，延迟发送出场消息
                if (mGifHandler == null || !mGifHandler!!.hasMessages(MSG_OUT)) {
                    // Queues the exit only if none is pending; showGift removes a pending MSG_OUT
                    // before every repeat pulse, so the banner leaves HIDE_DELAY (1500 ms) after
                    // the last pulse.
                    mGifHandler?.sendEmptyMessageDelayed(MSG_OUT, HIDE_DELAY)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }
        }

    val outAnimator: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // The key must be read before mData is cleared below, or finishGif would always report
            // null.
            val key = if (isLiveMode()) {
                mData?.key
            } else {
                mData?.gifKey
            }
            mData = null
            mOutState = false
            state = STATE_IDLE
            // Runs only after state is IDLE and mData is null, so a gift the callback posts from
            // onResult is taken down the IDLE path.
            finishGif(key)
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            mOutState = true
        }
    }

    val mEnterAnimator: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // The count appears and pulses only after the slide-in ends, so it is never seen while
            // the banner is moving.
            mEnterState = false
            // 开始执行数字变更动画，展示进场动画时，不能展示数字
             startCountAnimation()
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // 显示视图
            ensureVisible()
            // While true, showGift's IDLE branch rebinds the views but does not restart the
            // slide-in.
            mEnterState = true
        }
    }

    // 进场背景渐变色
    val colorEnd by lazy {
        // Alpha-prefixed ARGB strings; colorStart and colorEnd form the normal gradient and the
        // magic pair is used for presentType 3.
        Color.parseColor("#1a000000")
    }
    val colorStart by lazy {
        Color.parseColor("#66000000")
    }
    val magicColorEnd by lazy {
        Color.parseColor("#B32B0EB6")
    }
    val magicColorStart by lazy {
        Color.parseColor("#B3C02626")
    }

    /**
     * 当前展示的数量
     * 注意：该字段通过反射修改
     */
    var number: Int = 1
        set(value) {
            // countAnimator calls this setter on every frame, so each intermediate value of the
            // roll is written to the count text.
            field = value
            // 更新ui数量
            binding.voiceGifCount.text = value.toString()
        }

    /**
     * Screen width taken once at construction; the banner is parked and animated at minus this
     * value, fully off the left edge.
     */
    var mWidthPixels = resources.displayMetrics.widthPixels

    init {
        // Inflated with attachToParent true, so the layout becomes this view's child and
        // binding.root is already attached.
        binding = LiveMessageBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        rootView = binding.root
        countView = binding.voiceGifCount
        // 设置RecyclerView 的布局方向为横向
        binding.messageList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.messageList.adapter = mGifViewAdapter
        // If the asset font cannot be loaded, the exception is swallowed and both count texts keep
        // their layout font.
        try {
            val typeface: Typeface =
                Typeface.createFromAsset(context.assets, "text/text_num.ttf")
            binding.voiceGifCount.setTypeface(typeface)
            binding.voiceCountTitle.setTypeface(typeface)
        } catch (e: RuntimeException) {
            // 字体加载失败时使用默认字体
        }

        // Slide-in from one screen width left to start while fading from 0 to 1; the duration and
        // listener are applied in startEnterAnimation.
        mEnterObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", -mWidthPixels.toFloat(), start),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )

        mScaleObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                countView,
                scaleXHolder,
                scaleYHolder
            )

        // Mirror of the enter animator; no duration is set on it here or in startOutAnimation, so
        // it runs with the animator's default length.
        outObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", start, -mWidthPixels.toFloat()),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )
        countAnimator = ObjectAnimator()
        countAnimator?.interpolator = AccelerateDecelerateInterpolator()
        // Created last, because the handler keeps only a weak reference to this view.
        mGifHandler = GifHandler(this)
    }

    class GifHandler(mGifView: GifView) : Handler(Looper.getMainLooper()) {
        /**
         * The weak reference lets delayed messages be delivered without keeping a detached view
         * alive; once the view is collected, the messages do nothing.
         */
        var viewRef: WeakReference<GifView>? = WeakReference(mGifView)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                400 -> {
                    if (msg.obj is LiveMsgGiftVo) {
                        viewRef?.get()?.showGift(msg.obj as LiveMsgGiftVo)
                    }
                }

                200 -> {
                    viewRef?.get()?.startOutAnimation()
                }

                300 -> {
                    // sendEnterMessage posts another MSG_ENTER_DELAYED 500 ms later, so once
                    // started this message keeps repeating until it is removed.
                    viewRef?.get()?.sendEnterMessage()
                }
            }
        }
    }

    fun postData(data: LiveMsgGiftVo) {
        // Set before the message is handled so that isSameGift and isDataEmpty already see the new
        // gift while the message is queued.
        this.mData = data
        val obtainMessage = mGifHandler?.obtainMessage()
        obtainMessage?.apply {
            what = MSG_SHOW_DATA
            obj = data
            mGifHandler?.sendMessage(this)
        }
    }

    fun sendEnterMessage() {
        mGifHandler?.sendEmptyMessageDelayed(MSG_ENTER_DELAYED, PREPARE_DELAY)
    }

    fun startCountAnimation() {
        // 展示数字，进场动画播放完以后再展示
        if (binding.voiceGifCount.visibility != View.VISIBLE) {
            binding.voiceGifCount.visibility = View.VISIBLE
        }
        // 展示数量标题
        if (binding.voiceCountTitle.visibility != View.VISIBLE) {
            binding.voiceCountTitle.visibility = View.VISIBLE
        }
        if (mScaleObjectAnimator == null) {
            return
        }
        // The first pulse is what moves the state to ENTERING, so from now on repeats update in
        // place instead of sliding in again.
        state = STATE_ENTERING

        mScaleObjectAnimator?.removeAllListeners()
        mScaleObjectAnimator?.duration = 150
        // Pivots at the centre so the pulse grows the text around its middle; this depends on the
        // view having been measured.
        binding.voiceGifCount.pivotX = binding.voiceGifCount.width / 2f
        binding.voiceGifCount.pivotY = binding.voiceGifCount.height / 2f

        mScaleObjectAnimator?.addListener(scaleAnimator)
        mScaleObjectAnimator?.start()

        // 数字滚动到当前连击数
        val model = mData
        // Rolls from the number now shown to the gift's fastClickCount, e.g. from 3 to 20.
        if (model != null) {
            model.present?.also { present ->
                animateNumber(present.fastClickCount)
            }
        }
    }

    fun reset() {
        resetPending = true
        // Parks the banner off screen; removing all messages also cancels a pending exit, show or
        // timeout.
        translationX = -mWidthPixels.toFloat()
        mGifHandler?.removeCallbacksAndMessages(null)
        state = STATE_IDLE
        mData = null
    }

    fun startEnterAnimation() {
        if (mEnterObjectAnimator != null) {
            // State stays IDLE throughout the slide-in; it becomes ENTERING only when the count
            // pulse starts.
            state = STATE_IDLE

            // Removing listeners before adding one keeps each reuse of the shared animator to a
            // single end callback.
            mEnterObjectAnimator?.removeAllListeners()
            mEnterObjectAnimator?.duration = ENTER_DURATION
            mEnterObjectAnimator?.addListener(mEnterAnimator)
            mEnterObjectAnimator?.start()
        }
    }

    private fun finishGif(key: String?) {
        // Resetting the tier to 0 makes the next gift decode its effect file again, even when the
        // tier is the same.
        if(mClickSvg != 0){
            mClickSvg = 0
            binding.SVGABg?.J(true)
        }

        if (binding.voiceGifCount.visibility == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the layout size, so the next slide-in does not
            // shift the banner.
            binding.voiceGifCount.setVisibility(View.INVISIBLE)
        }

        if (binding.voiceCountTitle.visibility == View.VISIBLE) {
            binding.voiceCountTitle.setVisibility(View.INVISIBLE)
        }
        if (!liveMode) {
            mGifViewAdapter.data.clear()
            mGifViewAdapter.notifyDataSetChanged()
        }
        // 回调结果
        mGifCallBack?.onResult(key)
    }

    /**
     * LEAVING makes a repeat gift in showGift stop the exit and show again.
     */
    fun startOutAnimation() {
        // Set before start so that a showGift call during the slide-out takes the LEAVING branch.
        state = STATE_LEAVING

        outObjectAnimator?.run {
            removeAllListeners()
            addListener(outAnimator)
            start()
        }
    }

    fun release() {
        // After this the animators and handler stay null, so the view no longer animates or posts
        // messages; onDetachedFromWindow calls it.
        mEnterObjectAnimator?.cancel()
        mScaleObjectAnimator?.cancel()
        mEnterObjectAnimator?.removeAllListeners()
        mScaleObjectAnimator?.removeAllListeners()
        mEnterObjectAnimator = null
        mScaleObjectAnimator = null
        countAnimator = null
        outObjectAnimator = null
        mGifCallBack = null
        mGifHandler?.removeCallbacksAndMessages(null)
        mGifHandler = null
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    /**
     * The state decides the handling. IDLE fills the banner and slides it in. ENTERING, which is
     * set once the count first pulses, updates the effect, title and count in place. LEAVING
     * stops the slide-out, puts the view back in place and shows the gift as a repeat in ENTERING.
     */
    fun showGift(data: LiveMsgGiftVo) {
        // Stored before branching so that every helper below reads this gift through mData.
        this.mData = data
        when (state) {
            STATE_IDLE -> {
                mGifHandler?.also {
                    // Cancels an exit still queued from the previous gift before this gift is
                    // bound.
                    if (it.hasMessages(MSG_OUT)) {
                        mGifHandler?.removeMessages(MSG_OUT)
                    }
                }
                updatePresentInfo()
                updateTitle(data)
                bindUserInfo()
                // 重置后的第一个礼物，直接展示当前连击数
                if (resetPending) {
                    resetPending = false
                    this.mData?.present?.also { present ->
                        val fastClickCount = present.fastClickCount
                        number = fastClickCount
                    }
                }
                if (!mEnterState) {
                    startEnterAnimation()
                }
            }

            STATE_ENTERING -> {
                updatePresentInfo()
                updateTitle(data)
                mGifHandler?.also {
                    if (it.hasMessages(MSG_OUT)) {
                        mGifHandler?.removeMessages(MSG_OUT)
                    }
                }
                // 设置点击特效
                this.mData?.also {
                    it.present?.also { present ->
                        val fastClickCount = present.fastClickCount
                        // Tier chosen from the combo count: 12000 falls in 10000..<30000 and loads
                        // FAST_CLICK_2 as tier 2; below 5000 nothing changes and any effect
                        // already shown stays.
                        when (fastClickCount) {
                            in 5000..<10000 -> {
                                showClickSvg(FAST_CLICK_1,1)
                            }

                            in 10000..<30000 -> {
                                showClickSvg(FAST_CLICK_2,2)
                            }

                            in 30000..<50000 -> {
                                showClickSvg(FAST_CLICK_3,3)
                            }

                            in 50000..Int.MAX_VALUE -> {
                                showClickSvg(FAST_CLICK_4,4)
                            }
                        }
                    }
                }
                startCountAnimation()
            }

            STATE_LEAVING -> {
                // Listeners are removed before cancel so the exit listener's end callback does not
                // run, mData is kept and no finish is reported.
                outObjectAnimator?.removeAllListeners()
                outObjectAnimator?.cancel()
                mOutState = false
                translationX = start
                alpha = 1f
                state = STATE_ENTERING
                // Calls itself once with state now ENTERING, so the gift goes through the in-place
                // update path and restarts the pulse and exit timer.
                showGift(data)
            }
        }
    }

    private fun showClickSvg(name:String ,index:Int) {
        // Counts 6000 and then 8000 are both tier 1, so the file is decoded only once.
        if(index != mClickSvg){
            mClickSvg = index
            binding.SVGABg.decodeFromAssets(name)
        }
    }

    private fun updatePresentInfo() {
        mData?.present?.also { present ->
            // 倍数特效
            var total = present.totalMultiple
            val multiple = present.multiple
            // When only multiple is set, it is copied into totalMultiple, e.g. total 0 and
            // multiple 3 become 3, so the multiplier effect plays.
            if (total == 0 && multiple > 0) {
                present.totalMultiple = multiple
                total = multiple
            }
            if (total > 0) {
                // The sender id is filled in from formUser when the present has none, before the
                // present is handed to gifSvga.
                if (present.userId == null) {
                    present.userId = mData?.formUser?.userId
                }
                binding.gifSvga.playGift(present)
            }
            // 更换背景色
            if (presentType != present.presentType) {
                // 切换梯度色
               if(present.presentType != 3){
                   binding.contentLayout.getShapeBuilder()
                       .setStartColor(colorStart)
                       .setEndColor(colorEnd)
                       .setRadius(ScreenUtils.dpToPx( 26f))
                       .commit()
               }else{
                   binding.contentLayout.getShapeBuilder()
                       .setStartColor(magicColorStart)
                       .setEndColor(magicColorEnd)
                       .setRadius(ScreenUtils.dpToPx( 26f))
                       .commit()
               }
                // Cached only after the gradient is committed, so a type change from 1 to 3
                // repaints once and a run of type-3 gifts does not repaint again.
                presentType = present.presentType
            }
        }
    }

    private fun bindUserInfo(){
        mData?.also { data ->
            val dataGift = data
            // Checks the sender's special user number and its expiry; one branch keeps the default
            // name colour and the other uses user_name_color.
            if (AppUtils.isUserIdMissing(dataGift.specialUserNo, dataGift.specialUserNoExpireTime)){
                // 设置昵称字体颜色
                binding.voiceUserName.applyDefaultTextColor()
            }else{
                // 设置昵称字体颜色
                binding.voiceUserName.setTextColor(ResourceHelper.getColor(R.color.user_name_color))
            }
            binding.voiceUserName.text = data.formUser?.nickName
            // 礼物图标
            binding.voiceIconGift.loadAdjustedImage(
                ImageSource.fromCachedUrl(data.present?.icon),
                width = -1,
                height = -1
            )
            // 用户头像框
            if(!TextUtils.isEmpty(data.formUser?.frameIcon)){
                binding.voiceUserFrame.visibility = VISIBLE
                binding.voiceUserFrame.loadAdjustedImage(
                    ImageSource.fromCachedUrl(data.formUser?.frameIcon),
                    width = -1,
                    height = -1
                )
            }else{
                binding.voiceUserFrame.visibility = INVISIBLE
            }
            // 收礼人头像
            binding.userAvatar.loadCircleImage(
                imageSource = ImageSource.fromCachedUrl(data.present?.targetAvatar),
                height = binding.userAvatar.dpToPx(36),
                width = binding.userAvatar.dpToPx(36),
            )

        }
    }

    fun isSameGift(data: LiveMsgGiftVo): Boolean {
        // With no gift and no exit running, any gift counts as the same, so an idle view accepts
        // the next one. With no gift during an exit the answer is false. Otherwise key or gifKey
        // is compared, depending on liveMode.
        return if (this.mData == null && state != STATE_LEAVING) {
            true
        } else {
            if (this.mData != null) {
                if (liveMode) {
                    data.key == this.mData?.key
                } else {
                    data.gifKey == this.mData?.gifKey
                }
            } else {
                false
            }
        }
    }

    fun animateNumber(num: Int) {
        if (num == 4) {
            countView = null
        }
        val countAnimator = countAnimator ?: return

        // The roll runs from the number now shown to num through the number property.
        countAnimator.setIntValues(number, num)
        // Only jumps of 10 or more animate over 150 ms: 3 to 20 rolls, 3 to 8 sets 8 at once, and
        // a smaller num also jumps at once.
        if (num - number >= 10) {
            countAnimator.duration = 150
        } else {
            countAnimator.duration = 0
        }
        countAnimator.setTarget(this)
        countAnimator.setPropertyName("number")
        countAnimator.removeAllListeners()
        countAnimator.start()
    }

    fun setDecodeSvg(decodeSvg: Boolean) {
        this.decodeSvg = decodeSvg
    }

    fun setData(resetPending: Boolean) {
        // Sets the flag that showGift's IDLE branch reads to show the count directly; reset sets
        // it as well.
        this.resetPending = resetPending
    }

    /**
     * 设置是否是直播间
     */
    fun setLive(live : Boolean){
        // Writes the same field as setLiveMode.
        this.liveMode = live
    }

    /**
     * 发送超时消息
     */
    fun sendTimeoutMessage() {
        // Posted 2000 ms later; reset and release remove it together with the other messages.
        val message = mGifHandler?.obtainMessage()
        message?.apply {
            what = MSG_TIMEOUT
            mGifHandler?.sendMessageDelayed(this, 2000)
        }
    }

    fun ensureVisible() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    /**
     * 设置是否是直播间
     */
    fun setLiveMode(mode: Boolean) {
        liveMode = mode
    }

    /**
     * 是否是直播间
     */
    fun isLiveMode(): Boolean {
        return liveMode
    }

    /**
     *
     * 更新标题
     */
    fun updateTitle(data: LiveMsgGiftVo) {
        if (liveMode) {
            // Live mode always hides the receiver list and shows a text title, which is the magic
            // title for presentType 3.
            if (binding.messageList.visibility == View.VISIBLE) {
                binding.messageList.visibility = View.INVISIBLE
            }
            if (binding.nameText.visibility == View.INVISIBLE) {
                binding.nameText.visibility = View.VISIBLE
            }
            if (data.present?.presentType == 3) {
                binding.nameText.text = context.resources.getString(R.string.magic_gift_title)
            } else {
                binding.nameText.text = context.resources.getString(R.string.gift_title)
            }
        } else {
            // With 8 receivers the title reads to all on the mic, with 1 it names the receiver cut
            // to 8 characters, and any other count, including 0, shows the list.
            mGifViewAdapter.setList(data.toUserList)
            if (mGifViewAdapter.data.size == 8) {
                binding.nameText.visibility = VISIBLE
                binding.messageList.visibility = INVISIBLE
                binding.nameText.text = "To all on the mic"
            } else if(mGifViewAdapter.data.size == 1){
                binding.nameText.visibility = VISIBLE
                binding.messageList.visibility = INVISIBLE
                binding.nameText.text = "To "+ NumberFormatUtils.truncateWithEllipsis(data.toUser?.nickName,8)
            }else{
                binding.messageList.visibility = VISIBLE
                binding.nameText.visibility = INVISIBLE
            }
        }
    }

    fun setSvgVisible(visible: Boolean){
        // Hides or shows both effect players, the tier background and the multiplier player,
        // together.
        binding.SVGABg.isVisible = visible
        binding.gifSvga.isVisible = visible
    }

    fun addWinData(mGiftVo: GiftVo){
        // Only appended here; finishGif does not clear this list.
        mWinData.add(mGiftVo)
    }

    fun isDataEmpty() :Boolean{
        return  mData == null
    }

    fun isLeaving():Boolean{
        return  state == STATE_LEAVING
    }

    fun isResetPending():Boolean{
        return  resetPending
    }

    fun isDecodeSvg():Boolean{
        return  decodeSvg
    }
}
