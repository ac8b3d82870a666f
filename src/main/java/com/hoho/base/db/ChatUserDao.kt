/*
 * Room data access for the chat_user table: a LiveData view of all rows, plus suspend insert,
 * update, lookup and delete by userId.
 */
package com.hoho.base.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.hoho.base.model.ChatUserVo

@Dao
interface ChatUserDao {
    @Query("SELECT * FROM chat_user")
    fun getAllLive(): LiveData<List<ChatUserVo>>

    /**
     * REPLACE deletes any row with a clashing key before inserting, so re-sending a user
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceList(list: List<ChatUserVo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceArray(arr: Array<ChatUserVo>)

    @Query("DELETE FROM chat_user")
    suspend fun deleteAll()

    /**
     * Returns how many rows were deleted, which is 0 when no user has that id.
     */
    @Query("DELETE FROM chat_user WHERE userId = (:id)")
    suspend fun deleteByUserId(id: String): Int

    @Update
    suspend fun update(user: ChatUserVo)

    @Query("SELECT * FROM chat_user WHERE userId = (:userId)")
    suspend fun getByUserId(userId: String): ChatUserVo?
}
