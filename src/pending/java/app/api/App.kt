/*
 * Application subclass that forwards onCreate to BaseApp and leaves the ready and stop hooks
 * empty.
 */
package app.api

import com.hoho.base.BaseApp

class App:BaseApp() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onAppReady(appChannel: String) {
    }

    override fun onAppStop() {
    }
}
