/*
 * Shares a bitmap to social apps. The Facebook path builds an in-memory photo post through the
 * Facebook SDK share dialog. The other three public entry points pass a numeric type to
 * getShareImage. getShareImage saves the bitmap to a PNG file, turns the path into a Uri with
 * buildUri, and hands it to a ShareUtils target.
 */
package com.module.live.utils

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.common.core.utils.BitmapUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.jalvedex.R
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ShareUtils
import com.hoho.base.utils.ToastUtils
import java.io.File

object ShareImageUtil {

    /**
     * Every outcome, including success, cancel and error, runs dismiss and then shows the same
     * string resource as a toast.
     */
    class ShareCallback(private val dismiss: () -> Unit) : FacebookCallback<com.facebook.share.Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {
            dismiss()
            ToastUtils.showResMessage(R.string.ht)
        }

        override fun onCancel() {
            dismiss()
            ToastUtils.showResMessage(R.string.ht)
        }

        override fun onError(error: FacebookException) {
            dismiss()
            ToastUtils.showResMessage(R.string.ht)
        }
    }

    fun shareGeneral(bitmap: Bitmap, activity: FragmentActivity) {
        // Type 4 routes to the Instagram branch in getShareImage.
        getShareImage(activity, bitmap, 4)
    }

    fun shareDirect(bitmap: Bitmap, activity: FragmentActivity) {
        // Type 2 routes to the Twitter branch in getShareImage.
        getShareImage(activity, bitmap, 2)
    }

    fun shareSystem(bitmap: Bitmap, activity: FragmentActivity) {
        // Type 3 routes to the WhatsApp branch in getShareImage.
        getShareImage(activity, bitmap, 3)
    }

    fun shareFacebook(bitmap: Bitmap, activity: FragmentActivity, dismiss: () -> Unit = {}) {
        // Requires the Facebook app package to be installed; otherwise it shows a toast, runs
        // dismiss and returns before any SDK call.
        if (!AppUtils.isPackageInstalled(AppContextHolder.getApplication(), "com.facebook.katana")) {
            ToastUtils.showMessage("Facebook is not found.")
            dismiss()
            return
        }

        AppUtils.removeCachedBundle("share_facebook")

        // When the SDK reports that photo content cannot be shown, the method ends here without
        // running dismiss.
        if(ShareDialog.canShow(SharePhotoContent::class.java)) {
            try {
                val shareDialog = ShareDialog(activity)
                val photo = SharePhoto.Builder()
                    .setBitmap(bitmap).build()
                val content = SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(ShareHashtag.Builder().setHashtag("\n").build()).build()
                shareDialog.registerCallback(CallbackManager.Factory.create(), ShareCallback(dismiss))
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
            } catch (e: Exception) {
                // Any exception while building or showing the dialog is printed and dismiss is
                // run, so the caller can still close its UI.
                e.printStackTrace()
                dismiss()
            }
        }
    }

    fun clearState() {}

    fun release() {}

    // From Android N on, the file is exposed through the app's FileProvider
    private fun buildUri(activity: FragmentActivity, path: String): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus this suffix, so a FileProvider must be
            // declared with exactly that authority or getUriForFile throws.
            FileProvider.getUriForFile(activity, activity.packageName + ".sl.fileprovider", File(path))
        } else {
            Uri.fromFile(File(path))
        }
    }

    // Saves the bitmap to a file, then shares it according to shareType
    private fun getShareImage(
        activity: FragmentActivity,
        bitmap: Bitmap,
        shareType: Int,
    ) {
        // The file name comes from the current time in milliseconds, so each share writes a new
        // PNG under the third_pic subdirectory.
        BitmapUtils.saveBitmap(
            "${System.currentTimeMillis()}.png",
            bitmap,
            { path ->
                val uri = buildUri(activity, path)
                // Any shareType other than 2, 3 or 4 still saves the file but shares nothing.
                when (shareType) {
                    2 -> ShareUtils.shareImageToTwitter("", uri, activity)
                    3 -> ShareUtils.shareImageToWhatsApp("", uri, activity)
                    4 -> ShareUtils.shareMediaToInstagram(activity, "image/*", uri)
                }
            },
            subDir = "third_pic"
        )
    }
}
