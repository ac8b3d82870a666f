package kotlinx.coroutines

/**
 * Creates a [CompletableDeferred], and completes immediately
 * with the [value]
 */
public fun <T> completedDeferred(value: T): CompletableDeferred<T> = CompletableDeferredImpl<T>(null).apply { complete(value) }

/**
 * Creates a [CompletableDeferred]
 * with the optional [parent] [Job]
 */
public fun <T> createDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl<T>(parent)

/**
 * A failed result completes exceptionally; otherwise getOrThrow cannot throw. Returns false if the
 * deferred was already completed.
 */
public fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
    result.exceptionOrNull()?.let { completeExceptionally(it) } ?: complete(result.getOrThrow())
