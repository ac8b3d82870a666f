/*
 * Starts coroutines in cancellable mode for three cases: a plain continuation, a suspend lambda,
 * and a suspend lambda with a receiver. Each case runs inside runSafely. If anything is thrown,
 * runSafely resumes the given completion with that failure and then rethrows it, so the completion
 * is finished and the caller still sees the error.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 以失败结果恢复 completion，然后重新抛出异常
 */
private fun failAndRethrow(completion: Continuation<*>, e: Throwable): Nothing {
    completion.resumeWith(Result.failure(e))
    throw e
}

private inline fun runSafely(fatalCompletion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        failAndRethrow(fatalCompletion, e)
    }
}

/**
 * 启动协程并使其可以取消
 * @receiver Continuation<Unit>
 * @param completion Continuation<*>
 */
internal fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) =
    runSafely(completion) {
        // intercepted() sends the first resume through the context's dispatcher, and resuming with
        // Unit starts the body.
        intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * 以可取消方式启动挂起块，出错时以失败恢复 completion 并重新抛出异常。
 */
@InternalCoroutinesApi
public fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    runSafely(completion) {
        createCoroutineUnintercepted(completion).intercepted()
            .resumeCancellableWith(Result.success(Unit))
    }

/**
 * 以可取消方式启动带接收者的挂起块，可传入取消时的回调。
 */
public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runSafely(completion) {
        // onCancellation is passed on with the resume, to be called with the cause if the start is
        // cancelled.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }
