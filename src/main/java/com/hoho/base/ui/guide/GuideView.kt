/*
 * Draws a mask over the whole view with a shape cut out of it for the current guide step, and
 * turns single taps inside that step's click area into a callback. The attribute-taking
 * constructors read the mask color and set up the touch path, in which onTouch hands events to a
 * GestureDetector whose onSingleTapUp checks each tap against the step's click area. The
 * single-argument constructor skips that setup, so maskColor stays 0 and no touch listener is
 * installed. Step shapes and click areas are in screen coordinates, so drawing and hit testing
 * both shift by the view's on-screen position, which the first onDraw records.
 */
package com.hoho.base.ui.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.jalvedex.R
import app.guide2.GuideInfo

class GuideView : View, View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * Filled in initAttributes, first from the color resource and then overridden by the maskColor
     * attribute when present.
     */
    private var maskColor = 0
    
    /**
     * The view's on-screen x and y, used to translate the canvas and to move tap points into
     * screen space.
     */
    private val screenLocation = IntArray(2)
    
    /**
     * Shared by the mask, the cut-out and the decorations, so each pass sets the xfermode it
     * needs.
     */
    private val maskPaint = Paint()
    
    /**
     * Makes onDraw read the screen position only once, so a later move of the view leaves the
     * stored offset unchanged.
     */
    private var locationCaptured: Boolean = false
    
    private var guideStep: GuideInfo? = null
    
    /**
     * Assigned only in initAttributes.
     */
    private lateinit var gestureDetector: GestureDetector
    
    /**
     * Notified when a single tap lands inside the current step's click area.
     */
    var mOnClickListener: OnGuideClickListener? = null
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(attrs)
    }
    
    private fun drawMask(canvas: Canvas) {
        // Clears any transfer mode left by the previous draw so the mask paints normally.
        maskPaint.setXfermode(null)
        maskPaint.setColor(maskColor)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
    }
    
    private fun drawHighlight(canvas: Canvas) {
        val guideStep = guideStep ?: return
        // Moves screen-space shapes into view space, e.g. with the view at (0, 72) a shape at
        // screen y 200 draws at view y 128.
        canvas.translate(-screenLocation[0].toFloat(), -screenLocation[1].toFloat())
        // Cut the highlighted shape out of the mask, then draw the decorations on top
        maskPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        guideStep.highlightShape()?.draw(canvas, maskPaint)
        // Resets to normal drawing so decorations paint on top instead of cutting further holes.
        maskPaint.setXfermode(null)
        guideStep.decorations()?.forEach {
            it.draw(canvas, maskPaint)
        }
    }
    
    
    /**
     * Reads the mask color with the resource as fallback, then wires this view as its own touch
     * listener and gesture callback.
     */
    private fun initAttributes(attrs: AttributeSet) {
        maskColor = ContextCompat.getColor(context, R.color.guide_mask_color)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuideView)
        maskColor = typedArray.getColor(R.styleable.GuideView_maskColor, maskColor)
        typedArray.recycle()
        maskPaint.isAntiAlias = true
        setOnTouchListener(this)
        gestureDetector = GestureDetector(context, this)
    }
    
    public fun setGuideStep(guideStep: GuideInfo) {
        this.guideStep = guideStep
        // postInvalidate queues the redraw and can be called from any thread.
        postInvalidate()
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!locationCaptured) {
            getLocationOnScreen(screenLocation)
            locationCaptured = true
        }
        drawMask(canvas)
        drawHighlight(canvas)
    }
    
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val guideStep = guideStep ?: return false
        // Tap coordinates are view-local, so the screen offset is added, e.g. a tap at (50, 30) in
        // a view at (0, 72) is tested at (50, 102).
        if (guideStep.clickArea().contains(screenLocation[0] + e.x, screenLocation[1] + e.y)) {
            mOnClickListener?.onGuideClick()
            return true
        }
        return false
    }
    
    /**
     * Returning true claims the gesture so the detector keeps receiving it and can report
     * onSingleTapUp.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }
    
    override fun onShowPress(e: MotionEvent) {
    
    }
    
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }
    
    override fun onLongPress(e: MotionEvent) {
    }
    
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
    
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Without a guide step events are not consumed and pass on to views beneath.
        if (v == this && event != null && guideStep != null) {
            return gestureDetector.onTouchEvent(event)
        }
        return false
    }
    
    interface OnGuideClickListener {
        fun onGuideClick()
    }
}
