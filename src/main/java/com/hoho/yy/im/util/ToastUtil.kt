/*
 * Shows Toast messages through one shared reference so that only one is visible at a time. The
 * public methods hand the work to ImChatHelper.instance.post. The posted block cancels any
 * previous Toast before it creates and shows a new one from ImSdk.context.
 */
package com.hoho.yy.im.util

import android.widget.Toast
import com.hoho.yy.im.ImSdk

class ToastUtil private constructor() {
    companion object Toaster { //当前toast的引用，防止同时出现多个
        private var currentToast: Toast? = null
        /**
         * 显示短Toast
         *
         * @param msg
         */
        private fun showShortInternal(msg: String?) {
            // Cancelling first stops a burst of messages from queuing up; currentToast is state
            // shared by the short and long paths.
            if (currentToast != null) {
                currentToast?.cancel()
                currentToast = null
            }
            currentToast = Toast.makeText(ImSdk.context, msg, Toast.LENGTH_SHORT)
            currentToast?.show()
        }

        /**
         * 显示长Toast
         *
         * @param msg
         */
        private fun showLongInternal(msg: String?) {
            if (currentToast != null) {
                currentToast?.cancel()
                currentToast = null
            }
            currentToast = Toast.makeText(ImSdk.context, msg, Toast.LENGTH_LONG)
            currentToast?.show()
        }

        /**
         * 显示短Toast
         *
         * @param msg
         */
        fun showShort(msg: String?) {
            val instance = ImChatHelper.instance
            // When ImChatHelper.instance is null the message is dropped silently; showToast and
            // show both delegate here, so they also produce short Toasts.
            instance?.post { showShortInternal(msg) }
        }

        /***
         * 显示长Toast
         * @param msg
         */
        fun showToast(msg: String?) = showShort(msg)

        fun show(msg: String?) = showShort(msg)

        fun showLong(msg: String?) {
            val instance = ImChatHelper.instance
            instance?.post { showLongInternal(msg) }
        }
    }
}
