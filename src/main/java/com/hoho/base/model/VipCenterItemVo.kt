/*
 * Parcelable VIP-centre entry pairing a resource id and name with an optional check flag and
 * descriptions.
 */
package com.hoho.base.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class VipCenterItemVo(val res: Int, val name: String, var mVipCheck: Boolean = false, var mNameDesc: String = "", var mImageDesc: Int? = null) : Parcelable {
    /**
     * Always starts unchecked.
     */
    constructor(res: Int, name: String, desc: String, descImg: Int?) : this(res, name, false, desc, descImg)
}
