package com.hoho.base.ui.camera

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.hoho.base.AppResources
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import app.matisse.b_2

/**
 * The fragment variants return without opening anything when the fragment has no activity, because
 * no package name is available then.
 */
object MatisseImage {
    fun pickImageFromActivity(mActivity: Activity, requestCode: Int, maxCount: Int = 1) {
        startImagePicker(
            activity = mActivity,
            packageName = mActivity.packageName,
            requestCode = requestCode,
            maxSelectable = maxCount
        )
    }

    fun pickImageFromFragment(mFragment: Fragment, requestCode: Int, maxCount: Int = 1) {
        startImagePicker(
            fragment = mFragment,
            packageName = mFragment.activity?.packageName ?: return,
            requestCode = requestCode,
            maxSelectable = maxCount
        )
    }

    fun pickImageWithLauncher(mFragment: Fragment, launcher:ActivityResultLauncher<Intent>, maxCount: Int = 1) {
        startImagePickerWithLauncher(
            fragment = mFragment,
            packageName = mFragment.activity?.packageName ?: return,
            launcher = launcher,
            maxSelectable = maxCount
        )
    }

    /**
     * No count parameter is passed, so video picking keeps maxSelectable at its default of 1.
     */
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
     * If both a host activity and a fragment are given, the fragment block runs second and wins.
     * If neither is given, matisse stays null and nothing is launched.
     */
    private fun startImagePicker(
        activity: Activity? = null,
        fragment: Fragment? = null,
        packageName: String,
        requestCode: Int,
        maxSelectable: Int = 1
    ) {
        var matisse:b_2?= null
        // grid cell size used when the host cannot supply the dimension resource
        var maxImageSize = 120
        activity?.run {
            matisse =b_2.c(this)
            maxImageSize = resources.getDimensionPixelSize(AppResources.dimen.grid_expected_size)
        }
        // This runs after the activity block, so its builder and size replace those set there.
        fragment?.run {
            matisse = b_2.d(this)
            maxImageSize = resources.getDimensionPixelSize(AppResources.dimen.grid_expected_size)
        }
        // The filter requires at least 480 pixels per side and at most 5*1024*1024 = 5,242,880
        // bytes. The grid size falls back to 120 only when no host is given.
        matisse?.let {
            it.b(MimeType.ofImage(),false).e(true).c(true)
                .d(CaptureStrategy(true, "$packageName.sl.fileprovider"))
                .v(AppResources.StyleRes.picker_theme)
                .m(maxSelectable)
                .a(GifSizeFilter(480,480,5*1024*1024))
                .j(maxImageSize)
                .p(1)
                .w(0.85f)
                .k(com.zhihu.matisse.engine.impl.a_2())
                .t(true).o(true).l(10).b(true).h(requestCode)
        }
    }

    /**
     * The chain matches startImagePicker except the final call, which takes the launcher instead
     * of a request code.
     */
    private fun startImagePickerWithLauncher(
        activity: Activity? = null,
        fragment: Fragment? = null,
        packageName: String,
        launcher: ActivityResultLauncher<Intent>,
        maxSelectable: Int = 1
    ) {
        var matisse:b_2?= null
        // grid cell size used when the host cannot supply the dimension resource
        var maxImageSize = 120
        activity?.run {
            matisse =b_2.c(this)
            maxImageSize = resources.getDimensionPixelSize(AppResources.dimen.grid_expected_size)
        }
        fragment?.run {
            matisse =b_2.d(this)
            maxImageSize = resources.getDimensionPixelSize(AppResources.dimen.grid_expected_size)
        }
        matisse?.let {
            it.b(MimeType.ofImage(),false).e(true).c(true)
                .d(CaptureStrategy(true, "$packageName.sl.fileprovider"))
                .v(AppResources.StyleRes.picker_theme)
                .m(maxSelectable)
                .a(GifSizeFilter(480,480,5*1024*1024))
                .j(maxImageSize)
                .p(1)
                .w(0.85f)
                .k(com.zhihu.matisse.engine.impl.a_2())
                .t(true).o(true).l(10).b(true).i(launcher)
        }
    }

    /**
     * This uses a 320-pixel minimum per side with the same byte limit, and leaves out the c(true)
     * call found in the image chains.
     */
    private fun startVideoPicker(
        activity: Activity? = null,
        fragment: Fragment? = null,
        packageName: String,
        requestCode: Int,
        maxSelectable: Int = 1
    ) {
        var matisse:b_2?= null
        // grid cell size used when the host cannot supply the dimension resource
        var maxImageSize = 120
        activity?.run {
            matisse =b_2.c(this)
            maxImageSize = resources.getDimensionPixelSize(AppResources.dimen.grid_expected_size)
        }
        fragment?.run {
            matisse = b_2.d(this)
            maxImageSize = resources.getDimensionPixelSize(AppResources.dimen.grid_expected_size)
        }
        matisse?.let {
            it.b(MimeType.ofVideo(),false).e(true)
                .v(AppResources.StyleRes.picker_theme)
                .d(CaptureStrategy(true, "$packageName.sl.fileprovider"))
                .m(maxSelectable)
                .a(GifSizeFilter(320,320,5*1024*1024))
                .j(maxImageSize)
                .p(1)
                .w(0.85f)
                .k(com.zhihu.matisse.engine.impl.a_2())
                .t(true).o(true).l(10).b(true).h(requestCode)
        }
    }
}
