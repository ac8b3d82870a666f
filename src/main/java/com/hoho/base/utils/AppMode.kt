/*
 * Stores a few app-wide flags in SpUtils preferences: the live flag, a "No_Longer_Magic" marker
 * and an integer user mode read with a default of 1, where only mode 5 makes isUserModeFive true.
 */
package com.hoho.base.utils

class AppMode {
    companion object {

        val isNoLongerMagic: Boolean
            get() = SpUtils.getBoolean("No_Longer_Magic")

        val isUserModeFive: Boolean
            get() = SpUtils.getInt("USER_MODE", 1) == 5

        fun isLive(): Boolean {
            return SpUtils.getBoolean("is_live", false)
        }

        fun setLive(live:Boolean){
            SpUtils.putBoolean("is_live", live)
        }

        /**
         * This only ever writes true, and nothing here clears the key, so isNoLongerMagic stays
         * true once it has been marked.
         */
        fun markNoLongerMagic() {
            SpUtils.putBoolean("No_Longer_Magic", true)
        }

        fun setUserMode(mode: Int) {
            SpUtils.putInt("USER_MODE", mode)
        }

        fun enter(mode: Int) = setUserMode(mode)

        /** The gifts' info page (the magic gift result's title opens it). */
        fun openInfo() = com.hoho.base.other.AppRouter.openGiftHelp()
    }
}
