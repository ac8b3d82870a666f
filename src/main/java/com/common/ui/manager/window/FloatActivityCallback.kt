/*
 * Base callback: subclasses must implement onFloatReady, while onStart does nothing by default.
 */
package com.common.ui.manager.window

internal abstract class FloatActivityCallback {

    /**
     * 当Activity准备好时调用
     */
    abstract fun onFloatReady()

    /**
     * 当Activity开始时调用
     */
    open fun onStart() {}
}
