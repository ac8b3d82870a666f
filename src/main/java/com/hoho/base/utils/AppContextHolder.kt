/*
 * Keeps the Application passed to init and serves it and its application context, falling back to
 * BaseApp's values until init runs. init also initialises both AppUtils classes with the same root
 * directory.
 */
package com.hoho.base.utils

import android.app.Application
import android.content.Context
import app.utils.AppUtils
import app.core.AppUtils as CoreAppUtils
import com.hoho.base.BaseApp

class AppContextHolder {
    companion object {
        private var holderApplication: Application? = null
        val context: Context
            get() = holderApplication?.applicationContext ?: BaseApp.context

        val app
            get() = if (holderApplication != null) holderApplication!! else BaseApp.application

        val application: Application get() = app

        /**
         * The JvmName keeps this function's JVM name apart from the getter generated for the
         * application property.
         */
        @JvmName("getApplicationFun")
        fun getApplication(): Application = app

        fun getAppContext(): Context = context

        fun init(application: Application, appRootDir: String) {
            AppContextHolder.holderApplication = application
            AppUtils.init(application, appRootDir)
            CoreAppUtils.init(application, appRootDir)
        }
    }
}
