package com.hoho.base.model

/**
 * Unlike ResponseBean, success takes a non-null T; both callbacks default to no-ops.
 */
class ResponseStatus<T>(val success: (T) -> Unit = {}, val error: (code: Int, msg: String) -> Unit = { i: Int, s: String -> })
