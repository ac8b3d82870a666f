/*
 * Reports whether any network the connectivity service lists is connected, answering false when
 * the service is missing or lists nothing.
 */
package com.hoho.net

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 *网络工具类
 */
object NetUtils {
    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager: ConnectivityManager =
            context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        val networkInfos: Array<NetworkInfo>? = connectivityManager.getAllNetworkInfo()
        if (networkInfos != null) {
            for (networkInfo: NetworkInfo in networkInfos) {
                // For enum constants identity equals equality; the first connected entry ends the
                // scan.
                if (networkInfo.getState() === NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        }
        return false
    }
}
