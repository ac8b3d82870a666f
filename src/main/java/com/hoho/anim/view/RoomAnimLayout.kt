/*
 * Plays gift and face animations as views layered over a room screen. Gift requests from drawGift,
 * onGiftStart and onGiftEnd are queued as runnables in pendingTasks. GiftMessageHandler drains
 * that queue one message at a time on the thread that built the layout. Each task takes a pooled
 * AppSvgaImageView, places it at the send point, loads an image and runs the animator sequence
 * chosen by animType; for drawGift and onGiftStart the end callback later hides the view and hands
 * it back to the pool. Face events become FaceDrawTaskVo frame lists that are sent to
 * FaceDrawHandler on the DRAW_CALC thread, and its results come back through showDrawable and
 * onTaskRemoved, which switch to the main thread to update one image view per sender point.
 * Detaching sets the detached flag, which queued callbacks check before touching views, then
 * empties the queue and pool and quits the draw thread.
 */
package com.hoho.anim.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.anim.task.FaceDrawHandler
import com.android.lib.utils.ScreenUtils
import com.hoho.anim.interfaces.FaceAnimListener
import com.hoho.anim.interfaces.IGiftDraw
import com.hoho.anim.model.FaceAnimVo
import com.hoho.anim.model.FaceDrawTaskVo
import com.hoho.anim.model.FaceFrameVo
import com.hoho.anim.model.FaceResultVo
import com.hoho.anim.model.MyPoint
import com.hoho.anim.utils.AnimationHelper
import gift.GiftAnimVo
import java.lang.ref.WeakReference

class RoomAnimLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RoomBaseAnimLayout(context, attrs, defStyleAttr), IGiftDraw, FaceAnimListener, FaceDrawHandler.FrameListener {


    /**
     * Runs the first pending task for each MSG_GIFT_NEXT message, so queued gifts start in order.
     * Handler() with no looper binds to the looper of the thread that constructs it, here the one
     * running initPool. The weak reference lets the layout be collected while a message is still
     * queued; such a message is then dropped.
     */
    class GiftMessageHandler(view: RoomAnimLayout) : Handler() {
        companion object {
            const val MSG_GIFT_NEXT = 1
        }

        private val layoutRef =  WeakReference<RoomAnimLayout>(view)
        override fun handleMessage(msg: Message) {
            val view = layoutRef.get() ?: return
            if (msg.what == MSG_GIFT_NEXT) {
                val array = view.pendingTasks
                if (array.size > 0) {
                    // The task stays at index 0 while it runs and is removed only afterward, so
                    // gifts enqueued from inside it see a non-empty list and post no second
                    // message.
                    val runnable = array[0]
                    runnable.run()
                    array.removeAt(0)
                }
                // Reposting while work remains keeps a single drain message in flight, which
                // matches callers that post only when the list was empty.
                if (array.size > 0) {
                    sendEmptyMessageDelayed(MSG_GIFT_NEXT, 0)
                }
            }
        }
    }

    private val tag = RoomAnimLayout::class.java.simpleName
    private val maxScale = 1f
    /**
     * Entry and exit animations scale from and to this size; init sets it to 1/3.
     */
    private val minScale: Float
    private var faceWidth = 0
    private var faceHeight = 0

    private  var screenWidth = 0
    private  var screenHeight = 0
    /**
     * 100dp in pixels, set by initPool; it is the entry rise and part of the downward shift of
     * sendPoint.
     */
    private var flyOffset = 0f
    /**
     * 10dp in pixels, computed on first use; lifts the shrunken lucky gift and pads the extra
     * image.
     */
    private val luckGiftOffSet by lazy { ScreenUtils.dpToPxIntOrDefault(dp = 10f) }
    /**
     * Face image views keyed by the sender point's hashCode; setFaceDrawable creates them and
     * nothing here removes them, clearFaceView only blanks them.
     */
    private val faceViews = SparseArray<ImageView>()
    private lateinit var drawThread: HandlerThread
    private lateinit var faceDrawHandler: FaceDrawHandler
    private lateinit var giftMagicHandler: GiftMessageHandler
    private var bulletScreenLayout: RoomGiftBulletScreenLayout? = null

