/*
 * Holds a stream push preset made of a resolution label, a frame rate and three bitrate values.
 * Three companion factories each build a list of fixed presets ordered from the smallest
 * resolution to the largest, all at 15 fps.
 */
package com.hoho.base.model

import java.util.ArrayList

class PushConfigVo(
    resolutionName: String,
    videoFps: Int,
    initialVideoBitrate: Int,
    minVideoBitrate: Int,
    targetVideoBitrate: Int
) {

    /**
     * These defaults are replaced in init, so each property ends up holding its constructor
     * argument.
     */
    var resolutionName = ""
    var videoFps = 0
    var initialVideoBitrate = 0
    var minVideoBitrate = 0
    var targetVideoBitrate = 0

    init {
        this.resolutionName = resolutionName
        this.videoFps = videoFps
        this.initialVideoBitrate = initialVideoBitrate
        this.minVideoBitrate = minVideoBitrate
        this.targetVideoBitrate = targetVideoBitrate
    }


    companion object{
        fun onTRCPushConfig():ArrayList<PushConfigVo>{
            // A new list is built on each call, so a caller can change it without affecting later
            // calls.
            val configList = ArrayList<PushConfigVo>()
            // In this list the initial, min and target bitrates are equal, e.g. 160_90 uses 150
            // for all three.
            configList.add(PushConfigVo("160_90",15,150,150,150))
            configList.add(PushConfigVo("256_144",15,200,200,200))
            configList.add(PushConfigVo("320_180",15,250,250,250))
            configList.add(PushConfigVo("480_270",15,350,350,350))

            configList.add(PushConfigVo("640_360",15,550,550,550))
            configList.add(PushConfigVo("960_540",15,850,850,850))
            configList.add(PushConfigVo("1280_720",15,1200,1200,1200))
            return configList
        }

        fun onTxPushConfig():ArrayList<PushConfigVo>{
            val configList = ArrayList<PushConfigVo>()

            // Here min sits below initial and target, which are equal, e.g. 360P gives 900, 500,
            // 900.
            configList.add(PushConfigVo("360P",15,900,500,900))
            configList.add(PushConfigVo("480P",15,900,600,900))

            configList.add(PushConfigVo("540P",15,1500,800,1500))
            configList.add(PushConfigVo("720P",15,1800,1000,1800))
            return configList
        }

        fun onAliPushConfig():ArrayList<PushConfigVo>{
            val configList = ArrayList<PushConfigVo>()

            // Here min is below initial and initial is below target, e.g. 360P gives 200, 400,
            // 600.
            configList.add(PushConfigVo("360P",15,400,200,600))
            configList.add(PushConfigVo("480P",15,600,300,800))

            configList.add(PushConfigVo("540P",15,800,300,1000))
            configList.add(PushConfigVo("720P",15,1000,300,1200))
            return configList
        }
    }

}
