package com.android.lib.utils

import java.util.Currency
import java.util.Locale

/** ISO 4217 code of the device locale's currency ("" when the locale has no country). */
object CurrencyUtils {
    fun getCurrency(): String = try {
        Currency.getInstance(Locale.getDefault()).currencyCode
    } catch (e: IllegalArgumentException) {
        ""
    }

    fun getCu(): String = getCurrency()
}
