package com.module.livepull.ui.fragment

import com.hoho.base.model.LiveNecessaryVo
import com.module.live.model.TurntableInitVo
import live.text.LiveMsgFactory

internal class LivePullFragmentInitObserver2_1(val fragment: LivePullFragment) : (LiveNecessaryVo?) -> Unit {
    override fun invoke(vo: LiveNecessaryVo?) {
        fragment.liveNecessaryVo = vo
        LiveMsgFactory.setLiveNecessary(vo)
        // Runs only when liveInfo is set; otherwise only liveNecessaryVo and LiveMsgFactory are
        // updated.
        fragment.liveInfo?.let {
            fragment.joinMsg = LiveMsgFactory.newJoinMsg(vo, it.admin, 0)
            vo?.firstRechargeActivity?.let { isShow ->
                fragment.binding.activeLayout.updateFirstRechargeVisibility(isShow)
            }
            vo?.pkInfo?.let { pkInfo ->
                fragment.prepareForPk()
                fragment.pkStateLayout?.let { pkStateLayout ->
                    pkStateLayout.updatePkInfo(pkInfo)
                    pkStateLayout.setDialogManager(fragment.liveDialogManager)
                }
                fragment.pkProgress?.setPkInfoData(pkInfo)
            }
            fragment.binding.bottomLayout.setPacketOpen(vo?.redPacketOpen ?: false)
            fragment.wealthLevel = vo?.turntableWealthLevel ?: 0
            fragment.binding.activeLayout.updateTurntable(vo?.turntable, vo?.turntableUrl, fragment.roomId)
            val turntableNum = vo?.turntableNum
            // The turntable count shows only for a positive turntableNum; null counts as 0.
            fragment.binding.activeLayout.setTurntableCount((turntableNum ?: 0) > 0, TurntableInitVo(turntableNum, vo?.turntableMaxNum))
            vo?.redPacketList?.let { packetList ->
                val currentTimeMillis = System.currentTimeMillis()
                // The whole batch shares one local start time; packets are appended, not replaced,
                // so repeated calls accumulate.
                packetList.forEach { redp -> redp.localStartTime = currentTimeMillis }
                fragment.redPacketList.addAll(packetList)
                fragment.binding.activeLayout.setRedPacketList(fragment.redPacketList)
                fragment.binding.activeLayout.setCountDownTime(fragment.redPacketList.size)
            }
            vo?.newActives?.let { banners ->
                fragment.binding.bannerLayout.bindData(fragment.lifecycle, banners)
            }
            if (vo?.superJackpotSwV1 == true) fragment.binding.activeLayout.showSuperJackpot()
            // Guide presents are shown only when relationType is 0.
            if (vo?.guidePresentList != null && fragment.liveInfo?.relationType == 0) {
                vo.guidePresentList?.let { guidePresentList ->
                    fragment.showGuidePresent(guidePresentList, vo.guidePresentTime)
                }
            }
            fragment.binding.bottomLayout.setHasFirstRecharge(vo?.firstRechargeActivity ?: false)
            // toInt() drops any fractional part of seconds.
            vo?.redPacketRain?.let { fragment.startRedPacketRain(it.seconds.toInt()) }
        }
    }
}
