/*
 * Describes one decoration category with a selection flag and optional price options, Parcelable
 * for Android bundles.
 */
package com.hoho.base.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.ArrayList

@Parcelize
data class DecorateTypeVo(var categoryId: Int = 0, var decorateType: Int = 0, var name: String, var select:Boolean = false, val priceVoList: ArrayList<DecoratePriceVo>?) : Parcelable
