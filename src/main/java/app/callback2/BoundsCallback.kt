/*
 * Declares a callback that receives four integer values in one call.
 */
package app.callback2

interface BoundsCallback {
    fun onBoundsChanged(r:Int, g:Int, b:Int, a:Int)
}
