/*
 * Swaps two elements of a mutable list in place by index.
 */
package app.imageload

fun <T> MutableList<T>.swap(i: Int, j: Int) {
    val tmp = this[i]
    this[i] = this[j]
    this[j] = tmp
}
