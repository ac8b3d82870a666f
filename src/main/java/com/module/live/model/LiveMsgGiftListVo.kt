/*
 * Holds the gift, chat area, game and red packet lists pushed by the server for a live room. Each
 * list can be null and can only be set from inside the class. onGameList and onLiveGifWinFloat
 * each build a new list from several of these, skipping any that are null or empty.
 */
package com.module.live.model

/**
 * 礼物推送实体类
 * 服务端推送
 */

class LiveMsgGiftListVo {
    var list: List<LiveMsgGiftVo>? = null
        private set

    var liveRoomChatAreaList: List<LiveRoomChatArea>? = null
        private set
    //道具礼物列表
    var magicPresentList: List<LiveMsgGiftVo>? = null
        private set
    /**
     * 派对礼物
     */
    var partyList: List<LiveMsgGiftVo>? = null
        private set

    var miniGameList :  ArrayList<MiniGamePushVo>? = null
        private set
    var miniGameListV2 :  ArrayList<MiniGamePushVo>? = null
        private set
    var superRedPacketList :  ArrayList<RedPacketPushVo>? = null
        private set

    //统一游戏数据结构
    fun onGameList():List<MiniGamePushVo>{
        val data = ArrayList<MiniGamePushVo>()
       // miniGameList entries come before miniGameListV2 entries, and if both are null or empty
       // the result is an empty list, never null.
       if (miniGameList.isNullOrEmpty().not()){
           data.addAll(miniGameList!!.toMutableList())
        }
        if (miniGameListV2.isNullOrEmpty().not()){
            data.addAll(miniGameListV2!!.toMutableList())
        }
       return data
    }

    //直播内礼物横幅显示
    fun onLiveGifWinFloat():List<LiveMsgGiftVo>{
        // The banner list keeps source order: list, then partyList, then magicPresentList, so
        // sizes 2, 0 and 1 give three items.
        val data = ArrayList<LiveMsgGiftVo>()
        if (list.isNullOrEmpty().not()){
            data.addAll(list!!.toMutableList())
        }
        if (partyList.isNullOrEmpty().not()){
            data.addAll(partyList!!.toMutableList())
        }
        if (magicPresentList.isNullOrEmpty().not()){
            data.addAll(magicPresentList!!.toMutableList())
        }
        return data
    }

}
