/*
 * Shares text, images and media to specific social apps through ACTION_SEND intents pinned to
 * their packages. Most methods first confirm through PackageManager that a matching activity
 * exists, and otherwise show a toast via ToastUtils.showSafely. Some launch through a chooser, and
 * some use startActivityForResult with request code 603, so results reach the calling activity's
 * onActivityResult under that code.
 */
package com.hoho.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object ShareUtils {
    /**
     * Returns an empty string, after logging a warning, if UTF-8 encoding throws.
     */
    private fun encodeUtf8(s: String): String {
        try {
            return URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Log.w("ShareUtils", "UTF-8 should always be supported", e)
            return ""
        }
    }


    fun shareMediaToInstagram(activity: FragmentActivity, type:String, mediaPath: Uri) {
        val instIntent = Intent(Intent.ACTION_SEND)
        instIntent.type = type
        instIntent.setPackage("com.instagram.android")
        // The read grant lets the receiving app open the content Uri; this method starts the
        // chooser without first checking that the target app is installed.
        instIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        instIntent.putExtra(Intent.EXTRA_STREAM, mediaPath)
        activity.startActivity(Intent.createChooser(instIntent, "Share to"))

    }


    /**
     * 2 twitter
     * 3 whatsapp
     */
    fun shareText(message: String, type: Int, context: FragmentActivity) {
        // Only 2 and 3 are handled; any other type does nothing.
        when (type) {
            2 -> {
                val twitterIntent = Intent(Intent.ACTION_SEND)
                twitterIntent.putExtra(Intent.EXTRA_TEXT, message)
                twitterIntent.setType("text/plain")

                val pm: PackageManager = context.getPackageManager()
                // MATCH_DEFAULT_ONLY limits the results to activities that accept the default
                // category.
                val activityList = pm.queryIntentActivities(twitterIntent, PackageManager.MATCH_DEFAULT_ONLY)
                var flag = false
                for (app in activityList) {
                    val packageName = app.activityInfo.packageName
                    if (packageName.contains("com.twitter.android")) {
                        flag = true
                        val activityInfo = app.activityInfo
                        // The intent is pinned to the first activity whose package name contains
                        // the target package.
                        twitterIntent.setClassName(activityInfo.packageName, activityInfo.name)
                        break
                    }
                }
                if (flag) {
                    context.startActivityForResult(Intent.createChooser(twitterIntent, "share"), 603)
                } else {
                    ToastUtils.showSafely("TwitterApp is not found.")
                }
            }
            3 -> {
                val whatsappIntent = Intent(Intent.ACTION_SEND)
                whatsappIntent.setPackage("com.whatsapp")
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)
                whatsappIntent.type = "text/plain"
                // resolveActivity returns null when no installed activity in that package accepts
                // the text intent, which leads to the toast.
                if (context.packageManager.resolveActivity(whatsappIntent, 0) != null) {
                    context.startActivity(whatsappIntent)
                } else {
                    ToastUtils.showSafely("Please install whatsApp")
                }
            }
        }
    }

    /**
     * facebook
     */
    fun shareToFacebook(message: String, uri: Uri, context: Context) {
        val shareToFacebookIntent = Intent(Intent.ACTION_SEND)
        shareToFacebookIntent.setPackage("com.facebook.katana")
        shareToFacebookIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareToFacebookIntent.setType("text/plain")
        shareToFacebookIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // This later setType replaces text/plain, so the intent goes out as image/png carrying
        // both the message and the image stream.
        shareToFacebookIntent.setType("image/png")
        var isInstalled = false
        val pm: PackageManager = context.getPackageManager()
        // setPackage already limits the query to that package, so any result satisfies the loop's
        // check.
        val activityList = pm.queryIntentActivities(shareToFacebookIntent, 0)
        for (app in activityList) {
            val packageName = app.activityInfo.packageName
            if (packageName.contains("com.facebook.katana")) {
                isInstalled = true
                shareToFacebookIntent.setPackage(app.activityInfo.packageName)
                break
            }
        }
        if (isInstalled) {
            context.startActivity(Intent.createChooser(shareToFacebookIntent, "share"))
        } else {
            ToastUtils.showSafely("Facebook is not found.")
        }
    }

    /**
     * whatsapp image type
     */
    fun shareImageToWhatsApp(msg: String, uri: Uri, context: FragmentActivity) {
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.setPackage("com.whatsapp")
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg)
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri)
        whatsappIntent.type = "image/*"

        if (context.packageManager.resolveActivity(whatsappIntent, 0) != null) {
            val b = Bundle()
            // The Uri path goes into a nested Bundle under activity_bundle_data, alongside the
            // standard stream extra.
            b.putString("data", uri.path)
            whatsappIntent.putExtra("activity_bundle_data", b)
            // The activity exists
            context.startActivityForResult(whatsappIntent, 603)
        } else {
            // The activity does not exist
            ToastUtils.showSafely("Please install whatsApp")
        }
    }

    /**
     * twitter image type
     */
    fun shareImageToTwitter(message: String, uri: Uri, context: FragmentActivity) {
        val shareToTwitterIntent = Intent(Intent.ACTION_SEND)
        shareToTwitterIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareToTwitterIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareToTwitterIntent.setType("image/*")
        val pm: PackageManager = context.getPackageManager()
        val activityList = pm.queryIntentActivities(shareToTwitterIntent, PackageManager.MATCH_DEFAULT_ONLY)
        var flag = false
        for (app in activityList) {
            val packageName = app.activityInfo.packageName
            if (packageName.contains("com.twitter.android")) {
                flag = true
                val activityInfo = app.activityInfo
                shareToTwitterIntent.setClassName(activityInfo.packageName, activityInfo.name)
                break
            }
        }

        // On a match the chooser is started for a result with code 603; otherwise a toast says the
        // app was not found.
        if (flag) {
            val b = Bundle()
            b.putString("data", uri.path)
            shareToTwitterIntent.putExtra("activity_bundle_data", b)
            context.startActivityForResult(Intent.createChooser(shareToTwitterIntent, "share"), 603)
        } else {
            ToastUtils.showSafely("TwitterApp is not found.")
        }
    }

}
