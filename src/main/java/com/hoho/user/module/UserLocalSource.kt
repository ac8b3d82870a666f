/*
 * Wraps the Room user-info DAO so callers can read, observe, insert, update and delete cached
 * UserInfoVo rows by user id.
 */
package com.hoho.user.module

import androidx.lifecycle.LiveData
import com.hoho.base.db.AppDatabase
import com.hoho.base.model.UserInfoVo
import com.hoho.base.utils.AppContextHolder

class UserLocalSource {
    /**
     * The DAO is looked up on first use, so the database is not opened until it is needed.
     */
    private val userDao by lazy { AppDatabase.getInstance(AppContextHolder.application).userInfoDao }

    /**
     * A null id returns null without querying the database.
     */
    suspend fun getUserInfoVo(userId: String?): UserInfoVo? {
        return userId?.let {
            this.userDao.getUser(userId)
        }
    }

    suspend fun insertAll(vararg users: UserInfoVo?) {
        // Null elements are left out: Room stores rows only.
        this.userDao.insertOrReplaceArray(users.filterNotNull().toTypedArray())
    }

    /**
     * Not suspending: the returned LiveData is observed rather than awaited.
     */
    fun getUserInfoLiveData(userId: String): LiveData<UserInfoVo?> {
        return this.userDao.getUserLive(userId)
    }

    suspend fun getUserInfoByDb(userId: String): UserInfoVo? {
        return this.userDao.getUserInfo(userId)
    }

    suspend fun delete(userInfoVo: UserInfoVo) {
        return this.userDao.deleteUserInfo(userInfoVo)
    }

    suspend fun updateUserInfo(userInfoVo: UserInfoVo) {
        return this.userDao.updateUserInfo(userInfoVo)
    }
}
