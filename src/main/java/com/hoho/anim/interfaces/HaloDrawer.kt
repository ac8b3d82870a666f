/*
 * Draws a halo at a point; fill style defaults to off.
 */
package com.hoho.anim.interfaces

import android.graphics.Point

interface HaloDrawer {
    fun drawHalo(loc: Point, radius: Int, alphaVal: Int, isFillStyle: Boolean=false)
}
