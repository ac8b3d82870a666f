package com.hoho.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.hoho.net.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts [block] on the main thread outside any ViewModel; [onError] gets what it throws. The
 * caller keeps the returned job and cancels it itself.
 */
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit): Job =
    CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, e -> onError(e) }) { block() }
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block) {}

/* Other names of launchCoroutine; each takes the block alone (also as a trailing lambda) or with onError. */
fun launchJob(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)
fun launchJob(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit) = launchCoroutine(block, onError)
fun launchTask(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)
fun launchSafe(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)
fun launchSafely(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)
fun launchSafely(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit) = launchCoroutine(block, onError)
fun launchWithError(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit) = launchCoroutine(block, onError)
fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)

/** Screen forms of BaseViewModel.launchUI / launchOnIO, bound to the screen's lifecycle. */
fun LifecycleOwner.launchUI(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch { block() }
fun LifecycleOwner.launchOnIO(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(Dispatchers.IO) { block() }

/** Other names of ViewModel.launchResult (Loading, then the block's result, into the LiveData). */
fun <T> ViewModel.launchRequest(resultLiveData: MutableLiveData<ApiResult<T>>, block: suspend CoroutineScope.() -> ApiResult<T>?) = launchResult(resultLiveData, block)
fun <T> ViewModel.launchToLiveData(resultLiveData: MutableLiveData<ApiResult<T>>, block: suspend CoroutineScope.() -> ApiResult<T>?) = launchResult(resultLiveData, block)
fun <T> ViewModel.launchResult3(resultLiveData: MutableLiveData<ApiResult<T>>, block: suspend CoroutineScope.() -> ApiResult<T>?, extra: HashMap<String, Any>? = null) = launchResult(resultLiveData, block, extra)
fun <T> launchResult(viewModel: ViewModel, resultLiveData: MutableLiveData<ApiResult<T>>, block: suspend CoroutineScope.() -> ApiResult<T>?) = viewModel.launchResult(resultLiveData, block)
fun <T> launchLiveData(viewModel: ViewModel, resultLiveData: MutableLiveData<ApiResult<T>>, block: suspend CoroutineScope.() -> ApiResult<T>?) = viewModel.launchResult(resultLiveData, block)
fun launchAsync(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.launch(block)
fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.launch(block)
