/*
 * Base for repositories that turns Retrofit responses into ApiResult values and tracks the
 * coroutines it starts. parseResponse unwraps a successful body, or builds a ResultVo from the
 * HTTP code and message. The cover, handle and toApiResult converters then map a ResultVo or
 * PagedResultVo to ApiResult.Success or ApiResult.Error, carrying paramsExt along. launchTask
 * records each Job in a shared list so cancelAll can cancel all of them, and runInIO moves a
 * suspending call onto Dispatchers.IO.
 */
package com.hoho.base.other

import com.hoho.base.ext.launchCoroutine
import com.hoho.net.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class BaseRepository {

    /**
     * Holds the jobs started by launchTask; only cancelAll clears it, so finished jobs stay listed
     * until then.
     */
    private val jobs: ArrayList<Job> = arrayListOf()

    /**
     * 转换结果
     */

    fun <T : Any> parseResponse(response: Response<ResultVo<T>>): ResultVo<T> {
        val body = response.body()
        // A successful status with an empty body is handled like an HTTP failure: it becomes a
        // ResultVo built from the status code and message, with no data.
        return if (response.isSuccessful && body != null) {
            body
        } else {
            ResultVo(code = response.code(), msg = response.message())
        }
    }

    fun <T : Any> coverResultVo2RequestState(resultVo: ResultVo<out T?>?, paramsExt: HashMap<String, Any>? = null): ApiResult<T> {
        // A null resultVo or one whose isSuccess is not true becomes Error; Success also keeps the
        // server msg.
        return if (resultVo?.isSuccess == true) {
            ApiResult.Success(resultVo.data, paramsExt, resultVo.msg)
        } else {
            ApiResult.Error(code = resultVo?.code, msg = resultVo?.msg, ext = paramsExt)
        }
    }

    /** Receiver and short forms of the two converters above, as the repositories call them; a missing body reads as a failure. */
    @JvmName("coverResultVo2RequestStateAlias39")
    fun <T : Any> ResultVo<out T?>?.coverResultVo2RequestState(paramsExt: HashMap<String, Any>? = null) = coverResultVo2RequestState(this ?: ResultVo(null, null), paramsExt)
    /**
     * Every receiver alias ends in the two-argument converter with paramsExt left null.
     */
    fun <T : Any> ResultVo<out T?>?.handleResult() = coverResultVo2RequestState()
    /**
     * The receiver form and the parameter form would compile to the same JVM signature, so the
     * parameter forms get distinct JvmNames.
     */
    @JvmName("handleResultAlias41")
    fun <T : Any> handleResult(resultVo: ResultVo<out T?>?) = resultVo.coverResultVo2RequestState()
    fun <T : Any> ResultVo<out T?>?.toApiResult() = coverResultVo2RequestState()
    @JvmName("toApiResultAlias43")
    fun <T : Any> toApiResult(resultVo: ResultVo<out T?>?) = resultVo.coverResultVo2RequestState()
    fun <T : Any> PagedResultVo<out T?>?.coverPageResultVo2RequestState(paramsExt: HashMap<String, Any>? = null) = coverPageResultVo2RequestState(this ?: PagedResultVo(null, null), paramsExt)
    /**
     * Forwards to coverPageResultVo2RequestState on the same receiver, passing paramsExt through.
     */
    fun <T : Any> PagedResultVo<out T?>?.coverPagedResultVo2RequestState(paramsExt: HashMap<String, Any>? = null) = coverPageResultVo2RequestState(paramsExt)
    @JvmName("coverPagedResultVo2RequestStateAlias46")
    fun <T : Any> coverPagedResultVo2RequestState(resultVo: PagedResultVo<out T?>?, paramsExt: HashMap<String, Any>? = null) = resultVo.coverPageResultVo2RequestState(paramsExt)
    fun <T : Any> PagedResultVo<out T?>?.handlePagedResult() = coverPageResultVo2RequestState()
    @JvmName("handlePagedResultAlias48")
    fun <T : Any> handlePagedResult(resultVo: PagedResultVo<out T?>?) = resultVo.coverPageResultVo2RequestState()
    fun <T : Any> PagedResultVo<out T?>?.toPagedResult() = coverPageResultVo2RequestState()

    /**
     * Expects paramsExt to hold an Int under key_page; a missing key or a value of another type
     * makes the cast throw.
     */
    fun getPage(paramsExt: HashMap<String, Any>): Int {
        return paramsExt["key_page"] as Int
    }

    @JvmName("coverPageResultVo2RequestStateAlias56")
    fun <T : Any> coverPageResultVo2RequestState(resultVo: PagedResultVo<out T?>, paramsExt: HashMap<String, Any>? = null): ApiResult<PageResponseVo<T>> {
        return if (resultVo.isSuccess) {
            // The unchecked cast gives data the PageResponseVo<T> type the result declares; unlike
            // the plain converter, no msg is passed to Success.
            @Suppress("UNCHECKED_CAST") ApiResult.Success(resultVo.data as PageResponseVo<T>?, paramsExt)
        } else {
            ApiResult.Error(code = resultVo.code, msg = resultVo.msg, ext = paramsExt)
        }
    }

    /**
     * Cancels each tracked job and then empties the list, so jobs launched afterwards are tracked
     * afresh.
     */
    open fun cancelAll() {
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
    }

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job {
        // Returns the same Job it records, so a caller can cancel one task alone; it stays in the
        // list until cancelAll.
        return launchCoroutine(block).apply {
            jobs.add(this)
        }
    }

    /**
     * Returns whatever block returns, and the caller resumes in its own context afterwards.
     */
    suspend fun <T> runInIO(block: suspend () -> T) = withContext(Dispatchers.IO) {
        block()
    }

    /** Other name of runInIO, as MeRepository calls it. */
    suspend fun <T> callMe(block: suspend () -> T) = runInIO(block)

    /** Other name of runInIO, as the search, topic and live repositories call it. */
    suspend fun <T> executeRequest(block: suspend () -> T) = runInIO(block)
}
