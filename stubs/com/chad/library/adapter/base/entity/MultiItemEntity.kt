// Stands in for BRVAH 3.x MultiItemEntity: an item that names its own view type.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
