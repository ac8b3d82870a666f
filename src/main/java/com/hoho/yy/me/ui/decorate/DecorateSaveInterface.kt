package com.hoho.yy.me.ui.decorate

/** A "my decorations" tab page that can tell whether its choice changed and save it. */
interface DecorateSaveInterface {
    fun isChecked(): Boolean
    fun saveChanges(isFinish: Boolean)
}
