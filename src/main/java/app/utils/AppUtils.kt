/*
 * Holds the Application passed to init and hands out it or its application context. Every getter
 * calls checkInitialized first, so any access before init throws RuntimeException.
 */
package app.utils

import android.app.Application
import android.content.Context
import com.android.lib.utils.FileUtils

object AppUtils {
    private lateinit var application: Application

    private fun checkInitialized() {
        if (AppUtils::application.isInitialized) {
            return
        } else {
            throw RuntimeException("You must call UtilsCode.init(Application) in Application.onCreate() first!")
        }
    }

    @get:JvmName("appContextValue")
    val appContext: Context
        get() {
            checkInitialized()
            return application.applicationContext
        }

    fun getAppContext(): Context = appContext

    fun getContext(): Context = appContext

    fun getApplication(): Application {
        checkInitialized()
        return application;
    }

    /**
     * Must run before any getter. It also gives appRootDir to FileUtils, and a later call replaces
     * the stored application.
     */
    fun init(application: Application,appRootDir:String) {
        this.application = application
        FileUtils.setAppRootDir(appRootDir)
    }
}
