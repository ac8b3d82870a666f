/*
 * Converts ApiResult values from network requests into UI reactions. handlePageResponse drives a
 * BaseFragment and a LoadMoreAdapter directly for paged lists, choosing the calls by whether the
 * page is 1. The remaining functions only route each ApiResult subclass to caller-supplied
 * callbacks. They differ in which fields they pass on and in whether ClientFailure gets its own
 * callback or shares the error one. No state is kept between calls, and a null or unmatched result
 * leads to no call at all.
 */
package com.hoho.base.ext

import com.base.ui.loadmore.LoadMoreAdapter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseFragment
import com.hoho.net.ApiResult

/**
 * 统一处理分页结果：按首页 / 加载更多分发各种状态
 */
fun <T> handlePageResponse(
    result: ApiResult<PageResponseVo<List<T>>?>?,
    page: Int,
    fragment: BaseFragment,
    adapter: LoadMoreAdapter<T, *>,
    changePageAdd: () -> Unit
) {
    // A null result, or a subclass other than the four handled, falls to the else branch and
    // changes neither fragment nor adapter.
    when (result) {
        is ApiResult.Loading -> {
            fragment.onSecondaryAction()
        }
        is ApiResult.Success -> {
            val data = result.data
            // A Success whose data or list is null counts as empty, so a null payload is handled
            // the same as a zero-length list.
            val isEmpty = data?.list?.isEmpty() ?: true
            // Page 1 replaces the adapter contents through setList, and later pages append through
            // addList, so the caller must pass 1 for a refresh.
            if (page == 1) {
                if (isEmpty) fragment.onLoadMore()
                else {
                    fragment.onRefresh()
                    adapter.setList(data?.list)
                    // hasNextPage is compared with false, so a null flag is treated as more pages
                    // to come and still triggers changePageAdd. For example, page 1 with 20 items
                    // and hasNextPage true calls onRefresh, setList and then changePageAdd,
                    // letting the caller advance its page counter.
                    if (data?.hasNextPage == false) adapter.loadMoreEnd()
                    else changePageAdd()
                }
            } else {
                // An empty later page ends loading without adding rows or calling changePageAdd.
                // For example, an empty page 3 leaves the counter at 3.
                if (isEmpty) adapter.loadMoreEnd()
                else {
                    adapter.addList(data?.list)
                    if (data?.hasNextPage == false) adapter.loadMoreEnd()
                    else {
                        // loadMoreComplete runs only on this branch, so the adapter is told to
                        // accept another load-more only when a non-empty page reports further
                        // pages.
                        adapter.loadMoreComplete()
                        changePageAdd()
                    }
                }
            }
        }
        is ApiResult.Error -> {
            // A failed first page goes to the fragment, while a failed later page goes to the
            // adapter and leaves the rows already shown in place.
            if (page == 1) fragment.onEmptyAction() else adapter.loadMoreFail()
        }
        is ApiResult.ClientFailure -> {
            if (page == 1) fragment.onEmptyAction() else adapter.loadMoreFail()
        }
        else -> {}
    }
}

/**
 * 统一异步请求状态分发
 */
fun <T> adapterUiFromPageResponse(
    result: ApiResult<PageResponseVo<T>?>?,
    success: (ApiResult.Success<PageResponseVo<T>?>) -> Unit,
    error: (ApiResult.Error) -> Unit = { _ -> },
    clientError: (ApiResult.ClientFailure) -> Unit = { _ -> },
    loading: (ApiResult.Loading) -> Unit = {}
) {
    // Each callback except success has a no-op default, so callers only supply the states they
    // care about.
    when (result) {
        is ApiResult.Loading -> loading(result)
        is ApiResult.Success -> success(result)
        is ApiResult.Error -> error(result)
        is ApiResult.ClientFailure -> {
            // The throwable is printed before clientError runs, and a null throwable skips the
            // print but still invokes the callback.
            result.throwable?.printStackTrace()
            clientError(result)
        }
        else -> {}
    }
}

/**
 * 快速分发分页状态，直接回调业务数据
 */
fun <T> adapterUiFromPageResponseSingle(
    result: ApiResult<PageResponseVo<T>?>?,
    success: (PageResponseVo<T>?) -> Unit,
    error: (code: Int?, message: String?) -> Unit = { _, _ -> },
    clientError: (code: Int?, message: String?) -> Unit = { _, _ -> },
    loading: () -> Unit = {}
) {
    // Callbacks receive unpacked fields instead of the ApiResult object. success gets data, which
    // may be null.
    when (result) {
        is ApiResult.Loading -> loading()
        is ApiResult.Success -> success(result.data)
        is ApiResult.Error -> error(result.code, result.message)
        is ApiResult.ClientFailure -> {
            result.throwable?.printStackTrace()
            clientError(result.code, result.message)
        }
        else -> {}
    }
}

/**
 * 快速分发分页状态（带 extras）
 */
