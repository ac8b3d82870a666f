/*
 * Opens the Matisse image or video picker from an Activity or Fragment with one shared setup:
 * counted selection, camera capture through a FileProvider, the picker theme, a size filter, Glide
 * thumbnails and a grid sized from a dimension resource. The public pick methods take the package
 * name from the host and hand it to a private builder. The builder calls Matisse.from for
 * whichever host is non-null and ends in forResult, either with a request code or with an
 * ActivityResultLauncher. The result comes back to the host's onActivityResult or to the
 * launcher's callback.
 */
package com.hoho.base.ui.camera

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.jalvedex.R
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.Matisse

object MatisseImage {
    fun pickImageFromActivity(mActivity: Activity, requestCode: Int, maxCount: Int = 1) {
        startImagePicker(
            activity = mActivity,
            packageName = mActivity.packageName,
            requestCode = requestCode,
            maxSelectable = maxCount
        )
    }

    /**
     * A fragment that is not attached to an activity has no package name, so the elvis return
     * leaves without opening the picker; every fragment entry point here does the same.
     */
    fun pickImageFromFragment(mFragment: Fragment, requestCode: Int, maxCount: Int = 1) {
        startImagePicker(
            fragment = mFragment,
            packageName = mFragment.activity?.packageName ?: return,
            requestCode = requestCode,
            maxSelectable = maxCount
        )
    }

    /**
     * Results arrive in the launcher's callback instead of onActivityResult, so no request code is
     * needed.
     */
    fun pickImageWithLauncher(mFragment: Fragment, launcher:ActivityResultLauncher<Intent>, maxCount: Int = 1) {
        startImagePickerWithLauncher(
            fragment = mFragment,
            packageName = mFragment.activity?.packageName ?: return,
            launcher = launcher,
            maxSelectable = maxCount
        )
    }

    fun pickVideoFromActivity(mActivity: Activity, requestCode: Int) {
        startVideoPicker(activity = mActivity, packageName = mActivity.packageName, requestCode = requestCode)
    }

    fun pickVideoFromFragment(mFragment: Fragment, requestCode: Int) {
        startVideoPicker(
            fragment = mFragment,
            packageName = mFragment.activity?.packageName ?: return,
            requestCode = requestCode
        )
    }

    /**
     * If both hosts are passed, the fragment block runs second and its Matisse wins; with neither
     * host, matisse stays null and nothing opens.
     */
    private fun startImagePicker(
        activity: Activity? = null,
        fragment: Fragment? = null,
        packageName: String,
        requestCode: Int,
        maxSelectable: Int = 1
    ) {
        var matisse:Matisse?= null
        // grid cell size used when the host cannot supply the dimension resource
        var maxImageSize = 120
        activity?.run {
            matisse =Matisse.from(this)
            maxImageSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        }
        fragment?.run {
            matisse = Matisse.from(this)
            maxImageSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        }
        matisse?.let {
            // The capture authority is the package name plus .sl.fileprovider, the same string
            // OpenCameraActivity builds, and it must match a FileProvider declared for the app;
            // the filter's byte limit 5*1024*1024 is 5242880.
            it.choose(MimeType.ofImage(),false).countable(true).capture(true)
                .captureStrategy(CaptureStrategy(true, "$packageName.sl.fileprovider"))
                .theme(R.style.picker_theme)
                .maxSelectable(maxSelectable)
                .addFilter(GifSizeFilter(480,480,5*1024*1024))
                .gridExpectedSize(maxImageSize)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                .showSingleMediaType(true).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(requestCode)
        }
    }

    /**
     * This public two-argument form resolves to pickImageWithLauncher, not to itself, because the
     * private overload requires packageName; it ends up opening the picker with one selectable
     * image.
     */
    fun startImagePickerWithLauncher(fragment: Fragment, launcher: ActivityResultLauncher<Intent>) = pickImageWithLauncher(fragment, launcher)

    /**
     * Same chain as startImagePicker except for the last step, forResult(launcher).
     */
    private fun startImagePickerWithLauncher(
        activity: Activity? = null,
        fragment: Fragment? = null,
        packageName: String,
        launcher: ActivityResultLauncher<Intent>,
        maxSelectable: Int = 1
    ) {
        var matisse:Matisse?= null
        // grid cell size used when the host cannot supply the dimension resource
        var maxImageSize = 120
        activity?.run {
            matisse =Matisse.from(this)
            maxImageSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        }
        fragment?.run {
            matisse =Matisse.from(this)
            maxImageSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        }
        matisse?.let {
            it.choose(MimeType.ofImage(),false).countable(true).capture(true)
                .captureStrategy(CaptureStrategy(true, "$packageName.sl.fileprovider"))
                .theme(R.style.picker_theme)
                .maxSelectable(maxSelectable)
                .addFilter(GifSizeFilter(480,480,5*1024*1024))
                .gridExpectedSize(maxImageSize)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                .showSingleMediaType(true).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(launcher)
        }
    }

    /**
     * maxSelectable always takes its default of 1 here, since neither video entry point passes it.
     */
    private fun startVideoPicker(
        activity: Activity? = null,
        fragment: Fragment? = null,
        packageName: String,
        requestCode: Int,
        maxSelectable: Int = 1
    ) {
        var matisse:Matisse?= null
        // grid cell size used when the host cannot supply the dimension resource
        var maxImageSize = 120
        activity?.run {
            matisse =Matisse.from(this)
            maxImageSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        }
        fragment?.run {
            matisse = Matisse.from(this)
            maxImageSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        }
        matisse?.let {
            // Unlike the image chains, camera capture is not enabled here, though the capture
            // strategy and the GifSizeFilter, here at 320x320, are still set.
            it.choose(MimeType.ofVideo(),false).countable(true)
                .theme(R.style.picker_theme)
                .captureStrategy(CaptureStrategy(true, "$packageName.sl.fileprovider"))
                .maxSelectable(maxSelectable)
                .addFilter(GifSizeFilter(320,320,5*1024*1024))
                .gridExpectedSize(maxImageSize)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                .showSingleMediaType(true).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(requestCode)
        }
    }
}
