/*
 * Draws gift animation items and exposes start, play and end hooks; the finish callback defaults
 * to nothing.
 */
package com.hoho.anim.interfaces

import gift.GiftAnimVo

interface IGiftDraw {
    fun drawGift(item: GiftAnimVo, onGiftShowFinished:(GiftAnimVo)->Unit={})
    fun onGiftStart(item: GiftAnimVo)
    fun onGiftPlay(item: GiftAnimVo)
    fun onGiftEnd(item: GiftAnimVo)
}
