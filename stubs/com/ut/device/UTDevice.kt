// Stands in for UTDevice (com.ut.device): the device id, here the platform's Settings.Secure.ANDROID_ID.
package com.ut.device

import android.content.Context
import android.provider.Settings

object UTDevice {
    @JvmStatic
    fun getUtdid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
