// Stands in for the Eva player's (com.yy.pelbenix) resource fetcher: images and texts put into the animation's
// slots. Long names call the short ones (c, b, a) that some callers override.
package com.yy.pelbenix.callback

import android.graphics.Bitmap
import com.yy.pelbenix.mix.EvaSrc
import com.yy.pelbenix.mix.f_2

interface EvaFetchListener {
    fun fetchImage(resource: f_2, result: (Bitmap?, EvaSrc.FitType?) -> Unit) = c(resource, result)
    fun fetchText(resource: f_2, result: (String?, String?) -> Unit) = b(resource, result)
    fun releaseResources(resources: MutableList<f_2>) = a(resources)

    fun c(resource: f_2, result: (Bitmap?, EvaSrc.FitType?) -> Unit) {}
    fun b(resource: f_2, result: (String?, String?) -> Unit) {}
    fun a(resources: List<f_2>) {}
}
