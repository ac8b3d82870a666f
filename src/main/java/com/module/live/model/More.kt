/*
 * A Parcelable entry holding a resource id, a name and a type, with isTip false unless set.
 */
package com.module.live.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class More(val res: Int,
                val name:String,
                val type:Int,
                val isTip: Boolean = false) : Parcelable
