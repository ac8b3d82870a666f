/*
 * Keeps the floating window in step with the app's foreground state and screen configuration. init
 * registers it both as activity lifecycle callbacks and as a receiver for configuration-changed
 * broadcasts, and release removes both. startedCount tracks started activities: each start
 * reattaches the window to that activity and shows or hides it by FloatWindowMarker, and reaching
 * zero starts the float activity. On a configuration change the screen size in FloatManager is
 * refreshed and, while no activity is started, the window is repositioned for the new rotation.
 */
package com.common.ui.manager.window

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.WindowManager

class FloatLifecycleFilter(
    var application: Application?
) : Application.ActivityLifecycleCallbacks {

    /**
     * Activities between onActivityStarted and onActivityStopped; zero means none of the app's
     * activities is started.
     */
    private var startedCount = 0

    private val configReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            FloatManager.apply {
                // Reread from the FloatManager instance's application resources; with no instance
                // both become 0.
                screenWidth = instance?.application?.resources?.displayMetrics?.widthPixels ?: 0
                screenHeight = instance?.application?.resources?.displayMetrics?.heightPixels ?: 0
            }
            FloatWindowManager.apply {
                // Called on every configuration change; repositioning below happens only while
                // startedCount is zero.
                instance?.resumeFloatView()
                if (startedCount == 0) {
                    val config = FloatManager.instance?.config
                    val floatWindow = FloatWindowManager.instance
                    val wm =
                        context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // Both handled rotations use the same spot, right side inset by initialWidth
                    // and marginBottom at half screen height (1080 wide, initialWidth 200,
                    // marginBottom 20, height 1920 gives 860, 960); portrait enables the window,
                    // landscape disables it, and ROTATION_180 matches neither, so nothing moves.
                    when (wm.defaultDisplay.rotation) {
                        Surface.ROTATION_0-> {
                            val nX =  FloatManager.screenWidth - ( config?.initialWidth?.toInt() ?: 0 ) - (config?.marginBottom?.toInt() ?: 0)
                            val nY = FloatManager.screenHeight / 2
                            floatWindow?.run {
                                moveView(nX, nY)
                                updatePosition(nX, nY)
                                enabled = true
                            }
                        }
                        Surface.ROTATION_90,Surface.ROTATION_270 -> {
                            val nX =  FloatManager.screenWidth - ( config?.initialWidth?.toInt() ?: 0 ) - (config?.marginBottom?.toInt() ?: 0)
                            val nY = FloatManager.screenHeight / 2
                            floatWindow?.run {
                                moveView(nX, nY)
                                updatePosition(nX, nY)
                                enabled = false
                            }
                        }
                    }

                }
            }
        }
    }

    init {
        application?.registerActivityLifecycleCallbacks(this)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)
        application?.registerReceiver(configReceiver, filter)
    }

    /**
     * Resets the count for a later registration; unregistering runs only while
     * FloatManager.instance exists, and inside run the label picks this filter rather than
     * FloatManager.
     */
    fun release() {
        startedCount = 0
        FloatManager.instance?.run {
            application?.unregisterReceiver(configReceiver)
            application?.unregisterActivityLifecycleCallbacks(this@FloatLifecycleFilter)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("FloatFilter", "onActivityCreated:${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("FloatFilter", "onActivityDestroyed:${activity.javaClass.simpleName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("FloatFilter", "onActivityPaused:${activity.javaClass.simpleName}")

    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("FloatFilter", "onActivityResumed:${activity.javaClass.simpleName}")

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("FloatFilter", "onActivitySaveInstanceState:${activity.javaClass.simpleName}")

    }

    override fun onActivityStarted(activity: Activity) {
        // Counted before the initialization check, so the count stays right even while the float
        // manager is not yet initialized.
        startedCount++
        if(FloatManager.instance?.isInitialized == true) {
            FloatWindowManager.instance?.apply {
                reattach(activity)
                // Activities marked with FloatWindowMarker hide the window; every other activity
                // shows it.
                if(activity !is FloatWindowMarker)
                    show()
                else
                    hide()
            }
        }
        Log.d("FloatFilter", "onActivityStarted:${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        // When this reaches zero, every activity of the app is stopped, so the float activity is
        // started, unless the stopping activity is only being recreated for a configuration change.
        startedCount--
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            if (FloatManager.instance?.isInitialized == true)
                // Skipped when FloatManager is not initialized, though the count has still been
                // decremented.
                FloatWindowManager.instance?.startFloatActivity()
        }
        Log.d("FloatFilter", "onActivityStopped:${activity.javaClass.simpleName}")
    }
}
