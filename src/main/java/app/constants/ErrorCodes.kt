/*
 * Collects numeric codes as named compile-time constants, so callers compare against a name rather
 * than a bare literal; each name simply repeats its number.
 */
package app.constants

/**
 * 错误码常量类
 */
object ErrorCodes {
    /**
     * As const val, each value is inlined into callers at compile time, so changing one requires
     * recompiling its users.
     */
    const val CODE_508014: Int = 508014

    const val CODE_508050: Int = 508050

    const val CODE_506014: Int = 506014

    const val CODE_506018: Int = 506018

    const val CODE_506015: Int = 506015

    const val CODE_501002: Int = 501002

    const val CODE_501005: Int = 501005

    const val CODE_508047: Int = 508047

    const val CODE_503001: Int = 503001

    const val CODE_503002: Int = 503002

    const val CODE_506036: Int = 506036

    const val CODE_501009: Int = 501009

    const val CODE_501001: Int = 501001

    const val CODE_6014: Int = 6014

    const val CODE_6026: Int = 6026

    const val CODE_6206: Int = 6206

    const val CODE_20006: Int = 20006

    const val CODE_80001: Int = 80001

    const val CODE_9501: Int = 9501

    const val CODE_9525: Int = 9525
}
