package com.hoho.user.ui

import com.hoho.base.utils.AppUUId
import kotlinx.coroutines.coroutineScope

/**
 * Returns the UUID from AppUUId inside a coroutine scope for this activity.
 */
internal suspend fun LoginByPhoneActivity.logoutSync(): String = coroutineScope {
  AppUUId.getUUID(this@logoutSync)
}
