/*
 * Mutable holder for one notice's text, time, images and tag, filled by the parse code and read
 * when posting.
 */
package com.hoho.base.ui.notice

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.hoho.base.R

data class NotificationVo(var id: Int, var title: String?) {

    var tag: String? = null

    var content: String? = null

    var timestamp: Long = System.currentTimeMillis()

    var avatar: Bitmap? = null

    @DrawableRes
    var icon: Int = R.mipmap.ic_notification

    var userId: String? = null

    /**
     * Equality and hashCode use only id and title, so chat notices from different senders who
     * share a nickname are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NotificationVo) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

}
