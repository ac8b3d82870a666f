/*
 * Manufacturer name constants; BadgeManager compares some of them with Build.MANUFACTURER,
 * ignoring case.
 */
package badge

object Brands {
    const val XIAOMI = "Xiaomi"
    const val SAMSUNG = "samsung"
    const val HUAWEI = "Huawei"
    const val VIVO = "vivo"
    const val OPPO = "OPPO"
    const val YULONG = "YuLong"
    const val LG = "LG"
    const val LENOVO = "LENOVO"
    const val ZTE = "ZTE"
    const val MEIZU = "Meizu"
    const val SONY = "Sony"
    const val LETV = "Letv"
}
