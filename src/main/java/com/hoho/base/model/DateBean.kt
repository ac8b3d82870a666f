/*
 * Picker row that pairs display text with an int date value.
 */
package com.hoho.base.model

import com.hoho.base.ui.picker.PickerView

class DateBean(text: String, date: Int) : PickerView.IPickerViewData {
    override var text: String = ""
    var date = 0

    /**
     * Copies the constructor arguments over the empty-string and zero field defaults.
     */
    init {
        this.text = text
        this.date = date
    }

    override fun toString(): String {
        return "DateBean{" + "text='" + text + '\'' + ", date=" + date + '}'
    }
}
