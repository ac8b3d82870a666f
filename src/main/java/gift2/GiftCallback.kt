package gift2

/**
 * Callback that receives an optional string result.
 */
interface GiftCallback {
    /**
     * result may be null, so implementations must handle a missing value.
     */
    fun onResult(result: String?)
}
