/*
 * Declares an interface with no members, so implementing it only tags a type.
 */
package com.hoho.base.ui.floatwindow

interface FloatWindowFlag
