package com.jalvedex.base.base

import android.content.Context

/**
 * Exact match only; any other package name returns false.
 */
object PackageChecker {
    /** Whether the given context belongs to the user app package. */
    fun isUserApp(context: Context): Boolean {
        return context.packageName == "com.jalvedex.user"
    }
}
