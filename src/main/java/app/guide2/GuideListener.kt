/*
 * Notified with the zero-based step index after each move, and on completion.
 */
package app.guide2

interface GuideListener {
    fun onStepChanged(step: Int)

    fun onCompleted()
}
