/*
 * Collects sticker sets into a list that is created on the first add. It can also build a default
 * collection holding one 5 by 2 set of 17 faces, keyed tt00 to tt16.
 */
package app.chat

import face.CustomFace
import face.FaceSet

/**
 * 自定义表情Groups
 */
class StickerGroups {
    var groups: MutableList<FaceSet>? = null
        private set

    /**
     * 添加
     */
    fun addGroup(group: FaceSet): StickerGroups {
        // groups stays null until the first add, so readers must handle null.
        if (groups == null) {
            groups = ArrayList()
        }
        groups!!.add(group)
        return this
    }

    companion object {
        /**
         * 默认表情设置
         */
        fun createDefault(): StickerGroups {
            val groups = StickerGroups()
            //创建表情包
            val set = FaceSet()
            set.cols = 5
            set.rows = 2
            set.version = 1
            set.title = "4350/tt01@2x.png"
            set.subtitle = "4350"
            //创建表情包中表情
            for (i in 0..16) {
                val number = i.toString() + ""
                val key = "tt" + if (i < 10) "0$number" else number
                val face = CustomFace("4350/$key@2x.png", "$key@2x", 170, 170)
                set.addFace(face)
            }
            groups.addGroup(set)
            return groups
        }
    }
}
