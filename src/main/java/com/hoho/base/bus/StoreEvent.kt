/*
 * Plain-class bus event whose nullable type defaults to -1 unless given.
 */
package com.hoho.base.bus

class StoreEvent(val type: Int? = -1) : BusEvent() {

    companion object {
        /** 刷新数据 **/
        val REFRESH_DATA = "refresh_data"
    }
}
