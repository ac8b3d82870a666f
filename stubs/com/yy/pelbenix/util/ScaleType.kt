// Stands in for the Eva player's (com.yy.pelbenix) util.ScaleType: how the animation fits the view.
package com.yy.pelbenix.util

enum class ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }
