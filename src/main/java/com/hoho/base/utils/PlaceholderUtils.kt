/*
 * Declares an empty singleton object with no members.
 */
package com.hoho.base.utils

object PlaceholderUtils