    /**
     * initPool starts the draw thread and both handlers during construction, so they exist before
     * any gift or face call arrives.
     */
    init {
        minScale = 1f / 3f
        initPool(context)
    }


    /**
     * Rises by flyOffset while growing from minScale to getGiftScale, decelerating. It sets no
     * duration; the outer AnimatorSet's duration is applied to it when it is played there.
     */
    private fun buildEntryAnimator(dest: AppSvgaImageView, giftAnimVo: GiftAnimVo): AnimatorSet {
        val move = ObjectAnimator.ofFloat(dest, View.TRANSLATION_Y, 0f, -flyOffset)
        val scaleX = ObjectAnimator.ofFloat(dest, View.SCALE_X, minScale, getGiftScale(giftAnimVo))
        val scaleY = ObjectAnimator.ofFloat(dest, View.SCALE_Y, minScale, getGiftScale(giftAnimVo))
        val animatorSet = AnimatorSet()
        animatorSet.play(move).with(scaleX).with(scaleY)
        animatorSet.interpolator = DecelerateInterpolator()
        return animatorSet
    }

    private fun drawOneGiftOrMagic(
        vo: GiftAnimVo,
        loadSource: (String?, AppSvgaImageView) -> Unit,
        loadEndCallback: (vo: GiftAnimVo, imageView: AppSvgaImageView) -> Unit = { _, _ -> },
        loadWithSuccess: (svgaImageView: AppSvgaImageView) -> Unit = { _ -> }
    ) {
        // sendPoint belongs to the caller's GiftAnimVo and is shifted in place below, so the
        // change stays on the vo.
        val sendPoint = vo.sendPoint
        if(isDetached() || sendPoint == null) return
        val svgaImageView = pool.acquire()
        // Every gift except a repeating fullscreen one starts 1.5 × flyOffset lower. With
        // flyOffset 300px, y grows by 300 + 150 = 450, so after the entry rise of 300 it rests
        // 150px below the unshifted point.
        if(!vo.isRepeat || (vo.isRepeat && !vo.isFullscreen)){
            sendPoint.y += flyOffset.toInt() + (flyOffset / 2).toInt()
        }
        addToParent(svgaImageView, giftWidth, giftHeight, sendPoint)
        // A mode 2 gift with an icon loads iconUrl, unless it is double speed: then it loads name
        // and its receiverPoint moves 8dp down. Every other gift loads name.
        if (!TextUtils.isEmpty(vo.iconUrl) && (vo.mode == 2)) {
            if (vo.isDoubleSpeed()) {
                loadSource(vo.name, svgaImageView)
                if(vo.receiverPoint != null){
                    vo.receiverPoint!!.y += ScreenUtils.dpToPxIntOrDefault(dp = 8f)
                }

            } else {
                loadSource(vo.iconUrl, svgaImageView)
            }
        } else {
            loadSource(vo.name, svgaImageView)
        }
        // Called right after loadSource returns and before any animation starts.
        loadWithSuccess(svgaImageView)
        // Values other than 1 to 4 leave the view placed with no animation started and no end
        // callback.
        when (vo.animType) {
            1 -> {
                playStraightAnimation(vo, svgaImageView, loadEndCallback)
            }
            2 -> {
                playCurveThrowAnimation(svgaImageView, vo, loadEndCallback)
            }
            3 -> {
                playDirectMoveAnimation(vo, svgaImageView, loadEndCallback)
            }
            4 -> {
                playFadeOutAnimation(vo, svgaImageView, loadEndCallback)
            }
        }
    }

