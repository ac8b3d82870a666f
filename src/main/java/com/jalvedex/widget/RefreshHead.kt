/*
 * Pull-to-refresh header for the SmartRefreshLayout library. It shows a still image while the user
 * pulls down, runs a frame animation while refreshing and stops the animation when the layout goes
 * idle. Drag progress goes from onMoving to a listener list in the companion object. That list is
 * shared by every RefreshHead, so each registered listener hears pulls from any header instance.
 */
package com.jalvedex.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.tuktak.client.R

class RefreshHead @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * The AnimationDrawable that was last started, kept so stopAnimation can stop it. It is null
     * until the first refresh.
     */
    private var animation: AnimationDrawable? = null

    private var imageView: ImageView? = null

    init {
        // inflate with this as the root attaches the layout to this LinearLayout, so findViewById
        // searches the inflated children.
        val view = inflate(getContext(), R.layout.view_refresh_head, this)
        imageView = view.findViewById(R.id.iv_img)
    }


    /**
     * Setting the background first creates a new drawable. stopAnimation then still sees the
     * earlier drawable in animation and stops it before the field is replaced. The new background
     * is stored and started only if it is an AnimationDrawable.
     */
    private fun startAnimation() {
        imageView?.setBackgroundResource(R.drawable.anim_refresh)
        stopAnimation()
        val drawable = imageView?.background
        if (drawable is AnimationDrawable) {
            animation = drawable
            animation?.start()
        }
    }

    /**
     * Does nothing when no animation has been started or when it has already stopped.
     */
    private fun stopAnimation() {
        if (animation != null) {
            if (animation!!.isRunning) {
                animation?.stop()
            }
        }
    }

    override fun getView(): View = this
    override fun isSupportHorizontalDrag(): Boolean = false
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
    override fun setPrimaryColors(vararg colors: Int) {}
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        Log.d("onStateChanged", newState.toString())
        // Only three states act: a pull swaps in a still image, Refreshing starts the animation
        // and None stops it. Every other state is ignored.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                imageView?.setBackgroundResource(R.drawable.ic_refresh0)
            }

            RefreshState.Refreshing -> {
                //开始刷新
                startAnimation()
            }

            RefreshState.None -> {
                //空闲
                stopAnimation()
            }

            else -> {}
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Values above 1 are dropped, so listeners never receive a percent past 1. For example,
        // 0.6 is dispatched and 1.3 is not.
        if (percent <= 1) {
            dispatchPullProgress(
                isDragging,
                percent,
                offset,
                height,
                maxDragHeight
            )
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    companion object {
        /**
         * Static, so it outlives any header and holds strong references to listeners until
         * removeListener is called.
         */
        private val listeners: MutableList<PullProgressListener> = ArrayList()

        fun dispatchPullProgress(
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            height: Int,
            maxDragHeight: Int
        ) {
            // Loops over the list directly, so a listener must not add or remove listeners from
            // inside onPullProgress.
            for (l in listeners) {
                l.onPullProgress(isDragging, percent, offset, height, maxDragHeight)
            }
        }

        fun addListener(l: PullProgressListener) {
            // contains compares with equals, so adding the same listener twice keeps one entry and
            // it is called once per dispatch.
            if (!listeners.contains(l)) {
                listeners.add(l)
            }
        }

        fun removeListener(l: PullProgressListener) {
            // Removing a listener that was never added has no effect.
            if (listeners.contains(l)) {
                listeners.remove(l)
            }
        }
    }

    interface PullProgressListener {
        fun onPullProgress(
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            height: Int,
            maxDragHeight: Int
        )
    }

}
