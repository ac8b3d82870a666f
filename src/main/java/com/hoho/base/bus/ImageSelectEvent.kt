/*
 * Bus event delivering a list of selected image strings to subscribers.
 */
package com.hoho.base.bus

class ImageSelectEvent(val images: List<String>) : BusEvent() {


}
