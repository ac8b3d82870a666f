/*
 * SVGA player view that implements ComponentCallbacks2 so it can receive memory and configuration
 * callbacks. Its memory callbacks only write a debug log, and configuration changes are ignored.
 */
package com.hoho.yy.me.ui.widget

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.hoho.base.ext.logDebug
import com.opensource.svgaplayer.SVGAImageView

open class AppSvgaView : SVGAImageView, ComponentCallbacks2 {
    constructor(context: Context) : this(
        context,
        null,
        0
    )

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onLowMemory() {
        logDebug("onTrimMemory-->onLowMemory")
    }

    /**
     * The level is the platform trim constant and is logged unchanged; nothing is released here.
     */
    override fun onTrimMemory(level: Int) {
        logDebug("onTrimMemory-->$level")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }
}
