// Stands in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 banner over a BaseBannerAdapter with
// auto-play (next page every interval, wrapping round), page clicks, page-change callbacks and lifecycle-driven
// pause/resume. The built-in indicator is not drawn (callers hide it or use their own IndicatorView).
// Short names used by the app's callers: V = setAdapter, l/m = create, M = refreshData, A/f = addData,
// F0/G0 = startLoop/stopLoop, W = setAutoPlay, D0 = setCanLoop, m0 = setInterval, C0 = setScrollDuration,
// l0 = setIndicatorVisibility, d0/e0/f0 = indicator colours / gap / radius, n0 = setLifecycleRegistry,
// O = registerOnPageChangeCallback, p0 = setOnPageClickListener, q0 = setOrientation.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), androidx.lifecycle.LifecycleObserver {

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    private val viewPager = ViewPager2(context)
    private val handler = Handler(Looper.getMainLooper())
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var autoPlay = true
    private var canLoop = true
    private var interval = 3000L

    private val loopTask = object : Runnable {
        override fun run() {
            val count = bannerAdapter?.itemCount ?: 0
            if (count > 1) {
                val next = viewPager.currentItem + 1
                if (next < count) viewPager.currentItem = next
                else if (canLoop) viewPager.setCurrentItem(0, false)
            }
            handler.postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @get:JvmName("data")
    val data: MutableList<T> get() = bannerAdapter?.mList ?: ArrayList()

    fun getData(): MutableList<T> = data

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> = apply { bannerAdapter = adapter }

    fun V(adapter: BaseBannerAdapter<T>) = setAdapter(adapter)

    fun create() = create(null)

    fun create(list: List<T>?) {
        val adapter = bannerAdapter ?: throw NullPointerException("You must set adapter for BannerViewPager")
        viewPager.adapter = adapter
        if (list != null) refreshData(list)
    }

    fun l() = create()

    fun m(list: List<T>?) = create(list)

    fun refreshData(list: List<T>?) {
        val adapter = bannerAdapter ?: return
        if (list !== adapter.mList) {
            adapter.mList.clear()
            if (list != null) adapter.mList.addAll(list)
        }
        adapter.notifyDataSetChanged()
        if (viewPager.adapter == null) viewPager.adapter = adapter
        viewPager.setCurrentItem(0, false)
        startLoop()
    }

    fun M(list: List<T>?) = refreshData(list)

    fun addData(position: Int, item: T) {
        val adapter = bannerAdapter ?: return
        adapter.mList.add(position, item)
        adapter.notifyDataSetChanged()
        startLoop()
    }

    fun A(position: Int, item: T) = addData(position, item)

    fun addData(list: List<T>) {
        val adapter = bannerAdapter ?: return
        adapter.mList.addAll(list)
        adapter.notifyDataSetChanged()
        startLoop()
    }

    fun f(list: List<T>) = addData(list)

    fun startLoop() {
        handler.removeCallbacks(loopTask)
        if (autoPlay && (bannerAdapter?.itemCount ?: 0) > 1) handler.postDelayed(loopTask, interval)
    }

    fun F0() = startLoop()

    fun stopLoop() {
        handler.removeCallbacks(loopTask)
    }

    fun G0() = stopLoop()

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (autoPlay) startLoop() else stopLoop()
    }

    fun W(autoPlay: Boolean) = setAutoPlay(autoPlay)

    fun D0(canLoop: Boolean) {
        this.canLoop = canLoop
    }

    fun m0(interval: Int) {
        this.interval = interval.toLong()
    }

    // Scroll duration and the built-in indicator (visibility, colours, gap, radius): the stand-in draws no
    // built-in indicator and lets ViewPager2 scroll at its own speed, so these are accepted and not used.
    fun C0(scrollDuration: Int) {}

    fun l0(visibility: Int) {}

    fun d0(normalColor: Int, checkedColor: Int) {}

    fun e0(gap: Int) {}

    fun f0(radius: Int) {}

    fun q0(orientation: Int) {
        viewPager.orientation = orientation
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                Lifecycle.Event.ON_RESUME -> startLoop()
                else -> Unit
            }
        })
    }

    fun n0(lifecycle: Lifecycle) = setLifecycleRegistry(lifecycle)

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = viewPager.registerOnPageChangeCallback(callback)

    fun O(callback: ViewPager2.OnPageChangeCallback) = registerOnPageChangeCallback(callback)

    fun setOnPageClickListener(listener: OnPageClickListener?) {
        val adapter = bannerAdapter ?: return
        adapter.pageClickListener = listener?.let { l -> { v: View, position: Int -> l.onPageClick(v, position) } }
    }

    fun p0(listener: OnPageClickListener?) = setOnPageClickListener(listener)

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }
}
