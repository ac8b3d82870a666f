/*
 * Holds the selectable languages and applies the chosen one to an activity's resources. The choice
 * is stored under the "language" preference. The readers (getLanguageName, getLanguageCode,
 * initAppLanguage) read that key with "en" as the default. applyLanguage writes the key back after
 * updating the configuration, so a later initAppLanguage call reapplies the same choice.
 */
package com.hoho.base.utils

import android.app.Activity
import android.os.Build
import android.os.LocaleList
import com.hoho.base.ext.logDebug
import com.hoho.base.model.CountryVo
import java.util.Locale

object LocalUtils {

    const val ENGLISH = "en"
    const val INDONESIAN = "id"
    const val ARABIC = "ar"
    const val MALAY = "ms"
    const val HINDI = "hi"
    const val VIETNAMESE = "vi"
    const val BENGALI = "bn"

    /**
     * The init block fills this once, in a fixed order. ARABIC has a constant but no entry here,
     * so applyLanguage maps "ar" to the device default locale.
     */
    private val countries = arrayListOf<CountryVo>()

    /**
     * Returns the backing list itself, exposed through a read-only type.
     */
    fun getCountries(): List<CountryVo> = countries

    init {
        countries.add(CountryVo("en", "English", ""))
        countries.add(CountryVo("id", "Bahasa Indonesia", ""))
        countries.add(CountryVo("ms", "Malaysia", ""))
        countries.add(CountryVo("hi", "Hindi", ""))
        countries.add(CountryVo("vi", "Vietnamese", ""))
        countries.add(CountryVo("bn", "Bengali", ""))
    }

    fun getCurrentLanguage(): String? {
        // Reports the first locale of the application's current configuration, not the stored
        // preference.
        return com.hoho.base.utils.AppContextHolder.application.resources.configuration.locales[0].language
    }

    fun getLanguageName(): String {
        val language: String = SpUtils.getString("language", "en")
        for (country in countries) {
            if (country.code == language) {
                return country.name
            }
        }
        // A stored code that is not in the list returns the code "en" rather than a display name.
        return "en"
    }

    fun getLanguageCode(): String {
        val language: String = SpUtils.getString("language", "en")
        for (country in countries) {
            if (country.code == language) {
                return country.code
            }
        }
        return "en"
    }

    fun initAppLanguage(activity: Activity?) {
        val language: String = SpUtils.getString("language", "en")
        logDebug("initAppLanguage>>>> $language")
        applyLanguage(activity, language)
    }

    fun applyLanguage(activity: Activity?, language: String?){
        if (activity == null) return
        // Every listed code gets a fixed locale. Any other code
        // falls back to the device default. Indonesian is built with the language code "in".
        val locale: Locale = if (language == "en") {
            Locale.ENGLISH
        } else if (language == "id") {
            Locale("in", "ID")
        } else if (language != null && countries.any { it.code == language }) {
            Locale(language)
        } else {
            Locale.getDefault()
        }
        val resources = activity.resources
        val dm = resources?.displayMetrics
        val config = resources.configuration
        // On API 24 and above the LocaleList becomes both the process default and the
        // configuration's locales. Older versions set only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
        } else {
            config.locale = locale
        }
        // This applies the changed configuration to the activity's resources in place.
        resources.updateConfiguration(config, dm)
        logDebug("selectLanguage>>>> $language , ${locale.language}, ${locale.country}")
        // The argument is stored as given, even when it fell back to the device default. For
        // example, applyLanguage(a, "ar") stores "ar", and getLanguageName then returns "en". A
        // null argument is stored as "en".
        SpUtils.putString("language", language ?: "en")
    }

}
