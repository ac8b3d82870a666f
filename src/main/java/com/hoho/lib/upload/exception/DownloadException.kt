/*
 * Download error whose message puts the cause's message first, then its own "[ErrorMessage]: "
 * text.
 */
package com.hoho.lib.upload.exception

class DownloadException : Exception {
    constructor() : super()
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String) : super("[ErrorMessage]: $message")
    constructor(message: String, cause: Throwable?) : super("[ErrorMessage]: $message", cause)

    override val message: String
        get() {
            var message = super.message
            if (cause != null) {
                // For example, a cause with message "reset" and own message "timeout" yields
                // "reset" followed by "[ErrorMessage]: timeout" on the next line.
                message = """
                 ${cause!!.message}
                 $message
                 """.trimIndent()
            }
            return message ?: ""
        }

}
