/*
 * Pairs a success callback with an error callback and exposes each as a function-typed property.
 */
package com.hoho.base.model

class ResponseStatus<T>(val successCallback: (T) -> Unit = {}, val errorCallback: (code: Int, msg: String) -> Unit = { i: Int, s: String -> }) {
    val success: (T) -> Unit get() = successCallback
    // Takes a nullable message, and toString turns null into the text "null" before forwarding it.
    val error: (code: Int, msg: String?) -> Unit get() = { code, msg -> errorCallback(code, msg.toString()) }
}
