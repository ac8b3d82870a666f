package com.module.live.manager

import android.view.View
import android.view.ViewStub

/**
 * 直播界面视图存根持有类，负责管理直播界面各个区域的视图延迟加载
 *
 * 主要功能：
 * - 管理直播界面各个区域的视图存根（ViewStub）
 * - 实现视图的延迟加载机制
 * - 提供各区域视图的统一访问接口
 * - 支持按需加载，避免重复创建视图
 */
class LiveViewStubHolder {
    // 顶部区域视图
    private var topView: View? = null
    // 底部区域视图
    private var bottomView: View? = null
    // 左侧区域视图
    private var leftView: View? = null
    // 右侧区域视图
    private var rightView: View? = null
    // 中央区域视图
    private var centerView: View? = null
    // 覆盖层区域视图
    private var overlayView: View? = null
    // 底部区域视图（另一个）
    private var footerView: View? = null
    // 顶部区域视图（另一个）
    private var headerView: View? = null
    // 浮动元素区域视图
    private var floatView: View? = null

    /**
     * 延迟加载覆盖层视图
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 覆盖层视图
     */
    fun inflateOverlay(stub: ViewStub?): View? {
        // ViewStub.inflate works only once, because the stub removes itself from its parent. A
        // second call throws, so the first result is cached and returned on every later call.
        if (overlayView == null) {
            // A null stub leaves the field null, so a later call with a real stub can still
            // inflate it. Once a view is cached, any stub passed in is ignored.
            overlayView = stub?.inflate()
        }
        return overlayView
    }

    /**
     * 延迟加载左侧区域视图
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 左侧区域视图
     */
    fun inflateLeft(stub: ViewStub?): View? {
        if (leftView == null) {
            leftView = stub?.inflate()
        }
        return leftView
    }

    /**
     * 延迟加载顶部区域视图
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 顶部区域视图
     */
    fun inflateHeader(stub: ViewStub?): View? {
        // Header and top are separate fields, each filled only by its own method.
        if (headerView == null) {
            headerView = stub?.inflate()
        }
        return headerView
    }

    /**
     * 延迟加载底部区域视图
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 底部区域视图
     */
    fun inflateBottom(stub: ViewStub?): View? {
        if (bottomView == null) {
            bottomView = stub?.inflate()
        }
        return bottomView
    }

    /**
     * 延迟加载底部区域视图（另一个）
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 底部区域视图
     */
    fun inflateFooter(stub: ViewStub?): View? {
        // Footer and bottom are likewise cached separately.
        if (footerView == null) {
            footerView = stub?.inflate()
        }
        return footerView
    }

    /**
     * 延迟加载中央区域视图
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 中央区域视图
     */
    fun inflateCenter(stub: ViewStub?): View? {
        if (centerView == null) {
            centerView = stub?.inflate()
        }
        return centerView
    }

    /**
     * 延迟加载浮动元素视图
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 浮动元素视图
     */
    fun inflateFloat(stub: ViewStub?): View? {
        if (floatView == null) {
            floatView = stub?.inflate()
        }
        return floatView
    }

    /**
     * 延迟加载右侧区域视图
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 右侧区域视图
     */
    fun inflateRight(stub: ViewStub?): View? {
        if (rightView == null) {
            rightView = stub?.inflate()
        }
        return rightView
    }

    /**
     * 延迟加载顶部区域视图
     *
     * 如果视图尚未创建，则通过ViewStub inflate方法创建
     *
     * @param stub ViewStub存根
     * @return 顶部区域视图
     */
    fun inflateTop(stub: ViewStub?): View? {
        if (topView == null) {
            topView = stub?.inflate()
        }
        return topView
    }

    /**
     * 检查顶部区域视图是否已加载
     *
     * @return true表示已加载，false表示未加载
     */
    fun isTopInflated(): Boolean {
        // True only after inflateTop received a non-null stub; this check never inflates anything.
        return topView != null
    }

    /**
     * 检查中央区域视图是否已加载
     *
     * @return true表示已加载，false表示未加载
     */
    fun isCenterInflated(): Boolean {
        return centerView != null
    }
}
