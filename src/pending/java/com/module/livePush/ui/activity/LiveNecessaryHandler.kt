package com.module.livePush.ui.activity

import com.hoho.base.model.LiveNecessaryVo
import com.module.live.model.TurntableInitVo

import live.text.LiveMsgFactory

internal class LiveNecessaryHandler(
    private val activity: AnchorVoicePushActivity,
) : (LiveNecessaryVo?) -> Unit {
    override fun invoke(vo: LiveNecessaryVo?) {
        activity.setLiveNecessaryInfo(vo)
        // Stored first, so the factory reads the value back as the activity holds it.
        LiveMsgFactory.setLiveNecessary(activity.getLiveNecessaryInfo())

        // A null result means no banners and red packets closed.
        val bannerList = vo?.newActives ?: emptyList()
        val packetOpen = vo?.redPacketOpen ?: false

        activity.setCharitableEnabled(packetOpen)
        val bottomLayout = activity.getBinding().bottomLayout
        // With no result, an empty turntable URL is passed.
        bottomLayout.setTurntableUrl(vo?.turntableUrl ?: "")
        bottomLayout.setPacketOpen(packetOpen)

        if (bannerList.isNotEmpty()) {
            activity.forwardBanners(bannerList)
        } else {
            // The left button is only ever hidden here, never shown again.
            bottomLayout.setLeftButtonVisible(false)
        }

        vo?.redPacketList?.let { redPacketList ->
            val currentTime = System.currentTimeMillis()
            for (packet in redPacketList) {
                // Every packet gets the same local receipt time.
                packet.localStartTime = currentTime
            }
            // The list is replaced, not appended, and the widget is handed that same list.
            activity.getRedPacketList().clear()
            activity.getRedPacketList().addAll(redPacketList)
            activity.getBinding().widgetLayout.setRedPacketList(activity.getRedPacketList())
        }

        activity.updateTurntable(vo?.turntable, TurntableInitVo(vo?.turntableNum, vo?.turntableMaxNum))

        vo?.let { vo2 ->
            if (vo2.superJackpotSwV1) {
                activity.getBinding().widgetLayout.showSuperJackpot()
            }
        }

        vo?.redPacketRain?.let { rain ->
            activity.forwardCountBadge(rain.seconds.toInt())
        }
    }
}
