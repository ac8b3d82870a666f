package com.hoho.base.bus

/**
 * @Description: 选择语言
 */
data class SelectLanguageEvent(
    val language: String?
) : BusEvent()
