package com.common.ui.manager.window

/**
 * Size and margins of the float window, in pixels. initialWidth/initialHeight size the overlay
 * window (FloatWindowManager.updateSize keeps them), width/height the embedded view; marginBottom
 * serves as the horizontal margin and marginLeft as the vertical one (see FloatDragHelper).
 */
class FloatConfig(
    var initialWidth: Float = 0f,
    var initialHeight: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    var marginLeft: Float = 0f,
    var marginBottom: Float = 0f,
) {
    fun setInitialWidth(value: Float): FloatConfig = apply { initialWidth = value }
    fun setInitialHeight(value: Float): FloatConfig = apply { initialHeight = value }
}
