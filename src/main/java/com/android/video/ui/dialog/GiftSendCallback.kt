package com.android.video.ui.dialog

import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftVo
import com.hoho.base.model.VoiceRoomSeatVo

/**
 * Supplies seats, room id and balance, and receives send, selection and loading calls.
 */
interface GiftSendCallback {

    val seats: List<VoiceRoomSeatVo>
    
    val roomId: Long
    
    val balance: Int

     fun sendGift(data: GiftGivePostData,index: Int)

    fun onGiftSelected(item: GiftVo, sendAll: Boolean)
    
    fun setLoading(isLoading: Boolean)
}
