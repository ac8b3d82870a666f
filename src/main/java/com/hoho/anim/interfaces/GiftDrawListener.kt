/*
 * Callback told when a gift animation item has finished drawing.
 */
package com.hoho.anim.interfaces

import gift.GiftAnimVo

interface GiftDrawListener {
    /**
     * 动画绘制完成
     */
    fun onGiftDrawn(item: GiftAnimVo)
}
