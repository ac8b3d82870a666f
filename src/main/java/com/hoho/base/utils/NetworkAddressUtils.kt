/*
 * Tells whether a network is active and which transport it uses, and finds a local IPv4 address
 * either from all interfaces or from the Wi-Fi connection. The three connection checks share caps,
 * so each gives false when the context is null, the service is missing or no capabilities come
 * back.
 */
package com.hoho.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

/** Network state and local IP addresses, for error reports. */
object NetworkAddressUtils {
    private fun caps(context: Context?): NetworkCapabilities? {
        val cm = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        // A null result here is read by every caller as no network.
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    fun isNetworkAvailable(context: Context?): Boolean = caps(context) != null

    fun isMobileConnected(context: Context?): Boolean =
        caps(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    fun isWifiConnected(context: Context?): Boolean =
        caps(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** First non-loopback IPv4 address of any interface, or null. */
    fun getLocalInetAddress(): String? = try {
        // Interfaces and their addresses are searched in enumeration order; the first address that
        // is IPv4 and not loopback wins. A null enumeration gives null.
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.flatMap { it.inetAddresses.toList() }
            ?.firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress
    } catch (e: Exception) {
        // Any failure while listing interfaces, such as a SocketException, gives null rather than
        // an exception.
        null
    }

    /** The Wi-Fi IPv4 address in dotted form. */
    @Suppress("DEPRECATION")
    fun getWifiIpAddress(context: Context?): String? {
        val wm = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
        val ip = wm.connectionInfo?.ipAddress ?: return null
        // ipAddress holds the lowest octet in its lowest byte, so 0x0100A8C0 becomes 192.168.0.1.
        // Each octet is masked with 0xff, so a negative int after the sign-extending shr still
        // gives 0..255.
        return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
    }
}
