package com.common.ui.manager.window

import android.app.Application

/**
 * What the float window classes share: the application, the window's config and the screen size
 * (FloatLifecycleFilter re-reads the size on each configuration change). Written from its callers
 * (FloatWindowManager, FloatDragHelper, FloatLifecycleFilter): only the members they use.
 */
class FloatManager {
    var application: Application? = null
    var config: FloatConfig? = null

    /** Until this is set the lifecycle filter neither moves the window between activities nor starts the overlay. */
    var isInitialized = false

    companion object {
        @JvmField
        val instance = FloatManager()
        @JvmStatic
        fun getInstance() = instance

        var screenWidth = 0
        var screenHeight = 0
        @JvmName("screenWidthOf")
        fun getScreenWidth() = screenWidth
        @JvmName("screenHeightOf")
        fun getScreenHeight() = screenHeight
    }
}
