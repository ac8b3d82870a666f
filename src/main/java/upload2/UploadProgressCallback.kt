package upload2

/**
 * Callback for upload progress updates.
 */
interface UploadProgressCallback {

    /**
     * @param uploaded the amount uploaded so far
     * @param total the total amount to upload
     * @param percent the upload progress
     */
    fun onProgress(uploaded: Long, total: Long, percent: Float)
}
