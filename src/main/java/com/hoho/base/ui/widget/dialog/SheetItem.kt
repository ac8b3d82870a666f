/*
 * A serializable sheet entry with an id, a display name, a selection flag and a text colour
 * defaulting to #333333. The one-argument constructors reuse the name as the id. Equality and
 * hashCode use only id and name, so two entries that differ only in selection or colour compare
 * equal.
 */
package com.hoho.base.ui.widget.dialog

import android.graphics.Color
import java.io.Serializable

open class SheetItem(
    var id: String, var name: String,
    var isSelected: Boolean = false
) : Serializable {
    var showColor: Int = Color.parseColor("#333333")

    constructor(name: String) : this(name, name, false)

    constructor(name: String, showColor: Int) : this(name, name, false) {
        this.showColor = showColor
    }

    open fun getShowName(): String {
        return name
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o == null || javaClass != o.javaClass) return false

        val sheetItem = o as SheetItem?

        if (id != sheetItem!!.id) return false

        // Check if 'name' fields are equal
        if (name != sheetItem.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
