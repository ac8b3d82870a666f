/*
 * Gift-result callback that ignores the GiftGiveResultVo it receives and does nothing.
 */
package com.hoho.yy.me.vm

import com.hoho.base.model.GiftGiveResultVo

internal object MeViewModelShowGiftDialog1 : (GiftGiveResultVo) -> Unit {
    override fun invoke(result: GiftGiveResultVo) {
    }
}
