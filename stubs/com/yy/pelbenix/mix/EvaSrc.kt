// Stands in for the Eva player's (com.yy.pelbenix) mix.EvaSrc: only its FitType, how a fetched image fills its slot.
package com.yy.pelbenix.mix

class EvaSrc {
    enum class FitType { FIT_XY, CENTER_FULL }
}