    private fun playFadeOutAnimation(
        vo: GiftAnimVo,
        svgaImageView: AppSvgaImageView,
        loadEndCallback: (vo: GiftAnimVo, imageView: AppSvgaImageView) -> Unit
    ) {
        // The outer duration is applied to both steps, so the total is about 2 × duration plus the
        // 200ms delay.
        val animatorSet = AnimatorSet()
        animatorSet.duration = vo.duration
        val moveFadeOut = buildEntryAnimator(svgaImageView, vo)
        // After the entry rise, the gift shrinks from full size to nothing, accelerating.
        val scaleEndX = ObjectAnimator.ofFloat(svgaImageView, View.SCALE_X, getGiftScale(vo), 0f)
        val scaleEndY = ObjectAnimator.ofFloat(svgaImageView, View.SCALE_Y, getGiftScale(vo), 0f)



        val scaleImageAnimatorSet = AnimatorSet()
        scaleImageAnimatorSet.play(scaleEndX).with(scaleEndY)
        scaleImageAnimatorSet.interpolator = AccelerateInterpolator()
        scaleImageAnimatorSet.startDelay = 200
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                loadEndCallback(vo, svgaImageView)
            }
        })
        animatorSet.play(scaleImageAnimatorSet).after(moveFadeOut)
        animatorSet.start()
    }

    private fun playCurveThrowAnimation(
        svgaImageView: AppSvgaImageView, vo: GiftAnimVo, loadEndCallback: (
            vo: GiftAnimVo, imageView: AppSvgaImageView
        ) -> Unit
    ) {
        val sendingPoint = vo.sendPoint
        val receiverPoint = vo.receiverPoint
        val bottomPoint = vo.basePoint
        // Without a receiver or base point there is no throw, so loadEndCallback is called at
        // once to let the view already added by drawOneGiftOrMagic be handled.
        if(isDetached() || sendingPoint == null || receiverPoint == null || bottomPoint == null){
            // When detached, the view is left alone because the detach path already cleared the
            // pool.
            if (!isDetached()) {
                loadEndCallback(vo, svgaImageView)
            }
            return
        }
        // turning point of the throw, kept apart from the gift's own base point
        val turnPoint = Point(bottomPoint.x, bottomPoint.y)
        // The turn sits flyOffset below the base point.
        turnPoint.y += flyOffset.toInt()
        val animatorSet = AnimatorSet()
        animatorSet.duration = vo.duration
        // Offset for the first leg: a sixth of the gift size, since giftWidth / 2 / 3 = giftWidth
        // / 6.
        val initPoint = Point(giftWidth / 2 / 3, giftHeight / 2 / 3)
        // First leg runs from the send point toward the turn while growing from minScale to full
        // size, decelerating.
        val curveP1 = AnimationHelper.createLinePath(initPoint, sendingPoint, turnPoint)
        val curveAnimator = AnimationHelper.pathAnimator(svgaImageView, curveP1)
        val scaleE1X = ObjectAnimator.ofFloat(svgaImageView, View.SCALE_X, minScale, getGiftScale(vo))
        val scaleE1Y = ObjectAnimator.ofFloat(svgaImageView, View.SCALE_Y, minScale, getGiftScale(vo))
        val scaleImageAnimatorSet = AnimatorSet()
        scaleImageAnimatorSet.play(curveAnimator).with(scaleE1X).with(scaleE1Y)
        scaleImageAnimatorSet.interpolator = DecelerateInterpolator()
        // Offset of the turn relative to the send point. For example, send (100, 800) and turn
        // (300, 800) give (200, 0).
        val nextPoint = Point(turnPoint.x - sendingPoint.x, turnPoint.y - sendingPoint.y)
        val curveP2 = AnimationHelper.createLinePath(nextPoint, sendingPoint, receiverPoint)
        val curveFlyAnimator = AnimationHelper.pathAnimator(svgaImageView, curveP2)
        // Second leg heads to the receiver while shrinking back to minScale, accelerating, after a
        // 200ms pause.
        val scaleEndX = ObjectAnimator.ofFloat(svgaImageView, View.SCALE_X, getGiftScale(vo), minScale)
        val scaleEndY = ObjectAnimator.ofFloat(svgaImageView, View.SCALE_Y, getGiftScale(vo), minScale)
        val scaleEndAnimatorSet = AnimatorSet()
        scaleEndAnimatorSet.play(curveFlyAnimator).with(scaleEndX).with(scaleEndY)
        scaleEndAnimatorSet.interpolator = AccelerateInterpolator()
        scaleEndAnimatorSet.startDelay = 200
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                loadEndCallback(vo, svgaImageView)
            }
        })
        // The legs run one after the other, each taking vo.duration.
        animatorSet.play(scaleImageAnimatorSet).before(scaleEndAnimatorSet)
        animatorSet.start()

    }

    private fun playDirectMoveAnimation(
        vo: GiftAnimVo, svgaImageView: AppSvgaImageView, loadEndCallback: (
            vo: GiftAnimVo, imageView: AppSvgaImageView
        ) -> Unit
    ) {
        val sendingPoint = vo.sendPoint
        val receiverPoint = vo.receiverPoint
        val bottomPoint = vo.basePoint
        // Missing points return without calling loadEndCallback, so the placed view keeps its
        // state.
        if(isDetached() || sendingPoint == null || receiverPoint == null || bottomPoint == null){
            return
        }
        val animatorSet = AnimatorSet()
        animatorSet.duration = vo.duration
        val moveFade = buildEntryAnimator(svgaImageView, vo)
        // The path starts at (0, -flyOffset), the same translation the entry animator ends at,
        // then heads for the receiver while shrinking to minScale.
        val moveP1 = AnimationHelper.createLinePath(Point(0, -flyOffset.toInt()), sendingPoint, receiverPoint)
        val curveAnimator = AnimationHelper.pathAnimator(svgaImageView, moveP1)

        val scaleE1X = ObjectAnimator.ofFloat(svgaImageView, View.SCALE_X, getGiftScale(vo), minScale)
        val scaleE1Y = ObjectAnimator.ofFloat(svgaImageView, View.SCALE_Y, getGiftScale(vo), minScale)
        val scale1AnimatorSet = AnimatorSet()
        scale1AnimatorSet.play(curveAnimator).with(scaleE1X).with(scaleE1Y)
        scale1AnimatorSet.interpolator = AccelerateInterpolator()
        scale1AnimatorSet.startDelay = 200
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                loadEndCallback(vo, svgaImageView)
            }
        })
        animatorSet.play(scale1AnimatorSet).after(moveFade)
        animatorSet.start()

    }


    /**
     * Returns 1 for every gift, so gifts grow to their laid-out size.
     */
    private fun getGiftScale(vo: GiftAnimVo): Float {
        return 1f
    }

    private fun getGiftResourceUrl(vo: GiftAnimVo): String? {
        return if (!TextUtils.isEmpty(vo.iconUrl) && (vo.mode == 2)) {
            vo.iconUrl
        } else {
            vo.name
        }
    }


    private fun playStraightAnimation(vo: GiftAnimVo, dest: AppSvgaImageView, loadEndCallback: (
        vo: GiftAnimVo, imageView: AppSvgaImageView
    ) -> Unit){
        val sendingPoint = vo.sendPoint
        val receiverPoint = vo.receiverPoint
        val bottomPoint = vo.basePoint
        if(isDetached() || sendingPoint == null || receiverPoint == null || bottomPoint == null){
            return
        }
        // Only a curved path from sender to receiver, with no scaling; the end callback sits on
        // the path animator itself.
        val curveP1 = AnimationHelper.createCurvePath(sendingPoint, receiverPoint, false)

        val curveAnimator = AnimationHelper.pathAnimator(dest, curveP1)

        curveAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                loadEndCallback(vo,dest)
            }
        })

        val scaleImageAnimatorSet = AnimatorSet()
        // The set supplies the path's duration and an accelerate-then-decelerate pace.
        scaleImageAnimatorSet.duration = vo.duration
        scaleImageAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
        scaleImageAnimatorSet.play(curveAnimator)
        scaleImageAnimatorSet.start()

    }


    private fun initPool(context: Context) {
        screenWidth = ScreenUtils.getScreenWidth().toInt()
        screenHeight = ScreenUtils.getScreenHeight().toInt()
        flyOffset = ScreenUtils.dpToPxOrDefault(dp = 100f)
        faceWidth = ScreenUtils.dpToPxInt(context,46f)
        faceHeight = faceWidth
        // The thread must be started before its looper is read; HandlerThread.getLooper returns
        // null for an unstarted thread.
        drawThread = HandlerThread("DRAW_CALC")
        drawThread.start()
        faceDrawHandler = FaceDrawHandler(drawThread.looper, this, faceWidth, faceHeight)
        // Built here, so it drains the gift queue on the thread constructing this view.
        giftMagicHandler = GiftMessageHandler(this)
        // The bullet screen is a child of this layout, and onGiftPlay positions it.
        bulletScreenLayout = RoomGiftBulletScreenLayout(context)
        addView(bulletScreenLayout)
    }

    private fun sendFaceDrawMessage(vo: FaceDrawTaskVo) {
        // arg1 1 marks a draw and 2 marks a clear in sendFaceClearMessage. what and obj both carry
        // the sender's hashCode, and the task travels as a Serializable under FACE_DRAW.
        val message = Message.obtain()
        message.arg1 = 1
        message.obj = vo.sender.hashCode()
        message.what = vo.sender.hashCode()
        val args = android.os.Bundle()
        args.putSerializable(FaceDrawTaskVo.FACE_DRAW, vo)
        message.data = args
        faceDrawHandler.sendMessage(message)
    }

    private fun sendFaceClearMessage(sender: Point) {
        val message = Message.obtain()
        message.arg1 = 2
        message.obj = sender.hashCode()
        message.what = sender.hashCode()
        val args = android.os.Bundle()
        // The sender is copied into a MyPoint for the bundle, as draw tasks carry a MyPoint
        // sender.
        args.putSerializable(FaceDrawTaskVo.FACE_DRAW, MyPoint(sender.x, sender.y))
        message.data = args
        faceDrawHandler.sendMessage(message)
    }


    /**
     * Shows only the result faces: a single 2000f frame holding every result path joined by
     * commas, so indices [3, 5] give "path3,path5". With no indices the task is sent with no
     * frames. isEspeciallyFace is cleared first.
     */
    override fun onFaceShown(sender: Point, faceResultVo: FaceResultVo, faceAnimVo: FaceAnimVo) {
        val myPoint = MyPoint(sender.x, sender.y)
        faceResultVo.isEspeciallyFace = false
        val task = FaceDrawTaskVo(0, mutableListOf(), myPoint, faceAnimVo, faceResultVo)
        val list = mutableListOf<String>()
        faceResultVo.resultIndices.forEach {
            list.add(faceAnimVo.getFacePath(it))
        }
        val paths = list.joinToString(",")
        if (!TextUtils.isEmpty(paths)) {
            task.frames.add(FaceFrameVo(2000f, paths))
        }
        sendFaceDrawMessage(task)

    }

    override fun onTaskRemoved(faceDrawTask: FaceDrawTaskVo) {
        // The draw thread may call this; views change only on the main thread, found by comparing
        // thread ids.
        if (Looper.getMainLooper().thread.id == Thread.currentThread().id) {
            clearFaceView( faceDrawTask)
        } else {
            post { clearFaceView(faceDrawTask) }
        }
    }

    /**
     * Builds the animation frames 1 to getAnimCount, repeated animRepeatCount times and each
     * animFrame long, followed by one result frame of resultDuration. With count 3 and repeat 2
     * that gives 1,2,3,1,2,3 plus the result, 7 frames. keepLast copies isEspeciallyFace.
     */
    override fun onFaceHidden(sender: Point, faceResultVo: FaceResultVo, faceAnimVo: FaceAnimVo) {
        val myPoint = MyPoint(sender.x, sender.y)
        val task = FaceDrawTaskVo(0, mutableListOf(), myPoint, faceAnimVo, faceResultVo)
        val animFrame = faceAnimVo.getAnimFrameDuration()
        for (time in 0 until faceAnimVo.animRepeatCount) {
            for (index in 0 until faceAnimVo.getAnimCount()) {
                task.frames.add(FaceFrameVo(animFrame, faceAnimVo.getFacePath(index + 1)))
            }
        }
        val result = faceAnimVo.resultDuration
        val list = mutableListOf<String>()
        faceResultVo.resultIndices.forEach {
            list.add(faceAnimVo.getFacePath(it))
        }
        val paths = list.joinToString(",")
        if (!TextUtils.isEmpty(paths)) {
            task.frames.add(FaceFrameVo(result, paths))
        }
        task.keepLast = faceResultVo.isEspeciallyFace
        sendFaceDrawMessage(task)
    }

    override fun keepLastFrame(faceDrawTask: FaceDrawTaskVo) {
    }

    /**
     * Blanks the image but keeps the view attached and in faceViews, so the next face at this
     * sender reuses it.
     */
    private fun clearFaceView(vo: FaceDrawTaskVo) {
        val imageView = faceViews[vo.sender.hashCode()]
        imageView?.setImageDrawable(null)
    }

    /**
     * One view per point hash, created on first use at the point with the face size. Callers run
     * this on the main thread.
     */
    private fun setFaceDrawable(point: MyPoint, drawable: Drawable?) {
        val code = point.hashCode()
        var view = faceViews[code]
        if (view == null) {
            val svgaImageView = pool.acquire()
            addToParent(svgaImageView, faceWidth, faceHeight, Point(point.x, point.y))
            view = svgaImageView
            faceViews.put(code, view)
        }
        view.setImageDrawable(drawable)
    }

    /**
     * FIFO of gift draws drained by GiftMessageHandler; each adder posts a drain message only when
     * it finds the list empty.
     */
    private var pendingTasks: MutableList<Runnable> = ArrayList()

    override fun showDrawable(sender: MyPoint, drawable: Drawable?) {
        if (Looper.getMainLooper().thread.id == Thread.currentThread().id) {
            setFaceDrawable(sender, drawable)
        } else {
            post {
                setFaceDrawable(sender, drawable)
            }
        }
    }


    override fun drawGift(giftVo: GiftAnimVo, addCallback: (GiftAnimVo) -> Unit) {
        if (pendingTasks.isEmpty()) {
            giftMagicHandler.sendEmptyMessage(1)
        }
        pendingTasks.add(Runnable {
            drawOneGiftOrMagic(giftVo, { url, view ->
                if (!isDetached()) {
                    loadImageView(view, url)
                }
            }, { vo, svgaImageView ->
                val imageUrl = giftVo.iconUrl
                // A mode 2 icon that is not a .gif (in any case) is played again at the end
                // through loadSvga, and the next animation hangs off that; any other gift is
                // removed 400ms after its animation ends.
                if (!TextUtils.isEmpty(imageUrl) && giftVo.mode == 2 && !imageUrl!!.endsWith(".gif", true)) {
                    loadSvga(imageUrl,  svgaImageView, true,{
                        // shrink and lift the gift, then show the next animation's image at the receiver
                        svgaImageView.scaleY = 0.45F
                        svgaImageView.scaleX = 0.45F
                        val params = svgaImageView.layoutParams as FrameLayout.LayoutParams
                        // Lifts the gift by luckGiftOffSet through its top margin.
                        params.topMargin = params.topMargin - luckGiftOffSet
                        var extraImage: AppSvgaImageView? = null
                        val nextAnim = vo.nextAnim
                        if (nextAnim != null) {
                            extraImage = pool.acquire()
                            extraImage.alpha = 0f
                            val point = Point()
                            val receiverPoint = giftVo.receiverPoint
                            // Without a receiver, the extra image is centred on the gift view
                            // itself.
                            if (receiverPoint == null) {
                                point.x = svgaImageView.x.toInt() + svgaImageView.width / 2
                                point.y = svgaImageView.y.toInt() + svgaImageView.height / 2
                            } else {
                                point.x = receiverPoint.x
                                point.y = receiverPoint.y
                            }
                            // Raised 6dp above that point and sized giftWidth / 6 + luckGiftOffSet
                            // by giftHeight / 6 + luckGiftOffSet.
                            point.y -= ScreenUtils.dpToPxIntOrDefault(dp = 6f)
                            addToParent(extraImage, giftWidth / 2 / 3 + luckGiftOffSet, giftHeight / 2 / 3 + luckGiftOffSet, point)
                            loadImageView(extraImage, nextAnim.name)
                            AnimationHelper.startEntranceAnimation(extraImage)
                        }
                        // Returned to loadSvga; this is null when there is no next animation.
                        extraImage
                    }, { sourceImage ->
                        if(!isDetached()){
                            // vo is giftVo here, since drawOneGiftOrMagic passes it through. The
                            // next animation is handed on only when imageUrl differs from
                            // lottieUrl.
                            if (vo.nextAnim != null && giftVo.imageUrl != giftVo.lottieUrl) {
                                addCallback(vo.nextAnim!!)
                            }
                            val image = sourceImage
                            if (image != null) {
                                if (image.isAnimating) {
                                    image.stopAnimation()
                                }
                                image.alpha = 0f
                                // The view goes back to the pool only when removeSvgaView returns
                                // true.
                                if (removeSvgaView( image)) {
                                    pool.release(image)
                                }
                            }
                        }

                    })
                } else {
                    postDelayed(
                        {
                            if(!isDetached()){
                                svgaImageView.alpha = 0f
                                if (removeSvgaView(svgaImageView)) {
                                    pool.release(svgaImageView)
                                }
                            }
                        }, 400
                    )
                }
            })
        })
    }

    /**
     * Clears whatever face is shown at the sender; the new result and animation are not used here.
     */
    override fun onFaceResultChanged(
        sender: Point,
        faceResultVo: FaceResultVo?,
        faceAnimVo: FaceAnimVo?
    ) {
        sendFaceClearMessage(sender)
    }


    /**
     * Queued like drawGift; the view is hidden and removed 400ms after its animation ends.
     */
    override fun onGiftStart(vo: GiftAnimVo) {
        if (pendingTasks.isEmpty()) {
            giftMagicHandler.sendEmptyMessage(1)
        }
        pendingTasks.add(Runnable {
            drawOneGiftOrMagic(vo, { url, view ->
                if (!isDetached()) {
                    loadImageView(view, url)
                }
            }, { _, svgaImageView ->
                postDelayed({
                    if (!isDetached()) {
                        svgaImageView.alpha = 0f
                        if (removeSvgaView( svgaImageView)) {
                            pool.release(svgaImageView)
                        }
                    }
                }, 400)
            })
        })
    }


    override fun onGiftPlay(giftAnimVo: GiftAnimVo) {
        bulletScreenLayout?.apply {
            if(layoutParams is FrameLayout.LayoutParams){
                val params = layoutParams as FrameLayout.LayoutParams
                giftAnimVo.basePoint?.let {
                    // The margin is set only while it is still zero or less, so the first gift
                    // with a base point fixes it. Base y 600 and childItemHeight 80 give 560, and
                    // later gifts do not move it.
                    if(params.topMargin <= 0){
                        params.topMargin = it.y - childItemHeight/2
                    }
                }
            }
        }
        bulletScreenLayout?.addGiftAnim(giftAnimVo)
    }

    override fun onGiftEnd(vo: GiftAnimVo) {
        // Gifts without an icon are skipped.
        if (TextUtils.isEmpty(vo.iconUrl)) {
            return
        }
        val task = Runnable {
            // Only loadSource is passed, so the default empty end and success callbacks apply and
            // this code never removes the view.
            drawOneGiftOrMagic(vo, { url, view ->
                if (!isDetached()) {
                    loadSvga(url, view)
                }
            })
        }
        // The empty check must come before add, as in drawGift, or no drain message would be
        // posted.
        if (pendingTasks.isEmpty()) {
            giftMagicHandler.sendEmptyMessage(1)
        }
        pendingTasks.add(task)
    }



    override fun onDetachedFromWindow() {
        // The flag is set first so posted removals and animation callbacks that are already
        // scheduled skip view work. Clearing the queue leaves any pending drain message with
        // nothing to run.
        setDetached(true)
        pendingTasks.clear()
        super.onDetachedFromWindow()
        cache.clear()
        pool.clear()
        // HandlerThread.quit discards the face messages still queued, ending face drawing.
        drawThread.quit()
    }


}
