/*
 * Base ViewModel that gives subclasses coroutine launchers bound to viewModelScope, helpers that
 * turn exceptions and ResultVo values into ApiResult variants, and a ResponseStatus whose
 * callbacks write into a LiveData. Jobs from the launchers are cancelled when the ViewModel is
 * cleared.
 */
package com.hoho.base.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoho.base.model.ResponseBean
import com.hoho.base.model.ResponseStatus
import com.hoho.base.other.ResultVo
import com.hoho.net.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * javaClass is the runtime class, so a subclass gets its own simple name as the default tag.
     */
    var tag: String? = javaClass.simpleName
    /**
     * 协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // No dispatcher is given, so the block runs on viewModelScope's main-thread dispatcher.
        return viewModelScope.launch {
            block()
        }
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    fun launchDefault(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            block()
        }
    }

    /**
     * 网络请求结果
     */
    fun clientError(
        e: Throwable? = null,
        msg: String? = "",
        code: Int? = -100,
        obj: HashMap<String, Any>? = null
    ): ApiResult.ClientFailure {
        // A null or empty msg falls back to the exception's message, so with e also null the
        // message is null.
        return ApiResult.ClientFailure(code, if (TextUtils.isEmpty(msg)) e?.message else msg, e, obj)
    }

    fun <T> coverResultVo2RequestState(
        resultVo: ResultVo<out T>,
        obj: HashMap<String, Any>? = null
    ): ApiResult<T> {
        return if (resultVo.isSuccess) {
            ApiResult.Success(resultVo.data, obj)
        } else {
            // The error keeps the code and message from resultVo but carries no throwable.
            ApiResult.Error(resultVo.code, resultVo.msg, null, obj)
        }
    }

    /**
     * 对结果返回进行处理
     */
    fun <T> response(liveData: MutableLiveData<ResponseBean<T>>): ResponseStatus<T> {
        // Both callbacks set LiveData.value, which must happen on the main thread, so
        // ResponseStatus has to call them there; success always posts code 0 with an empty
        // message.
        return ResponseStatus(
            successCallback = {
                liveData.value = (ResponseBean(0, "", it))
            },
            errorCallback = { code, msg ->
                liveData.value = (ResponseBean(code, msg))
            }
        )
    }
}
