/*
 * Reports the device's connection state and SIM carrier using ConnectivityManager and
 * TelephonyManager. getNetworkName turns the active network's type, the default proxy host and the
 * mobile radio type into one of the NETWORK_ strings. getCarrierName maps the SIM operator code
 * onto the Carrier constants. The boolean checks differ in scope: isAnyNetworkConnected looks at
 * every network, and the others look only at the active one.
 */
package com.hoho.yy.im.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Proxy
import android.telephony.TelephonyManager
import android.text.TextUtils

object NetWorkUtils {
    const val NETWORK_WIFI = "wifi"
    const val NETWORK_EG = "eg"
    const val NETWORK_2G = "2g"
    const val NETWORK_WAP = "wap"
    const val NETWORK_UNKNOWN = "unknown"
    const val NETWORK_DISCONNECT = "disconnect"

    /**
     * LTE is included, so on an LTE radio getNetworkName reports NETWORK_EG. Returns false when
     * the telephony service is missing.
     */
    @SuppressLint("MissingPermission")
    private fun is3GNetwork(context: Context): Boolean {
        val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return false
        val networkType = mTelephonyManager.networkType
        return networkType == TelephonyManager.NETWORK_TYPE_UMTS
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
                || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                || networkType == TelephonyManager.NETWORK_TYPE_HSUPA
                || networkType == TelephonyManager.NETWORK_TYPE_HSPA
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B
                || networkType == TelephonyManager.NETWORK_TYPE_HSPAP
                || networkType == TelephonyManager.NETWORK_TYPE_EHRPD
                || networkType == TelephonyManager.NETWORK_TYPE_LTE
    }

    fun getActiveNetworkType(context: Context): Int {
        val cManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return -1
        // Returns -1 when the connectivity service or an active network is missing, and otherwise
        // a ConnectivityManager TYPE_ constant.
        return cManager.activeNetworkInfo?.type ?: -1
    }

    @SuppressLint("MissingPermission")
    fun getNetworkName(context: Context): String? {
        val cManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Stays NETWORK_DISCONNECT when there is no manager, no active network, or the active
        // network is not connected.
        var retString = NETWORK_DISCONNECT
        cManager?.activeNetworkInfo?.let {
            if (it.isConnected) {
                val accessType = it.typeName
                retString = when {
                    "WIFI".equals(accessType, true) -> NETWORK_WIFI

                    "MOBILE".equals(accessType, true) -> {
                        // On mobile, a non-empty default proxy host gives NETWORK_WAP. Without
                        // one, the radio type picks NETWORK_EG or NETWORK_2G.
                        if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
                            if (is3GNetwork(context)) NETWORK_EG else NETWORK_2G
                            } else NETWORK_WAP
                    }
                    else -> NETWORK_UNKNOWN
                }
            }
        }
        return retString
    }

    fun getCarrierName(context: Context): String? {
        val simOperator = getSimOperator2(context)

        // Matches by prefix of the operator code, so "46001" followed by any digits gives
        // CARRIER_UNICOM. An empty or unmatched code gives CARRIER_UNKNOWN.
        return when {
            simOperator.startsWith("46003") || simOperator.startsWith("46005") -> Carrier.CARRIER_CTL // 电信
            simOperator.startsWith("46001") || simOperator.startsWith("46006") -> Carrier.CARRIER_UNICOM // 联通
            simOperator.startsWith("46000") || simOperator.startsWith("46002") || simOperator.startsWith("46007")
                    || simOperator.startsWith("46020") -> Carrier.CARRIER_CMCC // 移动
            else -> Carrier.CARRIER_UNKNOWN
        }
    }

    fun getSimOperator2(context: Context): String {
        // Unlike is3GNetwork, this cast has no fallback, so a missing telephony service throws
        // here instead of returning a default.
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
    }

    /**
     * @param context
     * @return true 是移动网络 false 不是移动网络
     */
    @SuppressLint("MissingPermission")
    fun isMobileNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // Returns false when there is no active network, because a null type never equals
        // TYPE_MOBILE.
        return info?.type == ConnectivityManager.TYPE_MOBILE
    }

    fun isNetworkConnected(context: Context): Boolean = isAnyNetworkConnected(context)

    @SuppressLint("MissingPermission")
    fun isAnyNetworkConnected(context: Context): Boolean {
        // Uses the application context and checks all networks, so a connected network that is not
        // the active one also counts.
        val cManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val netInfoLst = cManager.allNetworkInfo ?: return false
        return netInfoLst.any {
            it.state == NetworkInfo.State.CONNECTED
        }
    }

    @SuppressLint("MissingPermission")
    fun isWifiNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info?.type == ConnectivityManager.TYPE_WIFI
    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivity.activeNetworkInfo?.let {
            // Only the active network's state is checked here, and a missing active network gives
            // false.
            if (it.state == NetworkInfo.State.CONNECTED) return true
        }
        return false
    }

    /**
     * Holds the values that getCarrierName returns.
     */
    object Carrier {
        const val CARRIER_CMCC = "CMCC" // 中国移动
        const val CARRIER_UNICOM = "UNICOM" // 中国联通
        const val CARRIER_CTL = "CTL" // 中国电信
        const val CARRIER_UNKNOWN = "Unknown"
    }
}
