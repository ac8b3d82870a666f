// Stands in for Matisse's (com.zhihu.matisse.internal.entity) IncapableCause: why a filter refused an item.
package com.zhihu.matisse.internal.entity

class IncapableCause(val form: Int, val message: String)
