package com.hoho.base.model

data class CountryVo(
    val code: String,
    val name: String,
    val img: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected: Boolean = false

    /** The registration and anchor-data screens' name for isSelected. */
    var selected: Boolean
        get() = isSelected
        @JvmName("putSelected") set(value) { isSelected = value }
}
