/*
 * Holds one selectable item's id, display name and integer value.
 */
package beauty

class BeautyItem(val id: Int, val name: String, val value: Int)
