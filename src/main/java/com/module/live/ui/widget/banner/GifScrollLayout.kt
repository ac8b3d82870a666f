/*
 * A ViewFlipper that builds one child per adapter item and flips through them on a timer. XML
 * attributes set the flip interval and, when useCustomDuration is true, the in and out animation
 * length. setAdapter registers GifScrollObserver, whose onChanged rebuilds all children through
 * populateViews, which then restarts flipping.
 */
package com.module.live.ui.widget.banner

import android.content.Context
import android.content.res.TypedArray
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ListAdapter
import android.widget.ViewFlipper
import res.R
import java.util.Objects

/**
 *  自定义[ViewFlipper]实现无限轮播的效果
 */
class GifScrollLayout : ViewFlipper {
    private val adapterObserver =
        GifScrollObserver(this)
    private var useCustomDuration = false
    private var flipInterval = 2000
    private var adapter: ListAdapter? = null
    private var animDuration = 500

    /**
     * Constructs scroll layout
     *
     * @param context Context object
     */
    constructor(context: Context) : this(context, null) {}

    /**
     * Constructs scroll layout
     *
     * @param context Context object
     * @param attrs   Set of attributes
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    /**
     * The defaults are a 2000 ms flip interval and 500 ms animations. animDuration from XML
     * applies only when useCustomDuration is true; otherwise gif_scroll_in and gif_scroll_out keep
     * their own durations. The TypedArray is recycled right after its values are read.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        val attributes: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.GifScrollLayout
        )
        animDuration = attributes.getInt(
            R.styleable.GifScrollLayout_animDuration,
            animDuration
        )
        useCustomDuration =
            attributes.getBoolean(R.styleable.GifScrollLayout_useCustomDuration, false)
        flipInterval = attributes.getInt(
            R.styleable.GifScrollLayout_flipInterval,
            flipInterval
        )
        attributes.recycle()
        setFlipInterval(flipInterval)
        val inAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.gif_scroll_in)
        val outAnim: Animation = AnimationUtils.loadAnimation(
            context,
            R.anim.gif_scroll_out
        )
        if (useCustomDuration) {
            inAnim.duration = animDuration.toLong()
            outAnim.duration = animDuration.toLong()
        }
        inAnimation = inAnim
        outAnimation = outAnim
    }

    fun setAdapter(adapter: ListAdapter) {
        // Removes the old adapter's observer first, so only the current adapter's changes trigger
        // a rebuild.
        if (this.adapter != null) {
            this.adapter!!.unregisterDataSetObserver(adapterObserver)
        }
        this.adapter = adapter
        adapter.registerDataSetObserver(adapterObserver) //注册观察者
        populateViews()
    }

    private fun populateViews() {
        // A null or empty adapter returns early, leaving the current children and flipping as they
        // were. Otherwise every child is replaced with a fresh view, with no reuse, and a null
        // view from getView throws NullPointerException.
        if (adapter == null) return
        if (adapter!!.count == 0) return
        removeAllViews()
        for (i in 0 until adapter!!.count) {
            val view: View? = adapter!!.getView(i, null, this)
            val checkedView: View = Objects.requireNonNull(view, "View can't be null")!!
            addView(checkedView)
        }
        startFlipping()
    }

    /*
    * 数据更新后填充view
    *
    * */
    private class GifScrollObserver(private val layout: GifScrollLayout) : DataSetObserver() {
        override fun onChanged() {
            layout.populateViews()
        }
    }
}
