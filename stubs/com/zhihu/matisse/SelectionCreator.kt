// Stands in for Matisse's (com.zhihu.matisse) SelectionCreator: the picker options. The system picker that the
// stand-in opens only honours the MIME types and the multiple-selection limit; the options of Matisse's own
// gallery screen (theme, grid, counters, capture button, filters, engine, original-size toggle...) are accepted
// and have nothing to act on.
package com.zhihu.matisse

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

class SelectionCreator internal constructor(private val matisse: Matisse, private val mimeTypes: Set<MimeType>) {
    private var maxSelectable = 1

    fun maxSelectable(maxSelectable: Int) = apply { this.maxSelectable = maxSelectable }

    fun countable(countable: Boolean) = this
    fun capture(enable: Boolean) = this
    fun captureStrategy(captureStrategy: CaptureStrategy) = this
    fun theme(themeId: Int) = this
    fun addFilter(filter: Filter) = this
    fun gridExpectedSize(size: Int) = this
    fun restrictOrientation(orientation: Int) = this
    fun thumbnailScale(scale: Float) = this
    fun imageEngine(imageEngine: ImageEngine) = this
    fun showSingleMediaType(showSingleMediaType: Boolean) = this
    fun originalEnable(enable: Boolean) = this
    fun maxOriginalSize(size: Int) = this
    fun autoHideToolbarOnSingleTap(enable: Boolean) = this

    private fun intent(): Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        val types = mimeTypes.map { it.mimeTypeName }
        type = if (types.all { it.startsWith("image/") }) "image/*" else if (types.all { it.startsWith("video/") }) "video/*" else "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
    }

    fun forResult(requestCode: Int) {
        val fragment = matisse.fragment
        if (fragment != null) fragment.startActivityForResult(intent(), requestCode)
        else matisse.activity?.startActivityForResult(intent(), requestCode)
    }

    fun forResult(launcher: ActivityResultLauncher<Intent>) = launcher.launch(intent())
}
