/*
 * Typing-status holder; the companion gives message type 14 and two status strings.
 */
package app.message

/**
 * 输入状态
 */
class InputStatus {
    var status = 0
    var text: String = ""

    companion object {
        const val TYPE_INPUT_STATUS = 14
        const val STATUS_ING = "EIMAMSG_InputStatus_Ing"
        const val STATUS_END = "EIMAMSG_InputStatus_End"
    }
}
