/*
 * BaseApp subclass whose onAppReady and onAppStop hooks do nothing.
 */
package app.api2

import com.hoho.base.BaseApp

class DefaultApp : BaseApp() {
    override fun onAppReady(appChannel: String) {

    }

    override fun onAppStop() {
    }

}
