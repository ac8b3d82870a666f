// Stands in for Matisse (com.zhihu.matisse), the image/video picker. It opens the system picker
// (ACTION_GET_CONTENT for the chosen MIME types, several items when maxSelectable > 1) instead of its own
// gallery screen. obtainResult / obtainPathResult read the picked items back from the result Intent: Matisse's
// own result extras when present (e.g. from the camera screen), otherwise the system picker's data / clipData
// (paths are the picked content copied into the cache of the app that opened the picker).
package com.zhihu.matisse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import java.lang.ref.WeakReference

class Matisse private constructor(activity: Activity?, fragment: Fragment?) {
    init {
        activity?.let { appContext = it.applicationContext }
    }

    private val activityRef = WeakReference(activity)
    private val fragmentRef = WeakReference(fragment)

    internal val activity: Activity? get() = activityRef.get()
    internal val fragment: Fragment? get() = fragmentRef.get()

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean): SelectionCreator = SelectionCreator(this, mimeTypes)

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"

        /** The app context of the last picker opened: where picked content is copied for obtainPathResult. */
        private var appContext: Context? = null

        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity, null)

        @JvmStatic
        fun from(fragment: Fragment): Matisse = Matisse(fragment.activity, fragment)

        @JvmStatic
        fun obtainResult(data: Intent): List<Uri> {
            data.getParcelableArrayListExtra<Uri>(EXTRA_RESULT_SELECTION)?.let { return it }
            val clip = data.clipData
            if (clip != null) return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            return listOfNotNull(data.data)
        }

        @JvmStatic
        fun obtainPathResult(data: Intent): List<String> {
            data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH)?.let { return it }
            val context = appContext ?: return emptyList()
            return obtainResult(data).mapIndexedNotNull { index, uri ->
                if (uri.scheme == "file") return@mapIndexedNotNull uri.path
                val target = File(context.cacheDir, "picked_${System.currentTimeMillis()}_$index")
                context.contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { input.copyTo(it) }
                    target.absolutePath
                }
            }
        }
    }
}
