/*
 * Application subclass that runs only BaseApp's startup; its ready and stop hooks do nothing.
 */
package api

import com.hoho.base.BaseApp

class MainApplication : BaseApp() {
    override fun onCreate() {
        super.onCreate()
    }

    override fun onAppReady(appChannel: String) {
    }

    override fun onAppStop() {
    }
}
