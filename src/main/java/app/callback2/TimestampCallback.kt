/*
 * Declares a callback that receives a single Long value named sign.
 */
package app.callback2

interface TimestampCallback {
    fun onTimestamp(sign: Long)
}
