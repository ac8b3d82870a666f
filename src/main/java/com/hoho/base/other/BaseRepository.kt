package com.hoho.base.other

import com.hoho.base.ext.launchCoroutine
import com.hoho.net.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class BaseRepository {

    private val jobs: ArrayList<Job> = arrayListOf()

    /**
     * 转换结果
     */

    fun <T : Any> parseResponse(response: Response<ResultVo<T>>): ResultVo<T> {
        val body = response.body()
        // A successful HTTP status with no body is still turned into a failure carrying the HTTP
        // code and message.
        return if (response.isSuccessful && body != null) {
            body
        } else {
            ResultVo(code = response.code(), msg = response.message())
        }
    }

    fun <T : Any> coverResultVo2RequestState(resultVo: ResultVo<out T>, paramsExt: HashMap<String, Any>? = null): ApiResult<T> {
        return if (resultVo.isSuccess) {
            ApiResult.Success(resultVo.data, paramsExt, resultVo.msg)
        } else {
            ApiResult.Error(code = resultVo.code, msg = resultVo.msg, paramsExt = paramsExt)
        }
    }

    fun getPage(paramsExt: HashMap<String, Any>): Int {
        // Throws if "key_page" is missing or not an Int.
        return paramsExt["key_page"] as Int
    }

    fun <T : Any> coverPageResultVo2RequestState(resultVo: PagedResultVo<out T>, paramsExt: HashMap<String, Any>? = null): ApiResult<PageResponseVo<T>> {
        return if (resultVo.isSuccess) {
            // Unlike the non-paged variant, the server message is not passed on success.
            ApiResult.Success(resultVo.data, paramsExt)
        } else {
            ApiResult.Error(code = resultVo.code, msg = resultVo.msg, paramsExt = paramsExt)
        }
    }

    open fun cancelAll() {
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
    }

    /**
     * Each job is kept so cancelAll can stop it; finished jobs stay listed until cancelAll clears
     * them.
     */
    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job {
        return launchCoroutine(block).apply {
            jobs.add(this)
        }
    }

    suspend fun <T> runInIO(block: suspend () -> T) = withContext(Dispatchers.IO) {
        block()
    }
}
