package com.common.ui.manager.window

/**
 * 标记浮动窗口
 */
interface FloatWindowMarker
