/*
 * Holds an AppDatabase instance obtained lazily, with the application context, on first access.
 */
package com.hoho.home.module

import com.hoho.base.db.AppDatabase
import com.hoho.base.utils.AppContextHolder

class SearchLocalSource {

    private val appDatabase by lazy { AppDatabase.getInstance(AppContextHolder.getApplication()) }
}
