/*
 * Application subclass that initializes the IM SDK once the app reports ready, then loads face
 * assets in a background job.
 */
package com.hoho.user

import app.chat.ImSdkConfig
import com.hoho.base.BaseApp
import com.hoho.base.ext.launchJob
import com.hoho.yy.im.ImSdk
import com.hoho.yy.im.component.face.FaceHelper

class UserApp : BaseApp() {
    override fun onAppReady(appChannel: String) {
        this.initImSdk()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onAppStop() {
    }

    private fun initImSdk() {
        val config = ImSdkConfig.getInstance()
            .setForceUpdate(true)
            .setLogEnabled(false)
            .setAppKey(filesDir.path)
        ImSdk.init(this, 1400600263, config)
        // Kept in jobs with the app's other launched jobs.
        jobs.add(launchJob {
            FaceHelper.loadFaces()
        })
    }
}
