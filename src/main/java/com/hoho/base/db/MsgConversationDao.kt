/*
 * Room data access for the MSG_CONVERSATION table, with observable and one-shot reads, bulk
 * replace inserts, and single-column updates keyed by conversation id. The column updates return
 * the number of rows changed, so 0 means no conversation had that id.
 */
package com.hoho.base.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.hoho.base.model.MsgConversationVo

@Dao
interface MsgConversationDao {

    @Query("SELECT * FROM MSG_CONVERSATION")
    fun getAllLive(): LiveData<List<MsgConversationVo>>

    /**
     * Emits type-1 conversations whose isChat and isFriend are both 0, leaving out the ids
     * "system" and "game". Room re-runs the query and emits again whenever the table changes.
     */
    @Query("SELECT * FROM MSG_CONVERSATION WHERE id not in(\"system\",\"game\") AND isChat = 0 AND isFriend = 0 AND conversationType = 1")
    fun getFilteredLive(): LiveData<List<MsgConversationVo>>

    @Query("SELECT * FROM MSG_CONVERSATION")
    suspend fun getAll(): List<MsgConversationVo>

    /**
     * Applies the same filters as getFilteredLive without the id exclusion, read once.
     */
    @Query("SELECT * FROM MSG_CONVERSATION WHERE isChat = 0 AND isFriend = 0 AND conversationType = 1")
    suspend fun getNonFriendList(): List<MsgConversationVo>?

    @Query("SELECT * FROM MSG_CONVERSATION WHERE id = (:userId)")
    suspend fun getById(userId: String): MsgConversationVo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(dataList: List<MsgConversationVo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceList(list: List<MsgConversationVo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceArray(arr: Array<MsgConversationVo>)

    /**
     * Matches rows by primary key and returns how many were updated.
     */
    @Update
    suspend fun updateArray(vararg user: MsgConversationVo): Int

    @Query("UPDATE MSG_CONVERSATION SET draftText=(:draftText) WHERE id=(:userId)")
    suspend fun updateDraft(draftText: String?, userId: String): Int

    @Query("UPDATE MSG_CONVERSATION SET unRead=(:unReadCount) WHERE id=(:userId)")
    suspend fun updateUnreadCount(unReadCount: Int, userId: String): Int

    /**
     * Room stores the Boolean as 0 or 1 in SQLite.
     */
    @Query("UPDATE MSG_CONVERSATION SET isTop=(:isChatTop) WHERE id=(:userId)")
    suspend fun updateTop(isChatTop: Boolean, userId: String): Int

    @Query("UPDATE MSG_CONVERSATION SET isShield=(:isShield) WHERE id=(:userId)")
    suspend fun updateShield(isShield: Boolean, userId: String): Int

    @Query("DELETE FROM msg_conversation")
    suspend fun deleteAll()

    @Query("DELETE FROM msg_conversation WHERE id = (:id)")
    suspend fun deleteById(id: String): Int
}
