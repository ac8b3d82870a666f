/*
 * Upload error that prefixes messages with "[ErrorMessage]: " and puts the cause's message above
 * them.
 */
package com.hoho.lib.upload.exception

class UploadException : Exception {
    constructor() : super()
    /**
     * A null argument still yields the text "[ErrorMessage]: null", not a null message.
     */
    constructor(s: String?) : super("[ErrorMessage]: $s")
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String, cause: Throwable?) : super("[ErrorMessage]: $message", cause)

    override val message: String
        get() {
            var message = super.message
            if (cause != null) {
                message = """
                 ${cause!!.message}
                 $message
                 """.trimIndent()
            }
            return message ?: ""
        }
}
