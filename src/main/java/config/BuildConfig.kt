package config

import com.hoho.base.utils.AppUtils

/** The build's values the download screen reads: the version code comes from the installed package. */
object BuildConfig {
    object Version {
        val APP_VERSION_CODE: Int get() = AppUtils.getAppVersionCode().toInt()
    }
}
