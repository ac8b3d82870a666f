/*
 * A mutable Parcelable pairing a name with pkTime and a select flag.
 */
package com.module.live.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PkDurationVo(var name: String = "", var pkTime: Int = 0, var select: Boolean = false) : Parcelable
