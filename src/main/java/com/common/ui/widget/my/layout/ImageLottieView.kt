package com.common.ui.widget.my.layout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

/**
 * Extends the Lottie animation view with two display modes: static normal and focus drawables, or
 * an asset animation that is loaded and played on demand. The view is itself the listener for the
 * loaded composition. loadComposition keeps only one pending load attached at a time, and the load
 * is detached again when the view leaves the window.
 */
class ImageLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), LottieListener<LottieComposition> {

    /**
     * Asset path set by setFileRes; hasFile is true only when it is non-empty.
     */
    private var fileName: String? = null

    val hasFile get() = !TextUtils.isEmpty(fileName)

    /**
     * Drawable ids, where 0 means not set.
     */
    private var normalRes = 0
    private var focusRes = 0

    private var compositionTask: LottieTask<LottieComposition>? = null

    init {
        initAttributes(context, attrs)
        initView(context)
    }

    fun setNormalRes(normalRes: Int) {
        this.normalRes = normalRes
        this.setImageResource(normalRes)
    }

    fun setFocusRes(focusRes: Int) {
        this.focusRes = focusRes
    }

    fun setFileRes(fileName: String?) {
        this.fileName = fileName;
        setAnimation(fileName)
    }

    fun loadComposition() {
        stopAnimation()
        // Detaching from the previous task stops an older load from replacing the new animation
        // when it finishes.
        compositionTask?.removeListener(this)
        compositionTask = LottieCompositionFactory.fromAsset(context, fileName)
        compositionTask?.addListener(this)
    }

    fun stopAnimation() {
        if (isAnimating) {
            cancelAnimation();
        }
    }

    fun showNormal() {
        stopAnimation()

        if (normalRes != 0) {
            setImageResource(normalRes)
        } else {
            // Without a normal drawable, the animation is rewound to its first frame instead.
            progress = 0f
        }
    }

    fun showFocus() {
        // With no focus drawable, the current image is left as it is.
        if (focusRes != 0) {
            setImageResource(focusRes)
        }
    }

    fun setLoop(loop: Int) {
        repeatCount = loop
    }

    override fun onDetachedFromWindow() {
        if (context != null) {
            // Stops a pending load from setting and playing a composition on a detached view.
            compositionTask?.removeListener(this)
        }
        super.onDetachedFromWindow()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {

    }

    private fun initView(context: Context) {

    }

    /**
     * A null result is ignored, leaving the current image.
     */
    override fun onResult(result: LottieComposition?) {
        if (result != null) {
            setComposition(result)
            playAnimation()
        }
    }
}
