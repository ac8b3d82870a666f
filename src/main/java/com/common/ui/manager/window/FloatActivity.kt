package com.common.ui.manager.window

import android.content.Context
import android.provider.Settings

/**
 * The overlay's permission gate: the system window may only be shown once the user has allowed
 * the app to draw over other apps. Written from FloatWindowManager.startFloatActivity.
 */
internal object FloatActivity {
    fun checkPermission(context: Context, callback: FloatActivityCallback) {
        if (Settings.canDrawOverlays(context)) {
            callback.onFloatReady()
        }
    }
}
