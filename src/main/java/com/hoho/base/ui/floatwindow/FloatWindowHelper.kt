package com.hoho.base.ui.floatwindow

import android.app.Activity

/** Decides whether a resumed screen shows the room's floating window. */
object FloatWindowHelper {
    /** No floating window over a screen that is already closing. */
    fun shouldSkipRoomPage(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
