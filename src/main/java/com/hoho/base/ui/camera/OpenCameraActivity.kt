/*
 * Runs the device camera as a separate screen and hands the captured photo back to its caller.
 * onCreate sets up MediaStoreCompat with a FileProvider capture strategy and fires the capture
 * intent. onSaveInstanceState and the restore branch in onCreate keep the photo's uri and path
 * across re-creation. onActivityResult puts them into the reply intent and finishes.
 */
package com.hoho.base.ui.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jalvedex.R
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat
import com.zhihu.matisse.internal.utils.SingleMediaScanner

class OpenCameraActivity : AppCompatActivity() {
    companion object {
        private const val REQUEST_CODE = 24

        private fun logScanFinished() {
            Log.i("SingleMediaScanner", "scan finish!")
        }

        /**
         * The caller's requestCode only labels this screen's reply; the camera itself runs under
         * the private REQUEST_CODE.
         */
        fun launchFromActivity(mActivity: Activity, requestCode: Int) {
            mActivity.startActivityForResult(
                Intent(mActivity, OpenCameraActivity::class.java),
                requestCode
            )
        }

        fun launchFromFragment(mFragment: Fragment, requestCode: Int) {
            mFragment.startActivityForResult(Intent(mFragment.context, OpenCameraActivity::class.java), requestCode)
        }
    }

    private var mediaStoreCompat: MediaStoreCompat? = null
    /** The photo's uri and path of a camera opened before this page was re-created. */
    private var photoUri: Uri? = null
    private var photoPath: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture finishes without setResult, so the caller sees the
        // activity's default cancelled result.
        if (resultCode != Activity.RESULT_OK) {
            finish()
            return
        }
        if (requestCode == REQUEST_CODE) {
            // After re-creation the new MediaStoreCompat may hold no photo, so the fields restored
            // in onCreate are used instead.
            val uri: Uri? = mediaStoreCompat?.getCurrentPhotoUri() ?: photoUri
            val path: String? = mediaStoreCompat?.getCurrentPhotoPath() ?: photoPath
            val uris: MutableList<Uri> = mutableListOf()
            val paths: MutableList<String> = mutableListOf()
            // If neither value exists, both lists stay empty, but the reply is still RESULT_OK.
            uri?.let { uris.add(it) }
            path?.let { paths.add(it) }
            val intent = Intent()
            // The caller reads the uri list and the path list under these two keys.
            intent.putParcelableArrayListExtra("extra_result_selection", ArrayList(uris))
            intent.putStringArrayListExtra("extra_result_selection_path", ArrayList(paths))
            setResult(Activity.RESULT_OK, intent)

            if (Build.VERSION.SDK_INT < 21) {
                revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // make the captured photo visible to the media store
            SingleMediaScanner(applicationContext, path) { logScanFinished() }
            finish()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_camera)
        mediaStoreCompat=MediaStoreCompat(this)
        // Must equal the authority MatisseImage passes, since both are packageName plus
        // .sl.fileprovider.
        val authority = "$packageName.sl.fileprovider"
        mediaStoreCompat?.setCaptureStrategy(CaptureStrategy(true, authority))
        // The camera opens straight from onCreate, and the result returns under REQUEST_CODE. A
        // re-created page opens no second camera: it waits for the first one's photo.
        if (savedInstanceState == null) {
            mediaStoreCompat?.dispatchCaptureIntent(this,REQUEST_CODE)
        } else {
            photoUri = savedInstanceState.getParcelable("photo_uri")
            photoPath = savedInstanceState.getString("photo_path")
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falling back to the saved fields keeps the photo across more than one re-creation before
        // the result arrives.
        outState.putParcelable("photo_uri", mediaStoreCompat?.getCurrentPhotoUri() ?: photoUri)
        outState.putString("photo_path", mediaStoreCompat?.getCurrentPhotoPath() ?: photoPath)
    }
}
