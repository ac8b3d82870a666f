/*
 * The dispatchers are chosen by what the caller consumes. adapterUiFromResponseSingle gives data,
 * separate server and client error callbacks, and a loading hook. adapterUiFromResponseSingle2
 * takes a single error callback. adapterUiFromResultVo gives success a second String?.
 * adapterUiFromResponse adds a HashMap to both callbacks. The PageResponse variants serve paged
 * lists. Most functions only rename, reorder or default their callbacks. Some wrap them instead:
 * to drop the error code, to send null data to a separate callback, or to run a finishing step.
 * @JvmName keeps overloads with the same name apart on the JVM, and vararg noPositional: Unit
 * makes the later arguments named-only.
 */
package com.hoho.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult

/*
 * Extension forms of the adapterUiFrom* dispatchers (RequestLoadStateExt), as screens call them on a
 * result: onSuccess gets the data, onError the server error (code, message), onClientError a client
 * failure (defaults to onError where the caller gives none), onLoading the loading state.
 */

fun <T> ApiResult<T>?.dispatchResult(onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }, onLoading: () -> Unit = {}, onClientError: (Int?, String?) -> Unit = onError) =
    adapterUiFromResponseSingle(this, onSuccess, onError, onClientError, onLoading)

/**
 * Only one error callback exists here, because the ...Single2 dispatcher is given no client-error
 * or loading argument.
 */
fun <T> ApiResult<T>?.dispatchResultWithDefaults(onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromResponseSingle2(this, onSuccess, onError)

/**
 * Passing the no-op error lambda explicitly resolves the call to the two-parameter form. With
 * onSuccess alone, this overload would match itself first and recurse.
 */
@JvmName("dispatchResultWithDefaultsSuccess")
fun <T> ApiResult<T>?.dispatchResultWithDefaults(onSuccess: (T?) -> Unit) = dispatchResultWithDefaults(onSuccess, { _, _ -> })

/**
 * Unlike dispatchResult, onClientError defaults to a no-op rather than to onError, so client
 * failures reach no callback unless one is given.
 */
fun <T> ApiResult<T>?.dispatchResultWithClientError(onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }, onClientError: (Int?, String?) -> Unit = { _, _ -> }, onLoading: () -> Unit = {}) =
    adapterUiFromResponseSingle(this, onSuccess, onError, onClientError, onLoading)

/**
 * This is the same dispatch as dispatchResult, with onLoading moved to the last position.
 */
fun <T> ApiResult<T>?.dispatchResultWithClientErrorDefaults(onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }, onClientError: (Int?, String?) -> Unit = onError, onLoading: () -> Unit = {}) =
    adapterUiFromResponseSingle(this, onSuccess, onError, onClientError, onLoading)

/**
 * onSuccess receives the data together with a second String?.
 */
