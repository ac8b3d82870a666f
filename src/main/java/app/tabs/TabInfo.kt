/*
 * Holds mutable settings for one tab: labels, size, gravity, padding, position, an optional
 * fragment, and a count that defaults to -2.
 */
package app.tabs

import androidx.fragment.app.Fragment

class TabInfo (
    var tag: String = "",
    var subtitle: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var gravity: Int = 0,
    var padding: Int = 0,
    var fragment: Fragment? = null,
    var position: Int = 0,
    var count: Int = -2,
    var title: String? = null,
    var description: String? = null,

)
