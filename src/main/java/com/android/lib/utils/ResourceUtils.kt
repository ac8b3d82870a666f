/*
 * Wraps the application context's resources in one singleton, so callers can read asset and raw
 * files as text or as line lists, fetch colors, dimensions, drawables, strings and string arrays,
 * decode bitmaps and set view backgrounds without passing a Context. Every lookup goes through
 * UtilsCore.getAppContext(), so that context must be available before any of these methods run.
 * The four text readers share one pattern: open a stream, wrap it in a BufferedReader, read line
 * by line, and pass the reader to closeQuietly in finally. Several members are plain aliases that
 * forward to getFormattedString, getColor or getStringArray2.
 */
package com.android.lib.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import core.R
import app.utils.AppUtils as UtilsCore
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader

object ResourceUtils {

    /**
     * Skips a null reader, which is what the readers pass when opening the stream failed, and
     * discards an IOException from close so it cannot replace the method's result.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ignored: IOException) {
            }
        }
    }

    fun readAssetText(fileName: String?): String? {
        // A null or empty name returns null before any asset is opened.
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        var reader: BufferedReader? = null
        val stringBuilder = StringBuilder()
        var ret: String? = null
        try {
            val resources = UtilsCore.getAppContext().resources
            // InputStreamReader decodes with the platform default charset; a missing asset throws
            // IOException here, which leaves reader null for the finally block.
            reader = BufferedReader(InputStreamReader(resources.assets.open(fileName!!)))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // readLine strips line terminators and nothing adds them back, so an asset holding
                // "a\nb" yields "ab"; an empty asset yields an empty string.
                stringBuilder.append(line)
            }
            ret = stringBuilder.toString()
        } catch (e: IOException) {
            // ret stays null on an IOException, so a null result means either a missing name or a
            // failed read.
            e.printStackTrace()
        } finally {
            closeQuietly(reader)
        }
        return ret
    }

    /**
     * Reads a raw resource the same way; an unknown resId throws Resources.NotFoundException,
     * which is not an IOException and so reaches the caller.
     */
    fun readRawText(resId: Int): String? {
        var reader: BufferedReader? = null
        val stringBuilder = StringBuilder()
        var ret: String? = null
        try {
            reader = BufferedReader(InputStreamReader(UtilsCore.getAppContext().resources.openRawResource(resId)))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            ret = stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            closeQuietly(reader)
        }
        return ret
    }

    /**
     * Returns one entry per line without terminators; an empty asset gives an empty list, while a
     * missing name or an IOException gives null.
     */
    fun readAssetLines(fileName: String?): List<String>? {
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        var reader: BufferedReader? = null
        val arrayList: MutableList<String> = ArrayList()
        var ret: List<String>? = null
        try {
            val resources = UtilsCore.getAppContext().resources
            reader = BufferedReader(InputStreamReader(resources.assets.open(fileName!!)))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // line is non-null here because the loop condition has just checked it.
                arrayList.add(line!!)
            }
            ret = arrayList
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            closeQuietly(reader)
        }
        return ret
    }

    /**
     * Raw-resource counterpart of readAssetLines, with the same null-on-IOException rule.
     */
    fun readRawLines(resId: Int): List<String>? {
        var reader: BufferedReader? = null
        val arrayList: MutableList<String> = ArrayList()
        var ret: List<String>? = null
        try {
            reader = BufferedReader(InputStreamReader(UtilsCore.getAppContext().resources.openRawResource(resId)))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                arrayList.add(line!!)
            }
            ret = arrayList
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            closeQuietly(reader)
        }
        return ret
    }

    fun loadBitmap(@DrawableRes resId: Int): Bitmap {
        return BitmapFactory.decodeResource(UtilsCore.getAppContext().resources, resId)
    }

    fun getColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(UtilsCore.getAppContext(), colorId)
    }

    /**
     * getDimensionPixelOffset truncates the pixel value toward zero, unlike getDimensionPixelSize,
     * which rounds.
     */
    fun getDimensionOffset(@DimenRes id: Int): Int {
        return UtilsCore.getAppContext().resources.getDimensionPixelOffset(id)
    }

    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(UtilsCore.getAppContext(), resId)
    }

    // Tints the shared base drawable with the given color value
    fun tintDrawable( @ColorInt color: Int): Drawable? {
        val drawable = getDrawable(R.drawable.tint_background)
        // SRC_IN keeps the drawable's alpha shape and fills it entirely with color; the ?. skips a
        // null drawable, which is then returned as null.
        drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        return drawable
    }

    /**
     * Same as tintDrawable, but the color is first resolved from a resource through getColor.
     */
    fun tintDrawableByColorId(@ColorRes colorId: Int): Drawable? {
        val drawable = getDrawable(R.drawable.tint_background)
        drawable?.colorFilter = PorterDuffColorFilter(getColor(colorId), PorterDuff.Mode.SRC_IN)
        return drawable
    }

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        // The varargs are spread into Resources.getString, which formats them into the string;
        // getResString forwards here with no arguments.
        return UtilsCore.getAppContext().resources.getString(resId, *formatArgs)
    }

    /**
     * Returns the singleton itself, so instance.x and ResourceUtils.x reach the same members.
     */
    val instance: ResourceUtils get() = this

    /**
     * These aliases add no behavior; each forwards unchanged to getFormattedString, getColor or
     * getStringArray2.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = getFormattedString(resId, *formatArgs)
    fun formattedString(@StringRes resId: Int, vararg formatArgs: Any?): String = getFormattedString(resId, *formatArgs)
    fun getResString(@StringRes resId: Int): String = getFormattedString(resId)
    fun getResColor(@ColorRes colorId: Int): Int = getColor(colorId)
    fun getStringArray(resId: Int): Array<String> = getStringArray2(resId)

    fun getStringArray2(resId: Int): Array<String> {
        return UtilsCore.getAppContext().resources.getStringArray(resId)
    }

    fun setBackgroundCompat(view: View, drawable: Drawable?) {
        // API 16 and later use the background property; older levels use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = drawable
        } else {
            view.setBackgroundDrawable(drawable)
        }
    }
}
