package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ScopeCoroutine

// A failing child does not cancel this coroutine
private class NonCancellableCoroutine<T>(context: CoroutineContext, continuation: Continuation<T>) : ScopeCoroutine<T>(context, continuation) {
    /**
     * Returning false means this coroutine does not take the child's exception; the child keeps
     * it.
     */
    override fun childCancelled(e: Throwable): Boolean = false
}
