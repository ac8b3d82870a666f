/*
 * Wraps a handler lambda as a CancelHandler that passes each cause, possibly null, straight to it.
 */
package kotlinx.coroutines

private class InvokeOnCancel(
    private val handler: (cause: Throwable?) -> Unit
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        handler.invoke(cause)
    }

    override fun toString() = "InvokeOnCancel[${handler.classSimpleName}@${hexAddress}]"
}
