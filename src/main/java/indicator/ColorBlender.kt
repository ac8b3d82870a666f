package indicator

/** Blends two ARGB colors channel by channel: fraction 0 gives startColor, 1 gives endColor. */
object ColorBlender {
    @JvmStatic
    fun evaluate(fraction: Float, startColor: Int, endColor: Int): Int {
        fun mix(shift: Int): Int {
            val s = (startColor shr shift) and 0xff
            val e = (endColor shr shift) and 0xff
            return ((s + (e - s) * fraction).toInt() and 0xff) shl shift
        }
        return mix(24) or mix(16) or mix(8) or mix(0)
    }
}
