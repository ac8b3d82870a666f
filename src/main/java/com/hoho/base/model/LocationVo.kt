/*
 * Holds an immutable location whose coordinates are strings, with locationAddr choosing the
 * address to show.
 */
package com.hoho.base.model

import android.text.TextUtils

/**
 * 定位vo
 * locationAddr 优先返回定位出来的具体地址信息，若为空则返回城市
 */
data class LocationVo(val country: String, val province: String, val city: String, val district: String, val latitude: String,
                      val longitude: String, val addrStr: String) {

    val locationAddr:String
        get() {
            // TextUtils.isEmpty treats an empty addrStr as missing, so city is returned instead.
            return  if (TextUtils.isEmpty(addrStr)) {
                city
            } else addrStr
        }
}
