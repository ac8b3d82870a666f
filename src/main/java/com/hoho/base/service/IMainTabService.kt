package com.hoho.base.service

/**
 * Implemented by the main screen: a tab page shows or hides the bottom tab bar through it.
 */
interface IMainTabService {
    fun setTabVisible(visible: Boolean)
}
