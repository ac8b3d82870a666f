package com.hoho.user.ui

import com.hoho.base.utils.AppUUId

/**
 * Returns the identifier from AppUUId, using the activity only as context.
 */
suspend fun logoutSyncForLoginOrBind(activity: LoginByPhoneActivity): String {
    return AppUUId.getUUID(activity)
}
