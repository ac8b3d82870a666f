/*
 * Manages two float views: a system overlay (floatView, added through WindowManager) and an
 * embedded view placed into an Activity's content FrameLayout. A non-null windowManager marks the
 * overlay as shown: showWindow builds it only when windowManager is null, and removeWindow clears
 * windowManager, layoutParams and floatView together. startFloatActivity detaches the embedded
 * view and shows the overlay once FloatActivity.checkPermission calls onFloatReady. reattach goes
 * the other way, removing the overlay and adding the embedded view to an activity. initialize must
 * run first, because startFloatActivity dereferences application with !!.
 */
package com.common.ui.manager.window

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * 悬浮窗管理器类，用于管理应用内的悬浮窗功能。
 */
class FloatWindowManager {

    // 是否启用悬浮窗功能（可配置/查询）
    var enabled: Boolean = true

    // 系统窗口管理器，用于操作系统层面的窗口
    private var windowManager: WindowManager? = null
    // 当前悬浮窗的布局参数
    private var layoutParams: WindowManager.LayoutParams? = null

    // 当前悬浮窗视图
    private var floatView: FloatWindowView? = null
    // 嵌入式悬浮窗视图（例如在某个Activity内部）
    private var embeddedView: FloatWindowView? = null

    // 应用上下文
    private var application: Application? = null
    // 悬浮窗配置信息
    private var config: FloatConfig? = null

    // 初始化，从 FloatManager 中获取 application 和配置
    fun initialize() {
        // calculatePosition and updateSize read config through this field, so both fall back to
        // zero margins until this has run.
        application = FloatManager.getInstance().application
        config = FloatManager.getInstance().config
    }

    // 恢复悬浮窗视图
    fun resumeFloatView() {
        // Does nothing while no overlay exists, because removeWindow sets floatView to null.
        floatView?.resume()
    }

