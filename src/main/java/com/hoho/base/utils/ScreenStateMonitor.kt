/*
 * Watches screen on, screen off and unlock broadcasts and forwards each one to a single listener.
 * startListening stores the listener, registers the inner receiver on the given context, and at
 * once reports whether the screen is on now. Later broadcasts go through ScreenStateReceiver to
 * the same listener until stopListening unregisters it. startMonitoring and stopMonitoring are
 * aliases for the same pair.
 */
package com.hoho.base.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager

class ScreenStateMonitor(private val context: Context) {
    private val screenReceiver = ScreenStateReceiver()

    private var listener: ScreenStateListener? = null


    interface ScreenStateListener {
        fun onScreenOn()

        /**
         * Unlock events go to onScreenOn2Unlock by default, which does nothing, so implementers
         * can override either method.
         */
        fun onUserPresent() = onScreenOn2Unlock()
        fun onScreenOn2Unlock() {}

        fun onScreenOff()
    }

    inner class ScreenStateReceiver : BroadcastReceiver() {
        private var action: String? = null

        /**
         * The listener is read with !!, so events only reach it when a non-null listener was
         * passed to startListening.
         */
        override fun onReceive(context: Context?, intent: Intent) {
            action = intent.action
            if (Intent.ACTION_SCREEN_ON == action) { // 开屏
                listener!!.onScreenOn()
            } else if (Intent.ACTION_SCREEN_OFF == action) { // 锁屏
                listener!!.onScreenOff()
            } else if (Intent.ACTION_USER_PRESENT == action) { // 解锁
                listener!!.onUserPresent()
            }
        }
    }

    private fun registerScreenReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // Registering again without stopListening adds the same receiver instance to the context a
        // second time.
        context.registerReceiver(screenReceiver, filter)
    }


    fun startMonitoring(listener: ScreenStateListener?) = startListening(listener)
    fun stopMonitoring() = stopListening()
    fun startListening(listener: ScreenStateListener?) {
        this.listener = listener
        registerScreenReceiver()
        // The broadcasts only announce changes, so the current state is reported once here so the
        // listener starts in sync.
        dispatchScreenState()
    }

    private fun dispatchScreenState() {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive is true while the device is ready for interaction, which is treated here
        // as the screen being on.
        val screenOn = pm.isInteractive
        if (screenOn) {
            listener?.onScreenOn()
        } else {
            listener?.onScreenOff()
        }
    }

    fun stopListening() {
        // Android throws IllegalArgumentException if this receiver is not registered, so this must
        // follow startListening and run once per registration.
        context.unregisterReceiver(screenReceiver)
    }
}
