package upload2

import com.hoho.lib.upload.exception.UploadException

/**
 * Upload batch callback interface.
 */
interface UploadBatchListener {
    /**
     * Called when the batch upload is completed.
     */
    fun onBatchSuccess(
        urls: List<String>?,
        keys: List<String>?,
        extras: HashMap<String, String>?,
        hasFailures: Boolean,
        message: String?,
    )

    /**
     * Called with the progress of the batch upload.
     */
    fun onProgress2(uploadedSize: Long, totalSize: Long, percent: Float)

    /**
     * Called when a batch upload error occurs.
     */
    fun onBatchError(filePath: String?, error: UploadException?)
}
