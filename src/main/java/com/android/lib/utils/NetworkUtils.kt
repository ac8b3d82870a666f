/*
 * Tracks the device's network type and passes its changes to two kinds of listener. getNetworkType
 * maps the active network's transports to a NetworkType, and isConnected only checks that this
 * type is not NONE. Adding the first listener of either kind registers one default-network
 * callback. Its onAvailable and onLost re-read the type and post it to the main thread, where
 * dispatch calls every listener in both lists. The notification helpers at the end share no state
 * with the rest.
 */
package com.android.lib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.hoho.base.utils.AppContextHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Network state (type, connected) and change listeners, plus the notification-permission helpers.
 * Listeners are called on the main thread; the system callback is registered with the first one.
 */
object NetworkUtils {
    enum class NetworkType { WIFI, MOBILE, ETHERNET, OTHER, NONE }

    interface NetworkListener {
        fun onConnected(type: NetworkType?)
        fun onDisconnected()
    }

    interface NetworkStateListener {
        fun onNetworkChanged(networkType: NetworkType?)
    }

    /**
     * Copy-on-write lists let dispatch iterate while listeners are added or removed on other
     * threads.
     */
    private val listeners = CopyOnWriteArrayList<NetworkListener>()
    private val stateListeners = CopyOnWriteArrayList<NetworkStateListener>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var callback: ConnectivityManager.NetworkCallback? = null

    private fun cm(context: Context) =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getNetworkType(context: Context): NetworkType {
        val cm = cm(context)
        // If the active network has no capabilities, the result is NONE. Transports are tested in
        // order, so a network reporting both Wi-Fi and cellular counts as WIFI.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }

    fun isConnected(context: Context): Boolean = getNetworkType(context) != NetworkType.NONE

    fun addListener(listener: NetworkListener) {
        // Adding the same listener twice keeps one entry, so it is called once per change.
        listeners.addIfAbsent(listener)
        ensureCallback()
    }

    fun removeListener(listener: NetworkListener) {
        // Removal only drops the listener; the system callback, once registered, stays registered.
        listeners.remove(listener)
    }

    fun registerListener(listener: NetworkStateListener) {
        stateListeners.addIfAbsent(listener)
        ensureCallback()
    }

    fun unregisterListener(listener: NetworkStateListener) {
        stateListeners.remove(listener)
    }

    fun isListenerRegistered(listener: NetworkStateListener): Boolean = stateListeners.contains(listener)

    /**
     * The type is whatever getNetworkType reads when the system callback fires. So an onLost while
     * another network is still active reaches NetworkListener as onConnected with that other type.
     */
    private fun dispatch(type: NetworkType) = mainHandler.post {
        for (l in listeners) if (type == NetworkType.NONE) l.onDisconnected() else l.onConnected(type)
        for (l in stateListeners) l.onNetworkChanged(type)
    }

    @Synchronized
    private fun ensureCallback() {
        // Because this check is synchronized, two first adds at the same time register only one
        // callback, shared by both listener kinds.
        if (callback != null) return
        val context = AppContextHolder.context
        val cb = object : ConnectivityManager.NetworkCallback() {
            // .let { } turns the Boolean returned by Handler.post into the Unit these overrides
            // must return.
            override fun onAvailable(network: Network) = dispatch(getNetworkType(context)).let { }
            override fun onLost(network: Network) = dispatch(getNetworkType(context)).let { }
        }
        cm(context).registerDefaultNetworkCallback(cb)
        callback = cb
    }

    fun checkNotificationsEnable(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openNotificationSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