fun <T> adapterUiFromPageResponseSingle(
    result: ApiResult<PageResponseVo<T>?>?,
    success: (PageResponseVo<T>?, HashMap<String, Any>?) -> Unit,
    error: (code: Int?, message: String?, extras: HashMap<String, Any>?) -> Unit = { _, _, _ -> },
    clientError: (code: Int?, message: String?, extras: HashMap<String, Any>?) -> Unit = { _, _, _ -> },
    loading: (ApiResult.Loading) -> Unit = {}
) {
    // This overload also forwards the extras map of each state, though loading still receives the
    // whole Loading object.
    when (result) {
        is ApiResult.Loading -> loading(result)
        is ApiResult.Success -> success(result.data, result.extras)
        is ApiResult.Error -> error(result.code, result.message, result.extras)
        is ApiResult.ClientFailure -> {
            result.throwable?.printStackTrace()
            clientError(result.code, result.message, result.extras)
        }
        else -> {}
    }
}

/**
 * 快速分发分页状态，ClientFailure 与 Error 共用 error 回调
 */
fun <T> adapterUiFromPageResponseSingle2(
    result: ApiResult<PageResponseVo<T>?>?,
    success: (PageResponseVo<T>?) -> Unit,
    error: (code: Int?, message: String?) -> Unit = { _, _ -> },
    loading: () -> Unit = {}
) {
    when (result) {
        is ApiResult.Loading -> loading()
        is ApiResult.Success -> success(result.data)
        is ApiResult.Error -> error(result.code, result.message)
        is ApiResult.ClientFailure -> {
            // ClientFailure shares the error callback here, so callers cannot tell it apart from
            // an Error except by the code and message passed.
            result.throwable?.printStackTrace()
            error(result.code, result.message)
        }
        else -> {}
    }
}

/**
 * 快速分发状态（带 extras）
 */
fun <T> adapterUiFromResponse(
    result: ApiResult<T>?,
    success: (T?, HashMap<String, Any>?) -> Unit,
    error: (code: Int?, message: String?, extras: HashMap<String, Any>?) -> Unit = { _, _, _ -> },
    clientError: (code: Int?, message: String?, extras: HashMap<String, Any>?) -> Unit = { _, _, _ -> },
    loading: (HashMap<String, Any>?) -> Unit = { _ -> }
) {
    // Unlike the paged variants, this works on any ApiResult payload, and even Loading forwards
    // its extras.
    when (result) {
        is ApiResult.Loading -> loading(result.extras)
        is ApiResult.Success -> success(result.data, result.extras)
        is ApiResult.Error -> error(result.code, result.message, result.extras)
        is ApiResult.ClientFailure -> {
            result.throwable?.printStackTrace()
            clientError(result.code, result.message, result.extras)
        }
        else -> {}
    }
}

/**
 * 快速分发状态，Error 与 ClientFailure 分别回调
 */
fun <T> adapterUiFromResponseSingle(
    result: ApiResult<T>?,
    success: (T?) -> Unit,
    error: (code: Int?, message: String?) -> Unit = { _, _ -> },
    clientError: (code: Int?, message: String?) -> Unit = { _, _ -> },
    loading: () -> Unit = {}
) {
    // ClientFailure gets its own clientError callback here, separate from error.
    when (result) {
        is ApiResult.Loading -> loading()
        is ApiResult.Success -> success(result.data)
        is ApiResult.Error -> error(result.code, result.message)
        is ApiResult.ClientFailure -> {
            result.throwable?.printStackTrace()
            clientError(result.code, result.message)
        }
        else -> {}
    }
}

/**
 * 快速分发状态，ClientFailure 与 Error 共用 error 回调
 */
fun <T> adapterUiFromResponseSingle2(
    result: ApiResult<T>?,
    success: (T?) -> Unit,
    error: (code: Int?, message: String?) -> Unit = { _, _ -> },
    loading: () -> Unit = {}
) {
    when (result) {
        is ApiResult.Loading -> loading()
        is ApiResult.Success -> success(result.data)
        is ApiResult.Error -> error(result.code, result.message)
        is ApiResult.ClientFailure -> {
            // As in the paged version, a client failure is reported through error after its
            // throwable is printed.
            result.throwable?.printStackTrace()
            error(result.code, result.message)
        }
        else -> {}
    }
}

/**
 * 快速分发状态，成功时同时回调 data 和 message
 */
fun <T> adapterUiFromResultVo(
    result: ApiResult<T>?,
    success: (T?, message: String?) -> Unit,
    error: (code: Int?, message: String?) -> Unit = { _, _ -> },
    loading: () -> Unit = {}
) {
    when (result) {
        is ApiResult.Loading -> loading()
        is ApiResult.Success -> success(result.data, result.message)
        is ApiResult.Error -> error(result.code, result.message)
        is ApiResult.ClientFailure -> {
            result.throwable?.printStackTrace()
            error(result.code, result.message)
        }
        else -> {}
    }
}
