/*
 * Generic response wrapper that carries optional data, a numeric code and a message.
 */
package app.chat.ui

data class ApiResult<T> (
    val data: T?,
    val code: Int,
    val msg: String)
{

    /**
     * Read-only alias for msg.
     */
    val message: String get() = msg

    override fun toString(): String {
        return "ImCustomerGroupVo(data=$data, code=$code, msg=$msg)"
    }

    companion object {
        val successCode: Int = 1
    }
}
