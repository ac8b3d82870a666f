/*
 * Parcelable set of app config flags; each field is nullable and defaults to false or 0.
 */
package com.module.live.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class UpdateAppConfigVo(
    val decrypt: Boolean? = false,
    val msgValidTime: Int? = 0,
    val giftMessageSignOpen: Boolean? = false
) : Parcelable
