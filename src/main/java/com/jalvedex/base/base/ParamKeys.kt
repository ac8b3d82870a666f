/*
 * Fixed string key names shared by code that stores parameters and code that reads them.
 */
package com.jalvedex.base.base

object ParamKeys {
    val key1: String = "PARAMS_KEY_1"
    val key2: String = "PARAMS_KEY_2"
    val key3: String = "PARAMS_KEY_3"
    val key4: String = "PARAMS_KEY_4"
    val key5: String = "PARAMS_KEY_5"
    val P_ID: String = "PARAMS_ID"

}
