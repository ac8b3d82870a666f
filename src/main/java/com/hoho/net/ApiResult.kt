/*
 * Models the outcome of a network request as one of four sealed states: Success with nullable
 * data, Error and ClientFailure with a code, message and throwable, and Loading with a message.
 * Every state also carries an optional ext map, and message and extras read msg and ext from
 * whichever state is present.
 */
package com.hoho.net

/**
 * 网络返回结果类，用于封装网络请求的结果
 * @param T 返回数据的类型
 */
sealed class ApiResult<out T> {
    
    /**
     * 成功状态
     * Success<T>
     */
    data class Success<out T>(
        val data: T?,
        val ext: HashMap<String, Any>? = null,
        val msg: String? = null
    ) : ApiResult<T>()

    /**
     * 错误状态
     * Error：错误码、错误信息和异常
     */
    data class Error(
        val code: Int? = 0,
        val msg: String? = "",
        val throwable: Throwable? = null,
        val ext: HashMap<String, Any>? = null
    ) : ApiResult<Nothing>()

    /**
     * 客户端错误状态
     * ClientError：代表客户端在执行过程中产生的异常，默认错误码为 -100。
     */
    data class ClientFailure(
        val code: Int? = -100,
        val msg: String? = "",
        val throwable: Throwable? = null,
        val ext: HashMap<String, Any>? = null
    ) : ApiResult<Nothing>()

    /**
     * 加载状态
     */
    data class Loading(
        val msg: String = "Loading",
        val ext: HashMap<String, Any>? = null
    ) : ApiResult<Nothing>()

    /** msg and ext of any state, under the names most callers read them by. */
    val message: String?
        get() = when (this) { is Success<*> -> msg; is Error -> msg; is ClientFailure -> msg; is Loading -> msg }
    /**
     * This when has no else branch, so adding a fifth subclass stops it and message from compiling
     * until a branch is added for the new state.
     */
    val extras: HashMap<String, Any>?
        get() = when (this) { is Success<*> -> ext; is Error -> ext; is ClientFailure -> ext; is Loading -> ext }

    /**
     * 返回字符串内容
     * @return String
     */
    override fun toString(): String {
        // Error and ClientFailure print only throwable and ext, never code or msg; for example,
        // Error(code = 404, msg = "x") prints Error[throwable=null, ext=null].
        return when (this) {
            is Success<*> -> "Success[data=$data, ext=$ext]"
            is Error -> "Error[throwable=$throwable, ext=$ext]"
            is ClientFailure -> "ClientFailure[throwable=$throwable, ext=$ext]"
            is Loading -> "Loading[msg=$msg, ext=$ext]"
        }
    }
}
