/*
 * Reports whether an id appears in one of two fixed lists. AppUtils.isAlwaysEnabled() chooses
 * which list is checked, and a null id matches neither list.
 */
package widget

import com.hoho.base.utils.AppUtils

object IdFilter {
    private val defaultIds = listOf("115237", "100697", "100040", "112396", "100383", "112404", "112408", "100170", "101295", "100559", "100055")
    private val alternateIds = listOf(
        "150967", "150969", "150970", "150971", "150972", "150974", "150975", "150950", "150948",
        "150949", "101812", "155688", "196505", "127822", "124110", "121753", "171875", "204158",
    "173546", "210620", "10101"
    )

    fun isListed(id: String?): Boolean {
        // The choice is made again on every call, so a change in that setting takes effect at
        // once.
        return if (AppUtils.isAlwaysEnabled()) {
            alternateIds.contains(id)
        } else {
            defaultIds.contains(id)
        }
    }
}
