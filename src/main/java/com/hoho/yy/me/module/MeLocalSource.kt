/*
 * Holds an AppDatabase instance, obtained for the application context the first time it is
 * accessed.
 */
package com.hoho.yy.me.module

import com.hoho.base.db.AppDatabase
import com.hoho.base.utils.AppContextHolder

class MeLocalSource {

    private val appDatabase: AppDatabase by lazy {
        AppDatabase.getInstance(AppContextHolder.getApplication())
    }

}
