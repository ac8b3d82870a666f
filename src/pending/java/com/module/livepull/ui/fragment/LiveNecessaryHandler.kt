package com.module.livepull.ui.fragment

import android.view.View
import com.hoho.base.model.LiveNecessaryVo
import com.module.live.model.TurntableInitVo
import live.text.LiveMsgFactory

internal class LiveNecessaryHandler(
    private val host: VoiceRoomFragment
) : (LiveNecessaryVo?) -> Unit {
    override fun invoke(vo: LiveNecessaryVo?) {
        vo?.let { necessary ->
            //发送加入房间消息
            LiveMsgFactory.setLiveNecessary(necessary)
            // Keep this after setLiveNecessary so the factory has the payload before the join
            // message is built.
            val v = LiveMsgFactory.newJoinMsg(necessary, host.liveInfo?.admin, 0)
            host.liveImViewModel.addMessage(host.roomId, v)
            //显示直播间信息
            host.binding.apply {
                // Missing flags default to off, a missing URL to empty, and a missing wealth level
                // to 0.
                bottomLayout.isInputState = necessary.mute ?: false
                bottomLayout.isPacketOpen = necessary.redPacketOpen ?: false
                bottomLayout.turntableUrl = necessary.turntableUrl ?: ""
                // The content view is only made visible once a non-null payload arrives.
                contentView.visibility = View.VISIBLE
                necessary.firstRechargeActivity?.let { firstRecharge ->
                    activeLayout.updateFirstRecharge(firstRecharge)
                }
                host.minWealthLevel = necessary.turntableWealthLevel ?: 0
                //大转盘
                val roomId = host.liveInfo?.roomId ?: 0L
                val showTurntableCount = necessary.turntableNum ?: 0 > 0
                activeLayout.updateTurntable(
                    necessary.turntable,
                    necessary.turntableUrl,
                    roomId
                )
                activeLayout.updateTurntableCount(
                    showTurntableCount,
                    TurntableInitVo(necessary.turntableNum, necessary.turntableMaxNum)
                )
                //红包
                necessary.redPacketList?.let { initPacketList ->
                    val time = System.currentTimeMillis()
                    // Every packet in this batch gets the same start time, read once before the
                    // loop.
                    initPacketList.forEach { initPacket ->
                        initPacket.localStartTime = time
                    }
                    // Packets are appended rather than replaced, so a repeated payload adds the
                    // same packets again. The count is the size of the whole host list.
                    host.redPacketList.addAll(initPacketList)
                    activeLayout.redPacketList = host.redPacketList
                    activeLayout.updateRedPacketCount(host.redPacketList.size)
                }
                //banner
                necessary.newActives?.let { banners ->
                    bannerLayout.bindData(host.lifecycle, banners)
                }
                //超级宝箱
                necessary.superJackpotSwV1.takeIf { it }?.let { enable ->
                    activeLayout.showHiddenView()
                }
                //红包雨倒计时
                necessary.redPacketRain?.let { countdown ->
                    host.showCountdownOf(countdown.seconds.toInt())
                }
            }
        }
    }
}
