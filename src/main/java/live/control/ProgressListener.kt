/*
 * Declares callbacks for switch toggles, position changes, initialization completion and state
 * updates.
 */
package live.control

interface ProgressListener {

    fun onSwitchChanged(position: Int, isChecked: Boolean)

    fun onPositionChanged(position: Int, total: Int)

    fun onInitComplete()

    fun onStateUpdate(enabled: Boolean, position: Int)

}
