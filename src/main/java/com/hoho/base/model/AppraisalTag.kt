/*
 * Describes one tag record that can be written to a Parcel and passed between Android components.
 * The select property holds no state of its own. Its setter gets a separate JVM name because
 * isSelect already produces a setSelect setter.
 */
package com.hoho.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppraisalTag(
    val bgImage: String,
    val category: String,
    val content: String,
    val createTime: Long,
    val image: String,
    val isDisabled: Boolean,
    val isLeaf: Boolean,
    val mark: String,
    val name: String,
    val pid: Int,
    val sort: Int,
    val tagId: Int,
    var isSelect: Boolean,
    var ticketPrice: String
): Parcelable {
    /** The form the room-type pickers use for isSelect. */
    var select: Boolean get() = isSelect; @JvmName("setSelectAlias") set(v) { isSelect = v }
}
