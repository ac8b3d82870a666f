/*
 * Holds optional Google login profile fields, and Parcelize generates the Parcelable code so it
 * can be passed in bundles.
 */
package com.hoho.base.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class GoogleLoginVo(
    val locale: String? = null,
    val birthday: String? = null,
    val gender: String? = null,
    val url: String? = null,
    val name: String? = null
) : Parcelable
