/*
 * Routes an ApiResult to UI callbacks according to its state: Loading, Success, Error or
 * ClientFailure. Two base dispatchers differ in whether a null result is accepted and whether
 * client failures get their own callback or are printed and sent to the error callback. The
 * remaining functions are thin wrappers that pick one of these dispatchers by argument count and
 * nullability, and the paged variant does the same for PageResponseVo payloads.
 */
package com.hoho.base.ui

import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult

object NetResponseFactory {

    /**
     * 单个请求分发
     */
    fun <T : Any> adapterUiFromResponseSingle(
        result: ApiResult<T>?,
        onSuccess: (T) -> Unit,
        error: (code:Int?,String?) -> Unit = { _,_ -> },
        loading: () -> Unit = { }
    ){
        // A null result matches no state and calls nothing, so callers can pass a not-yet-emitted
        // value safely.
        when (result) {
            is ApiResult.Loading -> loading()
            is ApiResult.Success -> onSuccess(result.data as T)
            is ApiResult.Error -> error(result.code,result.message)
            is ApiResult.ClientFailure -> {
                // The throwable may be null; only a present one is printed before the failure is
                // reported through error.
                result.throwable?.printStackTrace()
                error(result.code,result.message)
            }
            null -> {}
        }
    }

    /**
     * The non-null overload sends ClientFailure to clientError instead of error and prints no
     * stack trace; each callback defaults to a no-op.
     */
    fun <T : Any> adapterUiFromResponseSingle(
        result: ApiResult<T>,
        onSuccess: (T) -> Unit,
        error: (code:Int?,String?) -> Unit = { _,_ -> },
        clientError: (code:Int?,String?) -> Unit = {_,_->},
        loading: () -> Unit = { }
    ){
        when (result) {
            is ApiResult.Loading -> loading()
            is ApiResult.Success -> onSuccess(result.data as T)
            is ApiResult.Error -> error(result.code,result.message)
            is ApiResult.ClientFailure -> clientError(result.code,result.message)
        }
    }

    /** Client failures go to the same error callback as server errors. */
    fun <T : Any> adapterUiFromResponseSingleWithClientError(result: ApiResult<T>, onSuccess: (T) -> Unit, error: (code: Int?, String?) -> Unit = { _, _ -> }, loading: () -> Unit = { }) =
        adapterUiFromResponseSingle(result, onSuccess, error, error, loading)

    /**
     * A nullable result resolves to the first overload, so client failures print their stack trace
     * and, like server errors, reach onError with the code and message discarded.
     */
    fun <T : Any> handleResponse(result: ApiResult<T>?, onSuccess: (T?) -> Unit, onError: () -> Unit = {}, onLoading: () -> Unit = {}) =
        adapterUiFromResponseSingle(result, onSuccess, { _, _ -> onError() }, onLoading)

    /** As GiftDialog calls it: onEnd hears client failures. */
    fun <T : Any> adapterUiFromResponseSingleWithClientError(result: ApiResult<T>?, onSuccess: (T) -> Unit, onError: (Int?, String?) -> Unit, onEnd: (Int?, String?) -> Unit, onStart: () -> Unit) =
        result?.let { adapterUiFromResponseSingle(it, onSuccess, onError, onEnd, onStart) }

    /**
     * 分页请求分发
     */
    fun <T : Any> adapterUiFromPageResponseSingle(
        result: ApiResult<PageResponseVo<T>>,
        onSuccess: (PageResponseVo<T>) -> Unit,
        error: (code:Int?,String?) -> Unit = { _,_ -> },
        clientError: (code:Int?,String?) -> Unit = { _,_ -> },
        loading: () -> Unit = { }
    ){
        // Same routing as the non-null single overload, but Success casts data to
        // PageResponseVo<T> before handing it on.
        when (result) {
            is ApiResult.Loading -> loading()
            is ApiResult.Success -> onSuccess(result.data as PageResponseVo<T>)
            is ApiResult.Error -> error(result.code,result.message)
            is ApiResult.ClientFailure -> clientError(result.code,result.message)
        }
    }

}
