/*
 * Bus event for the home page with no fields, and its HOME_VIDEO_DATA key.
 */
package com.hoho.base.bus

//首页
class HomeEvent : BusEvent() {

    companion object {
        const val HOME_VIDEO_DATA = "HOME_VIDEO_DATA"
    }

}
