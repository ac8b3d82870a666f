/*
 * Declares a start callback plus a read-only flag reporting whether the implementer is active.
 */
package live.control

interface StateListener {

    fun onStart()

    val isActive: Boolean

}
