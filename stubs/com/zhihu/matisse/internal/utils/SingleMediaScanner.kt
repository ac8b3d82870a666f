// Stands in for Matisse's (com.zhihu.matisse.internal.utils) SingleMediaScanner: asks the media scanner to
// index one file and reports when it is done.
package com.zhihu.matisse.internal.utils

import android.content.Context
import android.media.MediaScannerConnection

class SingleMediaScanner(context: Context, path: String?, listener: ScanListener?) {
    fun interface ScanListener {
        fun onScanFinish()
    }

    init {
        MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, _ -> listener?.onScanFinish() }
    }
}
