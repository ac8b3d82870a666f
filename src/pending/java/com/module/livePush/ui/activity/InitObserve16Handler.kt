package com.module.livePush.ui.activity

import com.hoho.base.model.LiveNecessaryVo
import com.module.live.liveroom.link.CallRoomTRTCService
import live.text.LiveMsgFactory

internal class InitObserve16Handler(private val activity: AnchorLivePushActivity) : (LiveNecessaryVo?) -> Unit {
    override fun invoke(necessary: LiveNecessaryVo?) {
        // 关联必要数据
        activity.liveNecessary = necessary
        LiveMsgFactory.setLiveNecessary(activity.liveNecessary)
        
        // 处理运营位
        val nes = necessary?.newActives
        // A null object, a null list or an empty list all hide the banner.
        if (nes.isNullOrEmpty()) {
            activity.binding.bannerView.setBannerVisible(false) // 隐藏运营位Banner
        } else {
            AnchorLivePushActivity.updateBannerList(activity, nes)
        }
        
        // A missing flag counts as false, so the mic setting is applied even when necessary is
        // null.
        val redPacketOpen = necessary?.redPacketOpen ?: false
        AnchorLivePushActivity.setMicEnabled(activity, redPacketOpen)
        
        // The start time is reset only when a list arrives; clearing first makes each delivery
        // replace the list rather than append.
        necessary?.redPacketList?.let {
            // 记录直播间开始时间
            activity.setRoomStartTime(System.currentTimeMillis())
            // 加载直播间存在的红包
            activity.redPacketList.clear()
            activity.redPacketList.addAll(it)
            activity.binding.activeLayout.setRedPacketList(activity.redPacketList)
        }
        
        // 处理PK信息
        necessary?.pkInfo?.let { pkInfo ->
            CallRoomTRTCService.instance.run {
                setRoomStatus(3)
                // Falls back to an empty room id when the PK partner has no room id.
                setRoomId(pkInfo.pkPartTwo?.roomId?.toString() ?: "")
                setLinkStatus(4)
                syncRoomStatus(activity.roomId.toString())
            }

            // 设置PK视图在直播中的状态
            activity.binding.pkView.updatePkInfo(pkInfo, false, true)
            activity.binding.pkProgress.setPkInfoData(pkInfo)
        }
        
        if (necessary?.superJackpotSwV1 == true) {
            activity.binding.activeLayout.showSuperJackpot()
        }
        // 播放红包雨
        necessary?.redPacketRain?.let {
            // Whole seconds are passed to the rain.
            activity.startRedPacketRain(it.seconds.toInt())
        }
    }
}
