package app.picker

import android.content.Intent
import com.zhihu.matisse.Matisse

/** Reads the file paths picked in the image picker (Matisse) back from its result Intent; a null result throws, as in MediaPicker. */
object ImagePicker {
    @JvmStatic
    fun getSelectedPaths(data: Intent?): List<String> = Matisse.obtainPathResult(data!!)
}

typealias ImagePickerResult = ImagePicker
