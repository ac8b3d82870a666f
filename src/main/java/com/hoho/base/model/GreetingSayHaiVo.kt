/*
 * Extends GreetingVo with an optional list of user ids, passing id, text and type to its
 * constructor.
 */
package com.hoho.base.model

class GreetingSayHaiVo(id: Long, text: String, type: Int, val userIds: List<String>? = null) :
    GreetingVo(id, text, type)
