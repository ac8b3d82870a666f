/*
 * Application subclass for the messaging module. Once BaseApp reports the app ready, it
 * initializes the IM SDK with sticker, update and log settings, then starts MsgManager.
 */
package com.hoho.msg

import app.chat.ImSdkConfig
import app.chat.StickerGroups
import com.hoho.base.BaseApp
import com.hoho.base.ext.launchJob
import com.hoho.yy.im.ImSdk

class MsgApp : BaseApp() {


    private fun initImSdk() {
        val sdkBizId = 1400600263 //业务id
        ImSdk.init(
            this,
            sdkBizId,
            ImSdkConfig.getInstance().setCustomFaceConfig(StickerGroups.createDefault())
                .setForceUpdate(true)
                .setLogEnabled(false)
                .setAppKey(this.filesDir.path) //key目录
        )
        // The emoji preload runs as a launched job kept in getRunningJobs, so initImSdk returns
        // without waiting for it.
        getRunningJobs().add(launchJob({
            //预加载表情
            com.hoho.yy.im.component.face.FaceHelper.preload()
        }))

    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onAppReady(appChannel: String) {
        initImSdk()
        MsgManager.start()

    }

    override fun onAppStop() {


    }

}
