package com.hoho.base.utils

import android.app.Application
import android.content.Context
import app.utils.AppUtils
import com.hoho.base.BaseApp

/**
 * Before init runs, both getters fall back to BaseApp, so they are usable early in startup.
 */
class AppContextHolder {
    companion object {
        private var application: Application? = null
        val context: Context
            get() = application?.applicationContext ?: BaseApp.context

        val app
            get() = if (application != null) application!! else BaseApp.application

        /**
         * The application is stored first, so AppUtils.init and anything it triggers already see
         * it through context and app.
         */
        fun init(application: Application, appRootDir: String) {
            AppContextHolder.application = application
            AppUtils.init(application, appRootDir)
        }
    }
}
