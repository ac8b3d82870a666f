/*
 * Bus event handing a possibly null VideoDetailVo to subscribers.
 */
package com.hoho.base.bus

import com.hoho.base.model.VideoDetailVo

class HomeVideoEvent(val data: VideoDetailVo?) : BusEvent() {


}