fun <T> ApiResult<T>?.dispatchResultVoWithDefaults(onSuccess: (T?, String?) -> Unit = { _, _ -> }, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromResultVo(this, onSuccess, onError)

/**
 * The result is a plain argument, and the error callback is named onSystemFailError.
 */
fun <T> dispatchResultWithMessage(result: ApiResult<T>?, onSuccess: (T?, String?) -> Unit, onSystemFailError: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromResultVo(result, onSuccess, onSystemFailError)

/**
 * onError fills both failure slots of adapterUiFromResponse, so either kind reaches it along with
 * the map.
 */
fun <T> ApiResult<T>?.dispatchResponseWithDefaults(onSuccess: (T?, HashMap<String, Any>?) -> Unit, onError: (Int?, String?, HashMap<String, Any>?) -> Unit = { _, _, _ -> }) =
    adapterUiFromResponse(this, onSuccess, onError, onError)

/**
 * This is the same call as handleResult, except that success is required.
 */
fun <T> ApiResult<T>?.safeDispatchSingle(body: (T?) -> Unit, error: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromResponseSingle2(this, body, error)

/**
 * This is the same call as safeDispatchSingle, under the names success and failed.
 */
fun <T> ApiResult<T>?.dispatchLoadResult(success: (T?) -> Unit, failed: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromResponseSingle2(this, success, failed)

/**
 * This is for paged results. onClientError defaults to onError, and onLoading defaults to a no-op.
 */
fun <T> ApiResult<PageResponseVo<T>?>?.dispatchPageResponseSingle(onSuccess: (PageResponseVo<T>?) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }, onClientError: (Int?, String?) -> Unit = onError, onLoading: () -> Unit = {}) =
    adapterUiFromPageResponseSingle(this, onSuccess, onError, onClientError, onLoading)

/**
 * For paged results, a single error callback goes to the ...Single2 page dispatcher.
 */
fun <T> ApiResult<PageResponseVo<T>?>?.dispatchPageResponseSingleWithDefaults(onSuccess: (PageResponseVo<T>?) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromPageResponseSingle2(this, onSuccess, onError)

/**
 * No onLoading is passed, so the page dispatcher's own default applies.
 */
fun <T> ApiResult<PageResponseVo<T>?>?.dispatchPageResponseWithDefaults(onSuccess: (PageResponseVo<T>?) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }, onClientError: (Int?, String?) -> Unit = onError) =
    adapterUiFromPageResponseSingle(this, onSuccess, onError, onClientError)

/**
 * This is the same call as dispatchPageResponseSingleWithDefaults.
 */
fun <T> ApiResult<PageResponseVo<T>?>?.dispatchPageResponse(onSuccess: (PageResponseVo<T>?) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromPageResponseSingle2(this, onSuccess, onError)

/* The same dispatchers called with the result as first argument. */

@JvmName("dispatchResultAlias55")
fun <T> dispatchResult(result: ApiResult<T>?, onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }, onLoading: () -> Unit = {}, onClientError: (Int?, String?) -> Unit = onError) =
    result.dispatchResult(onSuccess, onError, onLoading, onClientError)

/** AnchorSignDataActivity's form: empty runs instead of onSuccess when a success carries no data. */
@JvmName("dispatchResultEmpty")
fun <T> dispatchResult(result: ApiResult<T>?, onSuccess: (T?) -> Unit, onError: (Int?, String?) -> Unit, vararg noPositional: Unit, empty: () -> Unit) =
    result.dispatchResult({ if (it == null) empty() else onSuccess(it) }, onError)

/**
 * Forwards to the extension form with the same callbacks.
 */
@JvmName("dispatchResultWithDefaultsAlias58")
fun <T> dispatchResultWithDefaults(apiResult: ApiResult<T>?, onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    apiResult.dispatchResultWithDefaults(onSuccess, onError)

/**
 * Forwards with onClientError still defaulting to a no-op.
 */
@JvmName("dispatchResultWithClientErrorAlias61")
fun <T> dispatchResultWithClientError(apiResult: ApiResult<T>?, onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }, onClientError: (Int?, String?) -> Unit = { _, _ -> }, onLoading: () -> Unit = {}) =
    apiResult.dispatchResultWithClientError(onSuccess, onError, onClientError, onLoading)

/**
 * The parameters are ordered with the errors first. onStart fills the onLoading position.
 */
@JvmName("dispatchResultWithClientErrorStart")
fun <T> dispatchResultWithClientError(apiResult: ApiResult<T>?, onError: (Int?, String?) -> Unit, onClientError: (Int?, String?) -> Unit, onSuccess: (T?) -> Unit, onStart: () -> Unit) =
    apiResult.dispatchResultWithClientError(onSuccess, onError, onClientError, onStart)

/**
 * Forwards, so onClientError defaults to onError.
 */
@JvmName("dispatchResultWithClientErrorDefaultsAlias64")
fun <T> dispatchResultWithClientErrorDefaults(apiResult: ApiResult<T>?, onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }, onClientError: (Int?, String?) -> Unit = onError, onLoading: () -> Unit = {}) =
    apiResult.dispatchResultWithClientErrorDefaults(onSuccess, onError, onClientError, onLoading)

/**
 * Forwards the page result with the same defaults.
 */
@JvmName("dispatchPageResponseSingleAlias67")
fun <T> dispatchPageResponseSingle(apiResult: ApiResult<PageResponseVo<T>?>?, onSuccess: (PageResponseVo<T>?) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }, onClientError: (Int?, String?) -> Unit = onError, onLoading: () -> Unit = {}) =
    apiResult.dispatchPageResponseSingle(onSuccess, onError, onClientError, onLoading)

/**
 * Forwards the page result with a single error callback.
 */
@JvmName("dispatchPageResponseSingleWithDefaultsAlias70")
fun <T> dispatchPageResponseSingleWithDefaults(apiResult: ApiResult<PageResponseVo<T>?>?, onSuccess: (PageResponseVo<T>?) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    apiResult.dispatchPageResponseSingleWithDefaults(onSuccess, onError)

/* Short forms: success data, error (code, message) shared by both failure kinds. */

fun <T> ApiResult<T>?.handleResult(onSuccess: (T?) -> Unit = {}, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromResponseSingle2(this, onSuccess, onError)

/**
 * This is the same call as handleResult, except that onSuccess has no default.
 */
fun <T> ApiResult<T>?.handleState(onSuccess: (T?) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromResponseSingle2(this, onSuccess, onError)

/** Like handleState, but success is only called with data present. */
fun <T : Any> ApiResult<T>?.handleLoadState(onSuccess: (T) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    adapterUiFromResponseSingle2(this, { data: T? -> data?.let(onSuccess) }, onError)

/**
 * No error callback is passed, so errors get the dispatcher's default.
 */
fun <T> ApiResult<T>?.onSuccess(doOnSuccess: (T?) -> Unit) = adapterUiFromResponseSingle2(this, doOnSuccess)

/**
 * This is the same call as onSuccess.
 */
fun <T> ApiResult<T>?.onSuccessV1(doOnSuccess: (T?) -> Unit) = adapterUiFromResponseSingle2(this, doOnSuccess)

/**
 * Success gets the data and the map, and no error callback is passed.
 */
fun <T> ApiResult<T>?.onSuccessWithParams(doOnSuccess: (T?, HashMap<String, Any>?) -> Unit) = adapterUiFromResponse(this, doOnSuccess)

/**
 * The error code is dropped, so only the message reaches onError.
 */
fun <T> ApiResult<T>?.parseState(onSuccess: (T?) -> Unit, onError: (String?) -> Unit = {}) =
    adapterUiFromResponseSingle2(this, onSuccess, { _, msg -> onError(msg) })

/**
 * onLoading is passed by name as loading, and no error callback is given.
 */
fun <T> ApiResult<T>?.parseStateLoading(onSuccess: (T?) -> Unit, onLoading: () -> Unit = {}) =
    adapterUiFromResponseSingle2(this, onSuccess, loading = onLoading)

/** For results that carry no data: onSuccess takes nothing. */
fun <T> ApiResult<T>?.parseEmptyState(onSuccess: () -> Unit, onError: (String?) -> Unit = {}) =
    adapterUiFromResponseSingle2(this, { onSuccess() }, { _, msg -> onError(msg) })

/**
 * This is the same call as parseState.
 */
fun <T> ApiResult<T>?.parseDataState(onSuccess: (T?) -> Unit, onError: (String?) -> Unit = {}) =
    adapterUiFromResponseSingle2(this, onSuccess, { _, msg -> onError(msg) })

/**
 * This is parseState plus a loading hook, passed positionally.
 */
fun <T> ApiResult<T>?.parseResultState(onSuccess: (T?) -> Unit, onError: (String?) -> Unit = {}, onLoading: () -> Unit = {}) =
    adapterUiFromResponseSingle2(this, onSuccess, { _, msg -> onError(msg) }, onLoading)

/** onComplete runs once the request ends, before the success or error callback. */
fun <T> ApiResult<T>?.parseLoadState(onLoading: () -> Unit, onComplete: () -> Unit, onError: (String?) -> Unit, onSuccess: (T?) -> Unit) =
    adapterUiFromResponseSingle2(this, { onComplete(); onSuccess(it) }, { _, msg -> onComplete(); onError(msg) }, onLoading)

/** hasData gets non-null data; a success without data goes to isEmpty; isFinish runs after success or error. */
fun <T> ApiResult<T>?.observeState(hasData: (T & Any) -> Unit, isError: (String?) -> Unit = {}, isFinish: () -> Unit = {}, isEmpty: () -> Unit = {}) =
    adapterUiFromResponseSingle2(this, { if (it == null) isEmpty() else hasData(it); isFinish() }, { _, msg -> isError(msg); isFinish() })

/**
 * isFinish and isEmpty keep their no-op defaults. A success with null data therefore calls
 * nothing.
 */
fun <T> ApiResult<T>?.observeResult(hasData: (T & Any) -> Unit, isError: (String?) -> Unit = {}) = observeState(hasData, isError)

/* The error handlers that take (code, message): the same calls, the code passed on. */
@JvmName("observeStateCode")
fun <T> ApiResult<T>?.observeState(hasData: (T & Any) -> Unit, isError: (Int?, String?) -> Unit, isFinish: () -> Unit = {}, isEmpty: () -> Unit = {}) =
    adapterUiFromResponseSingle2(this, { if (it == null) isEmpty() else hasData(it); isFinish() }, { code, msg -> isError(code, msg); isFinish() })

/**
 * This is the code-taking form with the same defaults. A success with null data calls nothing.
 */
@JvmName("observeResultCode")
fun <T> ApiResult<T>?.observeResult(hasData: (T & Any) -> Unit, isError: (Int?, String?) -> Unit) = observeState(hasData, isError)

/**
 * owner and onChange go to safeObserve unchanged.
 */
fun <T> MutableLiveData<T>.observeSafely(owner: LifecycleOwner, onChange: (T) -> Unit) = safeObserve(owner, onChange)

/**
 * Null values are filtered out, so onChange sees only non-null data.
 */
fun <T> MutableLiveData<T>.observeNotNull(owner: LifecycleOwner, onChange: (T & Any) -> Unit) = safeObserve(owner) { it?.let(onChange) }

/**
 * data goes to setValueOnMainThread.
 */
fun <T> MutableLiveData<T>.postOrSetValue(data: T) = setValueOnMainThread(data)

/* The members page's forms: the result named resource / resultData. */
fun <T> dispatchPageResponseSingleWithDefaults(vararg noPositional: Unit, resource: ApiResult<PageResponseVo<T>?>?, onSuccess: (PageResponseVo<T>?) -> Unit, onError: (Int?, String?) -> Unit = { _, _ -> }) =
    resource.dispatchPageResponseSingleWithDefaults(onSuccess, onError)
/**
 * resultData must be named. Errors go to the no-op of the success-only extension form.
 */
fun <T> dispatchResultWithDefaults(vararg noPositional: Unit, resultData: ApiResult<T>?, onSuccess: (T?) -> Unit = {}) = resultData.dispatchResultWithDefaults(onSuccess)
