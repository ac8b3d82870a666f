// Stands in for the Eva player's (com.yy.pelbenix) mixed-in resource, under the name the app imports (mix.f_2):
// e() is the resource's tag in the animation, a() the bitmap fetched for it. f is the other name one app file uses.
package com.yy.pelbenix.mix

import android.graphics.Bitmap

class f_2(private val tag: String?) {
    var bitmap: Bitmap? = null

    fun a(): Bitmap? = bitmap

    fun e(): String? = tag
}

typealias f = f_2
