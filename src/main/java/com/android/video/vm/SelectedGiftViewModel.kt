/*
 * Holds the most recently picked gift, so that every observer of this ViewModel sees the same
 * selection.
 */
package com.android.video.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hoho.base.model.GiftVo

class SelectedGiftViewModel: ViewModel(){
    private val giftLiveData = MutableLiveData<GiftVo?>()
    val exposedGift = giftLiveData
    override fun onCleared() {
        super.onCleared()
    }

    fun postGift(mGiftVo: GiftVo) {
        // postValue may be called off the main thread.
        giftLiveData.postValue(mGiftVo)
    }
}
