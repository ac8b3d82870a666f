/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.hoho.base.utils

class ConstantsHolder {
    companion object
}
