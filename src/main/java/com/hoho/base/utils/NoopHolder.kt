/*
 * Declares an empty singleton object with no members or state.
 */
package com.hoho.base.utils

object NoopHolder
