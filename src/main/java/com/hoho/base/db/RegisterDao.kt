/*
 * Room access to the userInfo table, read as a single registered user.
 */
package com.hoho.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hoho.base.model.RegisterVo

@Dao
interface RegisterDao {
    /**
     * With no WHERE clause this returns the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM userInfo")
    suspend fun getUser(): RegisterVo?

    @Insert
    suspend fun insertUser(user: RegisterVo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceArray(vararg banners: RegisterVo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceUser(user: RegisterVo): Long

    @Query("DELETE FROM userInfo")
    suspend fun deleteAll()
}
