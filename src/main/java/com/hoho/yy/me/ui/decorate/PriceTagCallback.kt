/*
 * Declares one mutable checked flag for implementers to expose.
 */
package com.hoho.yy.me.ui.decorate

interface PriceTagCallback {
    var isChecked: Boolean
}
