/*
 * Subclasses BaseApp with empty app-ready and app-stop hooks.
 */
package app.channel

import com.hoho.base.BaseApp

class ChannelApp : BaseApp() {
    override fun onAppReady(appChannel: String) {
    }

    override fun onAppStop() {
    }
}
