/*
 * Bus event carrying an Int position, keyed by HOME_USER_EVENT_POSITION.
 */
package com.hoho.base.bus

class HomeUserEvent(val position: Int) : BusEvent() {

    companion object {
        val HOME_USER_EVENT_POSITION: String = "HOME_USER_EVENT_POSITION"
    }

}
