/*
 * Writes a debug log line when the observed lifecycle reaches start, stop or destroy. The handlers
 * are private and found through their @OnLifecycleEvent annotations, so nothing runs until an
 * instance is added as an observer to a Lifecycle.
 */
package com.jalvedex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.hoho.base.ext.logDebug

/**
 * App 进程生命周期
 */
class AppProcessLifecycle : LifecycleObserver {
    companion object {
        const val TAG = "AppProcessLifecycle"
    }

    /**
     * 应用在前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForeground() {
        logDebug("App 在前台运行---------->")
    }

    /**
     * 应用在后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackground() {
        logDebug("App 在后台运行---------->")
    }

    /**
     *  应用已经销毁
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onAppDestroy() {
        logDebug("App 在已经销毁了---------->")
    }
}
