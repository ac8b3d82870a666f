/*
 * Room access to the t_user table keyed by userId, with observable and one-shot lookups.
 */
package com.hoho.base.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.hoho.base.model.UserInfoVo

@Dao
interface UserInfoDao {
    /**
     * Emits null while no row has this userId, then emits the row once it exists.
     */
    @Query("SELECT * FROM t_user WHERE userId = (:userId)")
    fun getUserLive(userId: String): LiveData<UserInfoVo?>

    @Query("SELECT * FROM t_user WHERE userId = (:userId)")
    suspend fun getUserInfo(userId: String): UserInfoVo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceArray(users: Array<UserInfoVo>)

    /**
     * Without a conflict strategy this aborts and throws when the key already exists.
     */
    @Insert
    suspend fun insertUserInfo(userInfo: UserInfoVo)

    /**
     * Despite the name, this is a REPLACE insert, so it also adds the user when no row exists yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUserInfo(userInfo: UserInfoVo)

    @Delete
    suspend fun deleteUserInfo(userInfo: UserInfoVo)

    @Query("SELECT * FROM t_user WHERE userId = (:userId)")
    suspend fun getUser(userId: String): UserInfoVo

    @Query("DELETE FROM t_user")
    suspend fun deleteAll()
}
