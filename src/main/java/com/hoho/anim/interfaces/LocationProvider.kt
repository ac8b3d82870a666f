/*
 * Supplies screen points by uid or index (nullable), by result index, or a default.
 */
package com.hoho.anim.interfaces

import android.graphics.Point

interface LocationProvider {
    fun getLocation(uid: Long=-1, index:Int=-1): Point ?
    fun getLocationAt(resultIndex:Int): Point
    val defaultLocation: Point
}
