// Stands in for the Eva player's (com.yy.pelbenix) logger, under the name the app imports (util.a_2):
// a.e() logs info, a.b() logs an error, to android.util.Log.
package com.yy.pelbenix.util

import android.util.Log

class a_2 {
    fun e(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun b(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
