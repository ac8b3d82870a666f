package com.android.lib.utils

import android.os.Build

/** Device ROM: maker name and the build display version. */
object RomUtils {
    class RomInfo(val name: String?, val version: String?)

    fun getRomInfo(): RomInfo = RomInfo(Build.MANUFACTURER?.lowercase(), Build.DISPLAY)
}
