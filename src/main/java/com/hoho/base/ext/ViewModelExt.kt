/*
 * Runs suspend blocks in viewModelScope, passing uncaught exceptions to onError through a
 * CoroutineExceptionHandler and calling onComplete when the job finishes. The launchResult
 * variants also write to a MutableLiveData: Loading before the block runs, then the block's
 * ApiResult, or a ClientFailure built from the exception. launchResult writes with setValue, while
 * launchResult2 uses postValue.
 */
package com.hoho.base.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoho.net.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    // Only uncaught exceptions that are not cancellations reach this handler; a cancelled job
    // skips onError but still reaches invokeOnCompletion.
    val handler = CoroutineExceptionHandler { _, exception ->
        onError(exception)
    }
    viewModelScope.launch(handler) {
        block()
    }.invokeOnCompletion {
        // This runs when the coroutine finishes, after block and any error handling.
        onComplete.invoke()
    }
}

/** launch with the block as trailing lambda: launch { ... }. */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit) = launch(block, {})

fun <T> ViewModel.launchResult(
    resultLiveData: MutableLiveData<ApiResult<T>>,
    block: suspend CoroutineScope.() -> ApiResult<T?>?,
    extra: HashMap<String, Any>? = null,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    // The name comes from the runtime class, so a subclass reports its own name in Loading.
    val viewModelName = this::class.java.simpleName
    // setValue delivers at once and must be called on the main thread, so observers see Loading
    // before the block starts.
    resultLiveData.value = ApiResult.Loading(viewModelName, extra)

    val handler = CoroutineExceptionHandler { _, exception ->
        onError(exception)
        resultLiveData.value = ApiResult.ClientFailure(
            msg = exception.message, // 错误信息为异常的消息
            throwable = exception,
            ext = extra
        )
    }
    viewModelScope.launch(handler) {
        // The cast is unchecked, so a null returned by the block is stored as a null value rather
        // than as a failure.
        @Suppress("UNCHECKED_CAST")
        resultLiveData.value = block() as ApiResult<T>? // 发送最后的结果给UI
    }.invokeOnCompletion {
        onComplete()
    }
}

/** launchResult with the block as trailing lambda: launchResult(liveData) { ... }. */
fun <T> ViewModel.launchResult(resultLiveData: MutableLiveData<ApiResult<T>>, block: suspend CoroutineScope.() -> ApiResult<T?>?) =
    launchResult(resultLiveData, block, null)

fun <T> ViewModel.launchResult2(
    resultLiveData: MutableLiveData<ApiResult<T>>,
    block: suspend CoroutineScope.() -> ApiResult<T>,
    extra: HashMap<String, Any>? = null,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    val viewModelName = this::class.java.simpleName
    // postValue delivers later on the main thread, and if the block finishes first only the last
    // posted value may reach observers, so Loading can be skipped.
    resultLiveData.postValue(ApiResult.Loading(viewModelName, extra))

    val handler = CoroutineExceptionHandler { _, exception ->
        onError(exception)
        resultLiveData.postValue(ApiResult.ClientFailure(
            msg = exception.message, // 错误信息为异常的消息
            throwable = exception,
            ext = extra
        ))
    }
    viewModelScope.launch(handler) {
        resultLiveData.postValue(block()) // 发送最后的结果给UI
    }.invokeOnCompletion {
        // Like the other launchers, this runs after block completes.
        onComplete()
    }
}

fun <T> ViewModel.launchSingle(
    resultLiveData: MutableLiveData<ApiResult<T>>,
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    val handler = CoroutineExceptionHandler { _, exception ->
        onError(exception)
    }
    // Same error and completion wiring as launch.
    viewModelScope.launch(handler) {
        block()
    }.invokeOnCompletion {
        onComplete.invoke()
    }
}
