/*
 * Callback invoked with a preview frame of type d, possibly null.
 */
package preview

import com.faceunity.core.camera.d

interface PreviewCallback {
    fun onPreviewFrame(previewData: d?)
}
