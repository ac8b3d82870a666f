/*
 * Contract a gift panel uses to read seats, the selected number and the diamond balance, and to
 * report sends, selections and loading state.
 */
package com.android.video.ui.dialog

import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftVo
import com.hoho.base.model.VoiceRoomSeatVo

interface GiftSendCallback {

    fun getSeats(): List<VoiceRoomSeatVo>
    
    val selectedNumber: Int
    
    val diamondBalance: Long

     fun sendGift(data: GiftGivePostData,index: Int)

    fun onGiftSelected(item: GiftVo, sendAll: Boolean)
    
    fun setLoading(isLoading: Boolean)
}
