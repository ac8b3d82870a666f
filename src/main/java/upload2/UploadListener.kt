package upload2

import com.hoho.lib.upload.exception.UploadException

/**
 * Interface for upload progress, success, and error callbacks.
 */
interface UploadListener {
    /**
     * Notifies when the upload is completed.
     */
    fun onUploadSuccess(key: String?, url: String, size: Long)

    /**
     * Notifies the progress of the upload.
     */
    fun onProgress(uploadedSize: Long, totalSize: Long, percent: Float)

    /**
     * Notifies an error during the upload process.
     */
    fun onUploadError(error: UploadException?)
}
