package app.util

fun AutoCloseable?.closeFinally(cause: Throwable?) {
    when (cause) {
        null -> this?.close()
        else ->
            try {
                this?.close()
            } catch (closeException: Throwable) {
                // Closing errors are attached as suppressed, so the block's original failure is
                // still the one that propagates.
                cause.addSuppressed(closeException)
            }
    }
}

// Runs the block on the receiver and closes it afterwards; a failure while closing is attached to the block's failure
private inline fun <T : AutoCloseable?, R> T.runAndClose(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}
