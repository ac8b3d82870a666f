package com.hoho.base.bus

/** Base of the events posted through LiveDataBus.post. */
open class BusEvent
