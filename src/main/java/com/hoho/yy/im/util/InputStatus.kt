/*
 * Carries an input-status message, and its companion constants name the type code and the two
 * content values.
 */
package com.hoho.yy.im.util

class InputStatus{
    companion object{
        const val MSG_TYPE_INPUT_STATUS = 0x0e
        const val INPUT_STATUS_ING = "EIMAMSG_InputStatus_Ing"
        const val INPUT_STATUS_END = "EIMAMSG_InputStatus_End"
    }
    var type = 0
    var content = ""
}
