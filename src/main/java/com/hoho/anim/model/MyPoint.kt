package com.hoho.anim.model

import java.io.Serializable

/** A Serializable point; hashCode equals android.graphics.Point's (31 * x + y), so both key the same sender. */
data class MyPoint(var x: Int, var y: Int) : Serializable
