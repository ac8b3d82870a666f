/*
 * Caches gift lists per category id as LiveData, plus the list of gift categories, in one
 * process-wide instance. setGifts creates a category's LiveData on first use and updates that same
 * object afterwards, so observers that got it from getGiftLiveData keep receiving new lists.
 * clearAll empties both caches.
 */
package com.hoho.base.other

import androidx.lifecycle.MutableLiveData
import com.hoho.base.model.GiftTypeVo
import com.hoho.base.model.GiftVo

class GiftManager private constructor() {
    private val giftLiveDataMap = HashMap<Int?, MutableLiveData<MutableList<GiftVo>>>()
    private val mutableGiftTypes = ArrayList<GiftTypeVo>()

    /**
     * The setter copies the given elements into the internal list. The getter returns that
     * internal list, so an earlier read reflects later sets and clears.
     */
    var giftTypes: List<GiftTypeVo>
        get() = mutableGiftTypes
        set(categoryList) {
            mutableGiftTypes.clear()
            mutableGiftTypes.addAll(categoryList)
        }

    companion object {
        val instance: GiftManager
            get() = InstanceHolder.INSTANCE
    }

    object InstanceHolder {
        val INSTANCE = GiftManager()
    }


    /**
     * Each stored list is emptied in place before the map is dropped. Holders of those lists see
     * them empty, but no LiveData value is set, so observers are not notified.
     */
    fun clearAll() {
        for (liveData in giftLiveDataMap.entries) {
            val value = liveData.value.value
            value?.clear()
        }
        giftLiveDataMap.clear()
        mutableGiftTypes.clear()
    }

    /**
     * Returns null for any category id that setGifts has not stored yet, including after clearAll.
     */
    fun getGiftLiveData(categoryId: Int?): MutableLiveData<MutableList<GiftVo>>? {
        return if (giftLiveDataMap.containsKey(categoryId)) {
            giftLiveDataMap[categoryId]
        } else {
            null
        }
    }


    fun setGifts(categoryId: Int?, gifts: MutableList<GiftVo>?) {
        if (giftLiveDataMap.containsKey(categoryId)) {
            val liveData: MutableLiveData<MutableList<GiftVo>>? = giftLiveDataMap[categoryId]
            // Assigning value calls LiveData.setValue, which must run on the main thread.
            liveData?.value = gifts
        } else {
            val liveData: MutableLiveData<MutableList<GiftVo>> = MutableLiveData<MutableList<GiftVo>>()
            liveData.value = gifts
            giftLiveDataMap[categoryId] = liveData
        }

    }
}
