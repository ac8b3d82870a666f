/*
 * Holds a gift-send callback that does nothing with any of its three arguments.
 */
package com.module.live.vm

import com.hoho.base.model.GiftVo

private val onSendGift: (GiftVo, Int, Boolean) -> Unit = { _: GiftVo, _: Int, _: Boolean -> }
