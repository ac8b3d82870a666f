/*
 * Holds a boolean that defaults to true and a nullable ext string.
 */
package com.module.live.model

class LiveCallVo(
    val boolean: Boolean = true,
    val ext:String?=""
) : Data()
