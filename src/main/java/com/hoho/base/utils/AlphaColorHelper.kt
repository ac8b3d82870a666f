package com.hoho.base.utils

/**
 * 透明颜色
 */
object AlphaColorHelper {

    /**
     * 设置颜色透明度（alpha范围0-255，0为全透明，255为完全不透明）
     */
    fun withAlpha(
        color: Int,
        alpha: Float,
    ): Int {
        // 确保alpha值在0-255范围内
        val alpha = alpha.toInt().coerceAtLeast(0).coerceAtMost(255)

        // 保留原始颜色的RGB值，只替换alpha通道
        return (color and 0x00FFFFFF) or (alpha shl 24)
    }
}