    // 显示悬浮窗（系统级）
    private fun showWindow() {
        // Repeated calls skip the setup and only resume the existing overlay.
        if (windowManager == null) {
            // 创建悬浮窗视图
            floatView = FloatWindowView(FloatManager.getInstance().application!!, null, 0, true)
            val config = FloatManager.getInstance().config
            // 获取系统窗口管理器
            windowManager = FloatManager.getInstance().application?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // 创建系统悬浮窗的布局参数
            layoutParams = WindowManager.LayoutParams()
            // Float sizes are truncated toward zero, so 120.7 becomes 120; config!! throws if
            // FloatManager has no config.
            layoutParams!!.width = config!!.initialWidth.toInt()
            layoutParams!!.height = config.initialHeight.toInt()
            // 设置窗口类型（Android 8.0（O）以上）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                layoutParams!!.type = WindowManager.LayoutParams.TYPE_PHONE
            }
            layoutParams!!.format = PixelFormat.RGBA_8888
            // Not focusable keeps key input in the windows behind. Not touch modal lets touches
            // outside the view reach other windows. No limits allows placement partly off screen.
            layoutParams!!.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            layoutParams!!.windowAnimations = 0
            // LEFT|TOP gravity makes layoutParams.x and y offsets from the top-left corner, which
            // the update methods below set directly.
            layoutParams!!.gravity = Gravity.LEFT or Gravity.TOP
            // 添加到系统窗口管理器
            floatView?.let { windowManager?.addView(it, layoutParams) }
            // 显示视图
            floatView?.onShow()
        }
        // 恢复视图
        floatView?.resume()
    }

    // 隐藏浮窗视图
    fun hide() {
        // Affects only the embedded view; the system overlay keeps its visibility.
        if (embeddedView != null) {
            embeddedView!!.visibility = View.GONE
        }
    }

    // 显示浮窗视图
    fun show() {
        if (embeddedView != null) {
            embeddedView!!.visibility = View.VISIBLE
        }
    }

    // 更新拖动视图在窗口内的位置
    fun moveView(x: Float, y: Float) {
        // Moves only the overlay view; the embedded view is never repositioned here.
        if (floatView != null) {
            floatView!!.setPosition(x, y)
        }
    }

    fun moveView(x: Int, y: Int) = moveView(x.toFloat(), y.toFloat())

    // 显示嵌入式悬浮窗（附加到指定 Activity 中）
    fun attachToActivity(activity: Context) {
        // 确保 embeddedView 只创建一次
        if (embeddedView == null) {
            embeddedView = FloatWindowView(FloatManager.getInstance().application!!, null, 0, false).also {
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }

        // 获取宿主 Activity 的根布局
        val parentLayout = findContentLayout(activity)

        // 从旧父容器中移除
        detachFromParent()

        // 若已经在新容器中，不重复添加
        if (embeddedView?.parent != null) return

        // 添加到新的父布局
        parentLayout?.addView(embeddedView)

        // 显示视图
        embeddedView?.onShow()
    }

    /** 找到 content layout，如果 activity == null，返回 null */
    private fun findContentLayout(activity: Context?): FrameLayout? {
        // A non-Activity context fails the cast, and the ClassCastException is turned into null.
        return try {
            (activity as Activity).window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
        } catch (e: Exception) {
            null
        }
    }

    /** 将 embeddedView 从旧的父容器中移除（如果有） */
    private fun detachFromParent() {
        embeddedView?.parent?.let {
            // Both branches call the same removeView; the FrameLayout case is also a ViewGroup.
            when (it) {
                is FrameLayout -> it.removeView(embeddedView)
                is ViewGroup -> it.removeView(embeddedView)
            }
        }
    }

    /** 移除系统窗口视图 */
    private fun removeWindow() {
        // The view is paused before removal, and any removal exception is ignored. The fields are
        // still reset, so the next showWindow builds a fresh overlay.
        if (windowManager != null) {
            floatView?.pause()
            try {
                if (floatView?.parent != null) {
                    windowManager?.removeViewImmediate(floatView)
                }
            } catch (_: Exception) {
            }
            windowManager = null
            layoutParams = null
            floatView = null
        }
    }

    // 重新附加 Activity，清除系统窗口视图并重新布局到新 Activity
    fun reattach(activity: Context) {
        // The overlay is removed before the embedded view is attached, so at most one of them
        // shows after this call.
        removeWindow()
        attachToActivity(activity)
        embeddedView?.resume()
    }

    // 销毁浮窗
    fun destroy() {
        // The embedded view is detached and paused before its reference is dropped; a later
        // attachToActivity creates a new one.
        detachFromParent()
        embeddedView?.pause()
        embeddedView = null
        removeWindow()
    }

    // 计算浮窗的位置（范围在屏幕范围内）
    fun calculatePosition(width: Int, height: Int): Point {
        // Example: screen 1080x1920, size 200x300, marginBottom 16 and marginLeft 16 give x =
        // 1080-200-16 = 864. A lastY of 1800 is clamped to 1920-300-16 = 1604.
        val screenWidth: Int = FloatManager.getScreenWidth()
        val screenHeight: Int = FloatManager.getScreenHeight()

        // 默认吸附到右边
        var x = screenWidth - width - (config?.marginBottom?.toInt() ?: 0)
        // Only a lastX of exactly 0f docks left; with no floatView the comparison is false and x
        // stays on the right.
        if (floatView?.lastX() == 0f) { // 上一次的停靠在左侧
            x = 0
        }
        // y is clamped only at the bottom; it falls back to 0 when there is no floatView.
        var y: Int = floatView?.lastY()?.toInt() ?: 0
        y = if (y > screenHeight - height - (config?.marginLeft?.toInt() ?: 0)) {
            screenHeight - height - (config?.marginLeft?.toInt() ?: 0)
        } else {
            y
        }
        // A lastY of exactly 0f keeps the view at the top, even if the bottom limit above is
        // negative.
        if (floatView?.lastY() == 0f) {
            y = 0
        }
        return Point(x, y)
    }

    // 启动浮窗 Activity（系统窗口），并显示浮窗
    fun startFloatActivity() {
        detachFromParent()

        // showWindow runs only when checkPermission invokes onFloatReady.
        FloatActivity.checkPermission(application!!, object : FloatActivityCallback() {
            override fun onFloatReady() {
                showWindow()
            }
        })
    }

    // 更新系统悬浮窗的 X 位置
    fun updateX(x: Int) {
        // Before showWindow or after removeWindow, layoutParams and windowManager are null, so
        // nothing is updated; layout exceptions are ignored.
        val builder = layoutParams
        builder?.x = x
        try {
            windowManager?.updateViewLayout(floatView, builder)
        } catch (_: Exception) {
        }
    }

    // 更新系统悬浮窗的 Y 位置
    fun updateY(y: Int) {
        val builder = this.layoutParams
        builder?.y = y
        try {
            windowManager?.updateViewLayout(floatView, builder)
        } catch (_: Exception) {
        }
    }

    // 更新系统悬浮窗的位置（X、Y）
    fun updatePosition(x: Int, y: Int) {
        val builder = this.layoutParams
        builder?.x = x
        builder?.y = y
        try {
            windowManager?.updateViewLayout(floatView, builder)
        } catch (_: Exception) {
        }
    }

    // 更新系统悬浮窗的大小
    fun updateSize(width: Int, height: Int) {
        try {
            // The position is computed for the new size before it is applied, and the config's
            // initial size is updated, so a later showWindow starts at this size.
            val point: Point = calculatePosition(width, height)
            floatView?.setSize(width, height)
            floatView?.setPosition(point.x.toFloat(), point.y.toFloat())

            config?.setInitialWidth(width.toFloat())?.setInitialHeight(height.toFloat())
            layoutParams?.width = width
            layoutParams?.height = height
            layoutParams?.x = point.x
            layoutParams?.y = point.y
            windowManager?.updateViewLayout(floatView, layoutParams)
        } catch (_: Exception) {
        }
    }

    /**
     * SingletonHolder is initialized on the first read of instance, so every caller shares one
     * manager.
     */
    companion object {
        // 获取单例实例
        val instance: FloatWindowManager
            get() = SingletonHolder.manager
    }

    // 单例持有者对象
    private object SingletonHolder {
        val manager: FloatWindowManager = FloatWindowManager()
    }
}
