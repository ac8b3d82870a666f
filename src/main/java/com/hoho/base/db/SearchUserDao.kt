/*
 * Room access to the msg_friends table, with a transactional method that swaps the whole friend
 * list in one step.
 */
package com.hoho.base.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.hoho.base.model.SearchUserVo

@Dao
interface SearchUserDao {
    @Query("SELECT * FROM msg_friends")
    fun getAllLive(): LiveData<List<SearchUserVo>>

    @Query("SELECT * FROM msg_friends")
    suspend fun getAll(): List<SearchUserVo?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(banners: List<SearchUserVo>)

    @Query("DELETE FROM msg_friends")
    suspend fun deleteAll()

    /**
     * Transaction runs the delete and the insert atomically, so a failed insert rolls back the
     * delete and the table is not left empty by it.
     */
    @Transaction
    suspend fun deleteAllAfterInsertAsync(userList: List<SearchUserVo>) {
        deleteAll()
        insertOrReplace(userList)
    }

    @Query("DELETE FROM msg_friends WHERE userId = (:userId)")
    suspend fun deleteByUserId(userId: String)

    @Update
    suspend fun updateAll(vararg userInfo: SearchUserVo): Int

    /**
     * Matches rows by primary key and returns the number removed.
     */
    @Delete
    suspend fun delete(vararg userInfo: SearchUserVo): Int
}
