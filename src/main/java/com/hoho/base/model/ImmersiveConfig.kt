/*
 * Mutable status and navigation bar settings, with factory presets; every property has a default,
 * so callers set only what differs.
 */
package com.hoho.base.model

import android.graphics.Color
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R

data class ImmersiveConfig(
    var statusColor: Int = Color.WHITE,
    var statusColorAlpha: Float = 1f,
    var isDarkMode: Boolean = true,
    var isOpen: Boolean = true,
    var istransparent: Boolean = false,
    var navigationBarColor: Int = Color.WHITE
) {
    /** The form CropActivity builds (the tool bar takes its colour from the status colour). */
    constructor(statusColor: Int, statusBarDarkFont: Boolean, toolBarColor: Int) : this(statusColor, isDarkMode = statusBarDarkFont)

    companion object{
        // Colour 0 with alpha 0 makes the status bar fully transparent, with isDarkMode false.
        fun transparent(): ImmersiveConfig {
            return ImmersiveConfig(statusColor = 0, statusColorAlpha = 0f, isDarkMode = false)
        }

        // Identical to transparent() except isDarkMode is true.
        fun transparentDarkMode(): ImmersiveConfig {
            return ImmersiveConfig(statusColor = 0, statusColorAlpha = 0f, isDarkMode = true)
        }

        fun commonDarkMode(): ImmersiveConfig {
            // A single bar_background lookup feeds both status and navigation bar colours; other
            // fields keep their defaults, so isDarkMode stays true.
            val barBgColor = ResourceUtils.getColor(R.color.bar_background)
            return ImmersiveConfig(
                barBgColor,
                navigationBarColor=barBgColor
            )
        }
    }

}
