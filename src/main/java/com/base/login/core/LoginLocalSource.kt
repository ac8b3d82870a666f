/*
 * Keeps the locally saved RegisterVo through a RegisterDao, which is fetched from AppDatabase with
 * the application context only on first access.
 */
package com.base.login.core

import com.hoho.base.db.AppDatabase
import com.hoho.base.db.RegisterDao
import com.hoho.base.model.RegisterVo
import com.hoho.base.utils.AppContextHolder

class LoginLocalSource {

    private val registerVoDao: RegisterDao by lazy {
        AppDatabase.getDatabase(AppContextHolder.application).getRegisterDao()
    }

    suspend fun getRegisterVo(): RegisterVo? {
        return registerVoDao.getUser()
    }

    /**
     * A null record is skipped and 0L is returned without touching the DAO; otherwise the DAO's
     * insert-or-replace result is passed back.
     */
    suspend fun insertRegisterVo(register: RegisterVo?): Long {
        if (register == null) {
            return 0L
        }
        return registerVoDao.insertOrReplaceUser(register)
    }

    suspend fun updateRegisterVo(register: RegisterVo?) {
        if (register == null) {
            return
        }
        registerVoDao.insertUser(register)
    }

    suspend fun clearRegisterVo() {
        registerVoDao.deleteAll()
    }
}
