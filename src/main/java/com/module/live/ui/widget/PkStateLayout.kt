/*
 * Displays the state of a two-sided PK match in a ConstraintLayout inflated from SeatBinding: a
 * mm:ss countdown, title and punishment images, two result icons and several SVGA animations
 * decoded from assets. updatePkInfo is the entry point. It acts once per new pkStatus, storing
 * both PKPart sides, setting countDownNumber and starting the countdown or the win, lose or draw
 * animations. The countdown is a chain of delayed main-looper messages: tickCountDown decrements
 * countDownNumber and posts it, and the handler passes it back to updateCountDown, which shows it
 * and ticks again. Animation listeners and SVGA callbacks chain further steps, and clicks open a
 * user dialog, another room or a report screen for one side.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.binding5.SeatBinding
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.getProcessedUrl
import com.hoho.base.ext.getViewScreenHeight
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.base.ext.logDebug
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.module.live.manager.LiveDialogManager
import com.module.live.model.PKPart
import com.module.live.model.PkInfoVo
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import res.R

/**
 * Properties declared below the init block (the SVGA callbacks, dynamicEntity, timeFormat,
 * countDownStarted, mTempStatus) are initialized only after init has run, so init must not read
 * them.
 */
class PkStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: SeatBinding = SeatBinding.inflateWithParent(
        LayoutInflater.from(context), this, true
    )

    /**
     * mViewScale is an Int, so the mViewScale / 2, / 4 and / 6 terms in the animation offsets use
     * integer division before they are added to float values.
     */
    var mViewScale: Int = dpToPx(70)
    var mWidthPixels: Int = this.getViewScreenWidth()
    var mHeightPixels: Int = this.getViewScreenHeight()

    /**
     * Both sides are set when pkStatus 2 arrives and are read when the prepare animation finishes
     * decoding, to fill in nicknames and avatars; part one is used as the user side and part two
     * as the remote side.
     */
    var mRemotePart: PKPart? = null
    var mUserPart: PKPart? = null
    var mAnimatorOut: ObjectAnimator? = null
    var mAnimatorRight: ObjectAnimator? = null

    /**
     * Copied from part one's result when pkStatus 3 arrives; 1 or 2 selects the punish image in
     * resetCountDown, and anchors replay the prepare animation in onPreparePK only while it is 0.
     */
    var mPkResult: Int = 0
    private var pkResultFlag = false
    private var dialogManager: LiveDialogManager? = null
    /**
     * Chooses the asset on each side: true plays the win asset on the left effect view and the
     * lose asset on the right, false swaps them; it also decides which result icon goes where.
     */
    var win = false
    /**
     * Seconds left; tickCountDown decrements it before posting, so while a tick is pending it is
     * one below the value on screen.
     */
    var countDownNumber: Long = 0L
    var mAnchor: Boolean = false
    private var pkInfo: PkInfoVo? = null
    /**
     * Read once in init and passed as the reporting user's id in onClick.
     */
    private var userId: String? = null

    val mStartSvgName = "svg/prepare_pk.svga"
    val mStartDrawName = "svg/pk_draw.svga"
    val mWinSvgName = "svg/pk_win.svga"
    val mLoseSvgName = "svg/pk_lose.svga"

    /**
     * Created in init and again in onAttachedToWindow after detaching nulled it; every countdown
     * call reaches it through a safe call.
     */
    var mPkStateLayoutHandler: PkStateLayoutHandler? = null

    var textPaint = TextPaint()

    /**
     * Holds the layout only through a WeakReference, so a queued tick does not keep a removed view
     * alive; a message whose layout was collected is dropped.
     */
    class PkStateLayoutHandler(mPkStateLayout: PkStateLayout) : Handler(Looper.getMainLooper()) {
        var layoutRef: WeakReference<PkStateLayout>? = WeakReference(mPkStateLayout)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message.obj carries the value already decremented by tickCountDown, boxed as a Long.
            if (msg.what == countDownMessage) {
                val countDown = msg.obj as Long
                layoutRef?.get()?.updateCountDown(countDown)
            }
        }
    }

    init {
        // The property initializer above has just left this null, so the handler is created here
        // on every construction.
        if (mPkStateLayoutHandler == null) {
            mPkStateLayoutHandler = PkStateLayoutHandler(this)
        }
        // The anchor flag defaults to false when the attribute is missing, and the TypedArray is
        // recycled right after the read.
        context.obtainStyledAttributes(attrs, R.styleable.PkStateLayout).apply {
            mAnchor = getBoolean(R.styleable.PkStateLayout_anchor, false)
            recycle()
        }

        // levelImage visibility is set only here from the attribute; setAnchor later changes only
        // bgImage.
        binding.levelImage?.visibility = if (mAnchor) View.GONE else View.VISIBLE
        setAnchor(mAnchor)
        // The same paint is shared by both nickname StaticLayouts built in mSVGAParserBg.
        textPaint.color = ResourcesCompat.getColor(getResources(), R.color.pk_nickname_text, null)
        textPaint.setTextSize(20f)

        userId = UserManager.getDefault().userId

        // All five views route to onClick, which tells them apart by view id.
        binding.bgImage?.setOnClickListener(this)
        binding.topDivider?.setOnClickListener(this)
        binding.bottomDivider?.setOnClickListener(this)
        binding.levelImage?.setOnClickListener(this)
        binding.wealthImage?.setOnClickListener(this)
    }

    /**
     * loops is set to 1 before each play, so onFinished fires after a single pass and clears the
     * drawable, leaving the view empty.
     */
    val mSVGACallback: SVGACallback = object : SVGACallback {
        override fun onPause() {}
        override fun onFinished() {
            binding.emojiSvga.setImageDrawable(null)
        }

        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }

    /**
     * On decode completion the shared dynamicEntity gets the user side's nickname and avatar under
     * the keys ending in 1 and the remote side's under the keys ending in 2, then the drawable is
     * built and started. A side that is null leaves its keys untouched, so whatever an earlier
     * play set there stays.
     */
    val mSVGAParserBg: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (binding.emojiSvga != null) {
                // Set nickname and portrait for user part
                this@PkStateLayout.mUserPart?.let { mUserPart ->
                    var title = " " + mUserPart.nickName
                    if (title == null) title = ""
                    // A missing portrait becomes an empty string before getProcessedUrl; the
                    // avatar is set only when that returns non-null.
                    var mPortait = mUserPart.portrait
                    if (mPortait == null) mPortait = ""
                    // A space is prepended to the nickname; the user side uses ALIGN_NORMAL while
                    // the remote side uses ALIGN_OPPOSITE.
                    dynamicEntity.setDynamicText(
                        StaticLayout(
                            title,
                            0,
                            title.length,
                            textPaint,
                            0,
                            Layout.Alignment.ALIGN_NORMAL,
                            1.0f,
                            0.0f,
                            false
                        ), "text_nickname1"
                    )
                    val newUrl: String? = mPortait.getProcessedUrl()
                    if (newUrl != null) {
                        dynamicEntity.setDynamicImage(
                            newUrl, "image_avatar1"
                        )
                    }
                }

                // Set nickname and portrait for remote part
                this@PkStateLayout.mRemotePart?.let { mRemotePart ->
                    var title = " " + mRemotePart.nickName
                    if (title == null) title = ""
                    var mPortait = mRemotePart.portrait
                    if (mPortait == null) mPortait = ""
                    val newUrl: String? = mPortait.getProcessedUrl()
                    if (newUrl != null) {
                        dynamicEntity.setDynamicImage(
                            newUrl, "image_avatar2"
                        )
                    }
                    dynamicEntity.setDynamicText(
                        StaticLayout(
                            title,
                            0,
                            title.length,
                            textPaint,
                            0,
                            Layout.Alignment.ALIGN_OPPOSITE,
                            1.0f,
                            0.0f,
                            false
                        ), "text_nickname2"
                    )
                }

                // The drawable is built from dynamicEntity, so names and avatars must be set
                // before this line.
                val drawable = SVGADrawable(videoItem, dynamicEntity)
                binding.emojiSvga.setImageDrawable(drawable)
                binding.emojiSvga.startAnimation()
            }
        }

        override fun onError() {}
    }

    /**
     * showPkResultIcons is called only from here, so the icons appear once the left result
     * animation, started by setWinAndPlay or by the end of the left quit move, has played once.
     */
    val mLeftCallback: SVGACallback = object : SVGACallback {
        override fun onPause() {}
        override fun onFinished() {
            binding.effectSvga.setImageDrawable(null)
            showPkResultIcons()
        }

        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }

    /**
     * Builds a plain drawable with no dynamic entity; the same completion serves both the win and
     * lose assets on the left.
     */
    val mLeftParserBg: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (binding.effectSvga != null) {
                val drawable = SVGADrawable(videoItem)
                binding.effectSvga.setImageDrawable(drawable)
                binding.effectSvga.startAnimation()
            }
        }

        override fun onError() {}
    }

    /**
     * Unlike the left side, finishing the right animation only clears the view.
     */
    val mRightCallback: SVGACallback = object : SVGACallback {
        override fun onPause() {}
        override fun onFinished() {
            binding.bubbleSvga.setImageDrawable(null)
        }

        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }

    val mRightParserBg: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (binding.bubbleSvga != null) {
                val drawable = SVGADrawable(videoItem)
                binding.bubbleSvga.setImageDrawable(drawable)
                binding.bubbleSvga.startAnimation()
            }
        }

        override fun onError() {}
    }

    /**
     * The draw animation ends by showing the draw icon on both result views through
     * refreshPkIcons.
     */
    val mCenterCallback: SVGACallback = object : SVGACallback {
        override fun onPause() {}
        override fun onFinished() {
            binding.avatarSvga.setImageDrawable(null)
            refreshPkIcons()
        }

        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }

    val mCenterParserBg: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (binding.avatarSvga != null) {
                val drawable = SVGADrawable(videoItem)
                binding.avatarSvga.setImageDrawable(drawable)
                binding.avatarSvga.startAnimation()
            }
        }

        override fun onError() {}
    }

    /**
     * One entity is shared by every prepare play; its keys are overwritten in place and never
     * cleared in this class.
     */
    val dynamicEntity = SVGADynamicEntity()
    /**
     * Pads minutes and seconds to two digits.
     */
    private var timeFormat = DecimalFormat("00")
    /**
     * Written only by setCountDownNumber and resetState and read only by isCountDownStarted; the
     * countdown methods here do not check it.
     */
    private var countDownStarted = true

    /**
     * Last pkStatus handled by updatePkInfo; -1 matches no status, so the first info after
     * construction or resetState is processed.
     */
    var mTempStatus: Int = -1

    companion object {
        /**
         * The what code tagged on every tick message and the only one handleMessage acts on.
         */
        val countDownMessage = 1000
    }

    private fun refreshPkIcons() {
        binding.micImage.visibility = VISIBLE
        binding.frameImage.visibility = VISIBLE
        binding.micImage.setImageResource(R.drawable.ic_pk_draw)
        binding.frameImage.setImageResource(R.drawable.ic_pk_draw)
    }

    fun isCountDownStarted(): Boolean {
        return countDownStarted
    }

    /**
     * Sets the countdown-started flag; it does not touch countDownNumber.
     */
    fun setCountDownNumber(countDown: Boolean) {
        this.countDownStarted = countDown
    }

    val isPkResult: Boolean
        get() = pkResultFlag

    fun setPKResult(pkResult: Boolean) {
        this.pkResultFlag = pkResult
    }

    /**
     * Fires when the frameImage move in startLeftQuitAnimation ends and starts the left result
     * animation.
     */
    var mAnimatorOutListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            playLeftSvga()
        }
    }

    /**
     * Fires when the micImage move ends and starts the right result animation.
     */
    var mRightAnimatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            logDebug(this, "mRightAnimatorListener-->")
            playRightSvga()
        }
    }

    /**
     * The asset is chosen from win at call time, so win must be set before this runs.
     */
    fun playLeftSvga() {
        binding.effectSvga.loops = 1
        binding.effectSvga.setCallback(mLeftCallback)
        SVGAParser.shareParser().decodeFromAssets(
            if (win) mWinSvgName else mLoseSvgName,
            mLeftParserBg
        )
    }

    fun playRightSvga() {
        binding.bubbleSvga.loops = 1
        binding.bubbleSvga.setCallback(mRightCallback)
        SVGAParser.shareParser().decodeFromAssets(
            if (win) mLoseSvgName else mWinSvgName,
            mRightParserBg
        )
    }

    /**
     * Moves frameImage back from an offset of (W/4 - S/2, height/2 - S) at double size to rest at
     * normal size; with W = 1080 and S = 210 the start X is 270 - 105 = 165. No duration is set,
     * so ObjectAnimator's 300 ms default applies, and no listener is attached.
     */
    fun reverseResumeAnimation() {
        logDebug(this, "onQuitAnimation---------->" + this.height)
        val animationHolder: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("translationX", mWidthPixels / 4f - mViewScale / 2, 0f)
        val animationHolder1: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("translationY", this.height / 2f - mViewScale, 0f)
        val animationHolder2: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("ScaleX", 2f, 1f)
        val animationHolder3: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("ScaleY", 2f, 1f)
        mAnimatorOut = ObjectAnimator.ofPropertyValuesHolder(
            binding.frameImage, animationHolder, animationHolder1, animationHolder2, animationHolder3
        )
        if (mAnimatorOut != null) {
            mAnimatorOut?.removeAllListeners()
            mAnimatorOut?.start()
        }
    }

    /**
     * Restores the flags and result and cancels any pending tick, so the next updatePkInfo is
     * handled as a new status; no view is changed.
     */
    fun resetState() {
        countDownStarted = true
        pkResultFlag = false
        mPkResult = 0
        mTempStatus = -1
        mPkStateLayoutHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Called by the handler with the decremented value; a negative value ends the chain without
     * changing the text. Example: with countDownNumber 2 the text reads 00:02, 00:01, 00:00, then
     * -1 arrives and nothing more is posted.
     */
    fun updateCountDown(countDown: Long) {
        if (countDown >= 0) {
            binding.nameText.text = formatCountDown(countDown)
            tickCountDown()
        }
    }

    /**
     * Does not cancel pending ticks itself; in updatePkInfo's status 3 path resetCountDown has
     * already done so.
     */
    fun showCountDownText() {
        logDebug(this, "onPKEnShowDown-->$countDownNumber")
        binding.nameText.text = formatCountDown(countDownNumber)
        tickCountDown()
    }

    /**
     * Hours are dropped: 125 gives minute 2 and second 5, "02:05", and 3725 gives minute 62 % 60 =
     * 2, also "02:05".
     */
    private fun formatCountDown(time: Long): String {
        val minute = time / 60 % 60
        val second = time % 60
        return timeFormat.format(minute) + ":" + timeFormat.format(second)
    }

    /**
     * Cancels pending ticks, switches the title to the punish image and freezes the text at 00:00;
     * mPkResult must already hold the new result, since 1 or 2 picks ic_pk_punish and anything
     * else ic_pk_no_punish.
     */
    fun resetCountDown() {
        mPkStateLayoutHandler?.removeCallbacksAndMessages(null)
        binding.hostImage.setImageResource(R.drawable.ic_pk_punish_title)
        binding.muteImage.visibility = View.VISIBLE
        if (mPkResult == 1 || mPkResult == 2) {
            binding.muteImage.setImageResource(R.drawable.ic_pk_punish)
        } else {
            binding.muteImage.setImageResource(R.drawable.ic_pk_no_punish)
        }
        binding.nameText.text = "00:00"
    }

    /**
     * The flag also decides what onPreparePK does and whether updatePkInfo ticks when the status
     * has not changed.
     */
    fun setAnchor(anchor: Boolean) {
        this.mAnchor = anchor
        this.binding.bgImage?.visibility = if (anchor) View.GONE else View.VISIBLE
    }

    /**
     * May be null, in which case the two user-info clicks do nothing.
     */
    fun setDialogManager(dialogManager: LiveDialogManager?) {
        this.dialogManager = dialogManager
    }

    /**
     * Reverse of the micImage move, from (-(W/3) + S/2 + S/6, height/2 - S) at double size back to
     * rest; with W = 1080 and S = 210 the start X is -360 + 105 + 35 = -220. The animator is kept
     * only in a local variable.
     */
    fun startRightQuitAnimation() {
        logDebug(this, "onQuitAnimation---------->" + this.height)
        val animationHolder: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("translationX", -(mWidthPixels / 3f) + mViewScale / 2 + mViewScale / 6, 0f)
        val animationHolder1: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("translationY", this.height / 2f - mViewScale, 0f)
        val animationHolder2: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("ScaleX", 2f, 1f)
        val animationHolder3: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("ScaleY", 2f, 1f)
        val animatorRight =
            ObjectAnimator.ofPropertyValuesHolder(
                binding.micImage, animationHolder, animationHolder1, animationHolder2, animationHolder3
            )
        animatorRight.removeAllListeners()
        animatorRight.start()
    }

    /**
     * Runs two 500 ms moves at once, frameImage right and down and micImage left and down, both
     * doubling in size; each listener starts its side's result animation when its move ends. With
     * W = 1080 and S = 210, frameImage ends at X = 270 - 105 + 35 = 200 and micImage at X = -360 +
     * 105 + 52 = -203, both at Y = height/2 - 210 + 35.
     */
    fun startLeftQuitAnimation() {
        logDebug(this, "onQuitAnimation---------->" + this.height)
        var animationHolder: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("translationX", 0f, mWidthPixels / 4f - mViewScale / 2 + mViewScale / 6)
        var animationHolder1: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("translationY", 0f, this.height / 2f - mViewScale + mViewScale / 6)
        var animationHolder2: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("ScaleX", 1f, 2f)
        var animationHolder3: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("ScaleY", 1f, 2f)
        mAnimatorOut = ObjectAnimator.ofPropertyValuesHolder(
            binding.frameImage, animationHolder, animationHolder1, animationHolder2, animationHolder3
        )
        if (mAnimatorOut != null) {
            mAnimatorOut!!.duration = 500
            // Clearing before adding leaves each animator with exactly one listener.
            mAnimatorOut!!.removeAllListeners()
            mAnimatorOut!!.addListener(mAnimatorOutListener)
            mAnimatorOut!!.start()
        }
        animationHolder =
            PropertyValuesHolder.ofFloat("translationX", 0f, -(mWidthPixels / 3f) + mViewScale / 2 + mViewScale / 4)
        animationHolder1 = PropertyValuesHolder.ofFloat("translationY", 0f, this.height / 2f - mViewScale + mViewScale / 6)
        animationHolder2 = PropertyValuesHolder.ofFloat("ScaleX", 1f, 2f)
        animationHolder3 = PropertyValuesHolder.ofFloat("ScaleY", 1f, 2f)
        mAnimatorRight = ObjectAnimator.ofPropertyValuesHolder(
            binding.micImage, animationHolder, animationHolder1, animationHolder2, animationHolder3
        )
        if (mAnimatorRight != null) {
            mAnimatorRight!!.duration = 500
            mAnimatorRight!!.removeAllListeners()
            mAnimatorRight!!.addListener(mRightAnimatorListener)
            mAnimatorRight!!.start()
        }
    }

    /**
     * The left view gets the win icon when win is true; the two views always show opposite icons.
     */
    fun showPkResultIcons() {
        binding.frameImage.visibility = VISIBLE
        binding.micImage.visibility = VISIBLE
        if (win) {
            binding.frameImage.setImageResource(R.drawable.ic_pk_win)
            binding.micImage.setImageResource(R.drawable.ic_pk_lose)
        } else {
            binding.frameImage.setImageResource(R.drawable.ic_pk_lose)
            binding.micImage.setImageResource(R.drawable.ic_pk_win)
        }
    }

    /**
     * Anchors play the prepare animation only while mPkResult is 0, while other viewers always do;
     * both branches hide the three icons, set the title image and decode the prepare asset with
     * the name-filling completion.
     */
    fun onPreparePK() {
        logDebug(this, "准备执行onPreparePK-->$mAnchor")
        if (mAnchor) {
            if (mPkResult == 0) {
                binding.frameImage.visibility = INVISIBLE
                binding.micImage.visibility = INVISIBLE
                binding.muteImage.visibility = INVISIBLE
                binding.hostImage.setImageResource(R.drawable.ic_pk_title)
                binding.emojiSvga.loops = 1
                binding.emojiSvga.setCallback(mSVGACallback)
                SVGAParser.shareParser().decodeFromAssets(
                    mStartSvgName,
                    mSVGAParserBg
                )
            }
        } else {
            binding.frameImage.visibility = INVISIBLE
            binding.micImage.visibility = INVISIBLE
            binding.muteImage.visibility = INVISIBLE
            binding.hostImage.setImageResource(R.drawable.ic_pk_title)
            binding.emojiSvga.loops = 1
            binding.emojiSvga.setCallback(mSVGACallback)
            SVGAParser.shareParser().decodeFromAssets(
                mStartSvgName,
                mSVGAParserBg
            )
        }
    }

    /**
     * Decrements first and posts the new value one second later; the handler returns it to
     * updateCountDown, which calls this again, so the chain keeps going until the value drops
     * below zero.
     */
    fun tickCountDown() {
        val message = Message.obtain()
        countDownNumber--
        val countDown = countDownNumber
        message.what = countDownMessage
        message.obj = countDown
        mPkStateLayoutHandler?.sendMessageDelayed(message, 1000)
    }

    /**
     * Plays both result animations straight away without the quit moves; the end of the left one
     * still shows the result icons.
     */
    fun setWinAndPlay(win: Boolean) {
        this.win = win
        playLeftSvga()
        playRightSvga()
    }

    /**
     * pkInfoVo is stored even if its status repeats or is null, so clicks see the latest data; a
     * null status does nothing else.
     */
    fun updatePkInfo(
        pkInfoVo: PkInfoVo?,
        pkStatusChanged: Boolean = true,
        remainTimeEnabled: Boolean = false
    ) {
        pkInfo = pkInfoVo
        pkInfoVo?.pkStatus?.let {
            // The same status arriving again returns early, so repeated updates do not restart the
            // animations or the countdown.
            if (it == mTempStatus) {
                return
            }
            mTempStatus = it
            when (it) {
                // Result 1 or 2 plays the win or lose animations and 3 the draw animation, each
                // followed by the countdown from pkRemainTime; any other result leaves 00:00 with
                // no tick scheduled. Example: result 2 with pkRemainTime 90 sets win false, plays
                // both sides, shows 01:30 and starts ticking.
                3 -> {
                    logDebug(this, "惩罚中-->")
                    logDebug(this, "惩罚时间-->" + pkInfoVo.pkRemainTime)
                    // Must be set before resetCountDown, which reads it to pick the punish image.
                    mPkResult = pkInfoVo.pkPartOne?.result ?: 0
                    resetCountDown()
                    countDownNumber = pkInfoVo.pkRemainTime ?: 0L
                    when (pkInfoVo.pkPartOne?.result) {
                        1 -> {
                            setWinAndPlay(true)
                            showCountDownText()
                        }
                        2 -> {
                            setWinAndPlay(false)
                            showCountDownText()
                        }
                        3 -> {
                            playPrepareSvga()
                            showCountDownText()
                        }
                    }
                }
                // Records both sides for the prepare animation's names and avatars, then sets the
                // countdown.
                2 -> {
                    logDebug(this, "进入Pk-->")
                    mRemotePart = pkInfoVo.pkPartTwo
                    mUserPart = pkInfoVo.pkPartOne
                    // A changed status always counts down from pkRemainTime; otherwise the caller
                    // chooses pkRemainTime or pkTime, and only anchors start ticking, so for other
                    // viewers the text stays as it was.
                    if (pkStatusChanged) {
                        countDownNumber = pkInfoVo.pkRemainTime ?: 0
                        resumeCountDown()
                    } else {
                        logDebug(this, "pkRemainTime-->" + pkInfoVo.pkRemainTime)
                        logDebug(this, "pkInfoVo-pkTime-->" + pkInfoVo.pkTime)
                        countDownNumber = if (remainTimeEnabled) {
                            pkInfoVo.pkRemainTime ?: 0
                        } else {
                            pkInfoVo.pkTime ?: 0
                        }
                        if (mAnchor) {
                            resumeCountDown()
                        }
                    }
                    logDebug(this, "pkTime--->$countDownNumber")
                }
                // Statuses 1 and 0 only log, but mTempStatus has still been updated above.
                1 -> {
                    logDebug(this, "Pk准备中-->")
                }
                0 -> {
                    logDebug(this, "未pk-->")
                }
            }
        }
    }

    /**
     * Cancelling pending ticks first keeps a single chain running; each extra chain would also
     * decrement the shared countDownNumber, making the text fall faster than once a second.
     */
    fun resumeCountDown() {
        mPkStateLayoutHandler?.removeCallbacksAndMessages(null)
        binding.muteImage.visibility = INVISIBLE
        binding.nameText.text = formatCountDown(countDownNumber)
        tickCountDown()
    }

    /**
     * Plays the draw asset on avatarSvga; its end shows the draw icon on both sides.
     */
    fun playPrepareSvga() {
        binding.avatarSvga.loops = 1
        binding.avatarSvga.setCallback(mCenterCallback)
        SVGAParser.shareParser().decodeFromAssets(
            mStartDrawName,
            mCenterParserBg
        )
    }

    /**
     * Every branch acts on the info stored by the last updatePkInfo; before any arrives, clicks do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.seatTopDivider -> {
                pkInfo?.pkPartOne?.let {
                    dialogManager?.showPkUserInfoDialog(it)
                }
            }
            R.id.seatBottomDivider -> {
                pkInfo?.pkPartTwo?.let {
                    dialogManager?.showPkUserInfoDialog(it)
                }
            }
            // Opens part two's room only when it has a roomId, then removes a cached bundle entry.
            R.id.seatBgImage -> {
                if (pkInfo?.pkPartTwo != null) {
                    pkInfo?.pkPartTwo?.roomId?.let {
                        AppRouter.LiveRouter.openLiveRoom(roomId = it)
                        AppUtils.removeCachedBundle("Switch_Button")
                    }
                }
            }
            // The return inside let leaves onClick when part one has no userId; the current user's
            // id is passed as businessDataId.
            R.id.seatLevelImage -> {
                userId?.let {
                    val toUserId = pkInfo?.pkPartOne?.userId ?: return
                    AppRouter.openReport(
                        businessDataId = it,
                        toUserId = toUserId.toString(),
                        complaintGroup = 1
                    )
                }
            }
            // Same report flow, aimed at part two's userId.
            R.id.seatWealthImage -> {
                userId?.let {
                    val toUserId = pkInfo?.pkPartTwo?.userId ?: return
                    AppRouter.openReport(
                        businessDataId = it,
                        toUserId = toUserId.toString(),
                        complaintGroup = 1
                    )
                }
            }
        }
    }

    /**
     * Restores the handler nulled on detach; a countdown stopped by detaching is not resumed here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mPkStateLayoutHandler == null) {
            mPkStateLayoutHandler = PkStateLayoutHandler(this)
        }
    }

    override fun onDetachedFromWindow() {
        // The handler is created again in onAttachedToWindow, so a countdown started after the
        // view is attached again advances.
        mPkStateLayoutHandler?.removeCallbacksAndMessages(null)
        // While the handler is null, tickCountDown still decrements countDownNumber but posts
        // nothing.
        mPkStateLayoutHandler = null
        super.onDetachedFromWindow()
    }
}
