/*
 * Shows a number with an outline by drawing a second, private TextView behind its own text. That
 * inner view uses an asset typeface and a 4 px stroke paint. onMeasure copies the text into it,
 * onLayout and setLayoutParams copy the bounds and params, and onDraw paints it first. Setting
 * number changes the shown text. runWithAnimation animates number through an ObjectAnimator on the
 * "number" property and then runs the most recently passed end callback.
 */
package com.module.live.ui.widget.floatlayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView : AppCompatTextView {
    /**
     * The inner view is never given a parent here, so it is only measured, laid out and drawn
     * through this view's own overrides.
     */
    private var textView: TextView? = null

    constructor(context: Context?) : super(context!!) {
        textView = TextView(context)
        setupTextView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        textView = TextView(context, attrs)
        setupTextView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        textView = TextView(context, attrs, defStyleAttr)
        setupTextView()
    }

    fun setupTextView() {
        val typeface = Typeface.createFromAsset(context.assets, "text/text_num.ttf")
        textView?.typeface = typeface

        // The stroke style makes the inner view draw only the outlines of the glyphs, and this
        // view's own text is painted on top of them.
        textView?.paint.apply {
            this?.strokeWidth = 4f
            this?.style = Paint.Style.STROKE
        }

        textView?.setTextColor(Color.WHITE)
        // The gravity is copied once, at construction, so later gravity changes on this view do
        // not reach the inner view.
        textView?.gravity = gravity
    }

    var number:Int = 1
        set(value) {
            Log.d("setGiftCount", "setNumber---: $value")
            field = value
            // A trailing space is always added, for example 5 shows as "5 ".
            setText("$value ")
        }

    private var animator: ObjectAnimator? = null

    private var endCallback: () -> Unit = {}

    fun runWithAnimation(value:Int?, onAnimationEnd:()->Unit = {}) {
        // The animator and its listener are built only once. The onAnimationEnd passed on the
        // latest call is the one run after the animation.
        endCallback = onAnimationEnd
        if(animator == null){
            animator = ObjectAnimator().apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
            animator?.setTarget(this)
            animator?.setPropertyName("number")

            animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    endCallback.invoke()
                }
            })
        }

        // The animation runs from the current number to the target, and a null target counts as 1.
        animator?.setIntValues(number, value?:1)
        // Only a rise of 10 or more animates over 200 ms. For example, 3 to 20 animates, while 3
        // to 8 or any decrease jumps straight to the end with a duration of 0.
        animator?.duration = if ((value?:1) - number >=10) 200L else 0L
        animator?.start()

    }

          public override  fun onDetachedFromWindow() {
              // Cancelling a running animator also fires onAnimationEnd, so the pending end
              // callback still runs. Clearing the reference makes the next call build a new
              // animator.
              animator?.cancel()
              animator =null
              super.onDetachedFromWindow()
          }


    public override fun onDraw(canvas: Canvas) {
        textView?.draw(canvas)
        super.onDraw(canvas)

    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        textView?.layout(left, top, right, bottom)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The text is copied only when it differs, so a repaint is posted only after a real
        // change.
        if(textView?.text !=text){
            textView?.text = getText()
            postInvalidate()
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        textView?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams( params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        textView?.layoutParams = params
    }


    class IntEvaluator : TypeEvaluator<Int> {
        fun evaluateInt(fraction: Float, start: Int, end: Int): Int {
            // Interpolates linearly and truncates toward zero, for example fraction 0.5 from 3 to
            // 20 gives 3 + 8.5 = 11.5, which becomes 11.
            return (start + fraction * (end - start)).toInt()
        }

        override fun evaluate(fraction: Float, start: Int, end: Int): Int {
            return evaluateInt(fraction, start, end)
        }

    }
}
