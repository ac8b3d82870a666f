package com.hoho.base.bus

/** Posted on "LIVE_BG_DATA_CHANGE" when the room backgrounds changed (bought or selected). */
class LiveBgRefreshEvent : BusEvent()
