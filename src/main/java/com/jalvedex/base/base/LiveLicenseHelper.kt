/*
 * Registers the live streaming SDK's licence on its shared instance, using the URL and key below.
 */
package com.jalvedex.base.base

import android.content.Context
import com.tencent.rtmp.TXLiveBase

object LiveLicenseHelper {
    fun initLicence(context: Context) {
        val url = "" // Licence URL
        val key = ""
        TXLiveBase.getInstance().setLicence(context, url, key)
    }
}
