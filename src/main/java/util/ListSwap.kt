package util

import java.util.Collections

/** Swaps two elements of the list in place (the list must be mutable underneath, e.g. a parsed ArrayList). */
fun <T> List<T>.swap(i: Int, j: Int) = Collections.swap(this, i, j)
