/*
 * Parcelable record of a locally stored theme, serialized into theme.json by ThemeHelper.
 */
package com.hoho.base.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppThemeLocalVo(
    val themeFileUrl: String? = null,
    val themeFileName: String? = null,
    val isUse: Boolean? = null,
    var metadata: HashMap<String, Int>? = null
) : Parcelable
