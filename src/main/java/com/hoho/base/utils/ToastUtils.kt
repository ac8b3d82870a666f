/*
 * Builds and shows custom toasts. Every public show method that gets a non-null message ends in
 * showToast, which inflates toast_layout, tints a per-call copy of the shared background, shows or
 * hides an icon, styles the text and shows a fresh Toast. The warning, error, info and success
 * helpers fix an icon and tint and go through showWithIconAndGravity. The Safely methods and their
 * aliases skip null messages and swallow exceptions. lastMessage and lastShowTime are shared by
 * all calls and suppress a repeat of the same message within the same millisecond.
 */
package com.hoho.base.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R

object ToastUtils {
    private const val FONT_FAMILY = "sans-serif-condensed"

    /**
     * Text colour for every entry point except showWithIconRes.
     */
    @ColorInt private val DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF")

    /**
     * Time of the latest showToast call, set whether or not that call showed its toast.
     */
    private var lastShowTime = 0L
    /**
     * Last distinct message shown; it is null before the first toast, so any first message counts
     * as new.
     */
    private var lastMessage: String? = null

    /**
     * The four tints below are applied to the background through an SRC_IN colour filter.
     */
    @ColorInt private val ERROR_COLOR = Color.parseColor("#D8524E")

    @ColorInt private val INFO_COLOR = Color.parseColor("#3278B5")

    @ColorInt private val SUCCESS_COLOR = Color.parseColor("#5BB75B")

    @ColorInt private val WARNING_COLOR = Color.parseColor("#FB9B4D")

    /**
     * Passed as the background tint, not the text colour, by showWithTextSize and showSafely.
     */
    @ColorInt private val DARK_TEXT_COLOR = Color.parseColor("#444344")

    /**
     * A single drawable instance loaded once; each toast this object builds uses a copy of it as
     * its background.
     */
    private val DEFAULT_BACKGROUND = getDrawable(R.drawable.bg_toast)

    /**
     * Resolves the string through ResourceUtils.getFormattedString and always shows the icon; the
     * Error, Info and Success Res variants follow the same pattern.
     */
    fun showWarningRes(
        @androidx.annotation.StringRes stringResId: Int,
        duration: Int = Toast.LENGTH_SHORT,
    ) = showWarning(ResourceUtils.getFormattedString(stringResId), duration, true)

    /**
     * The icon is loaded again on each call. With withIcon false the drawable is null, so
     * showToast hides the icon view.
     */
    fun showWarning(
        message: String,
        duration: Int = Toast.LENGTH_SHORT,
        withIcon: Boolean = true,
    ) = showWithIconAndGravity(
        message = message,
        drawable =
            if (withIcon) ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_toast_warning) else null,
        tintColor = WARNING_COLOR,
        duration = duration,
    )

    fun showWithTint(message: String, @ColorInt tintColor: Int) =
        showToast(message, null, DEFAULT_TEXT_COLOR, tintColor, Toast.LENGTH_SHORT)

    fun showWithTintAndDuration(message: String, @ColorInt tintColor: Int, duration: Int) =
        showToast(message, null, DEFAULT_TEXT_COLOR, tintColor, duration)

    /**
     * The only entry point that sets the text colour; a resource that yields no drawable hides the
     * icon.
     */
    fun showWithIconRes(
        message: String,
        @androidx.annotation.DrawableRes drawableResId: Int,
        @ColorInt textColor: Int,
        @ColorInt tintColor: Int,
        duration: Int,
    ) = showToast(message, getDrawable(drawableResId), textColor, tintColor, duration)

    fun showWithIcon(message: String, drawable: Drawable?, @ColorInt tintColor: Int) =
        showToast(message, drawable, DEFAULT_TEXT_COLOR, tintColor, Toast.LENGTH_SHORT)

    /**
     * Returns the Toast it configured even when the repeat check skips show(). textSize goes to
     * TextView.textSize, so it is in sp, and null keeps the layout's size. A null gravity leaves
     * the system position, and a null textGravity keeps the layout's text gravity.
     */
    fun showToast(
        message: String,
        drawable: Drawable?,
        @ColorInt textColor: Int,
        @ColorInt tintColor: Int,
        duration: Int,
        textSize: Float? = 15f,
        gravity: Int? = null,
        textGravity: Int? = null,
    ): Toast {
        // Inflated without a parent, so the params are set here: wrap-content width and a fixed 24
        // dp height.
        val layout: View =
            LayoutInflater.from(AppContextHolder.context).inflate(R.layout.toast_layout, null).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.dpToPxInt(dp = 24f),
                    )
            }

        val icon = layout.findViewById<ImageView>(R.id.toast_icon)

        val text = layout.findViewById<TextView>(R.id.toast_text)

        // If the background has no constant state it cannot be copied, and the shared instance
        // itself gets tinted. SRC_IN keeps the drawable's alpha and replaces its colours with
        // tintColor.
        val backgroundDrawable =
            DEFAULT_BACKGROUND?.constantState?.newDrawable()?.mutate() ?: DEFAULT_BACKGROUND
        // The tint is set on a per-call copy of the shared drawable, so each toast keeps its own
        // colour.
        backgroundDrawable?.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        ResourceUtils.setBackgroundCompat(layout, backgroundDrawable)

        // The icon is set as the ImageView's background, not its image source.
        if (drawable == null) icon.visibility = View.GONE
        else ResourceUtils.setBackgroundCompat(icon, drawable)

        if (textSize != null) text.textSize = textSize
        text.setTextColor(textColor)
        text.text = message
        textGravity?.let { text.gravity = it }
        text.typeface = Typeface.create(FONT_FAMILY, Typeface.NORMAL)

        val produceToast =
            Toast(AppContextHolder.context).apply {
                // Only on API 25. If either private field is missing or inaccessible, the toast
                // keeps its own handler. Other exceptions from this block are not caught here.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    // Wrap the toast's internal handler so exceptions thrown while dispatching are caught
                    try {
                        val mTNField = Toast::class.java.getDeclaredField("mTN").apply {
                            isAccessible = true
                        }
                        val mTN = mTNField.get(this)
                        val mHandlerField =
                            mTNField.type.getDeclaredField("mHandler").apply { isAccessible = true }
                        mHandlerField.set(
                            mTN,
                            SafeHandler(mHandlerField.get(mTN) as Handler),
                        )
                    } catch (e: IllegalAccessException) { // ignore
                    } catch (e: NoSuchFieldException) {}
                }
            }

        // show toast
        if (message != lastMessage) {
            // A new message is recorded and shown at once; lastMessage changes only in this
            // branch.
            lastMessage = message
            produceToast.apply {
                view = layout
                this.duration = duration
                gravity?.let { setGravity(it, 0, 0) }
                show()
            }
        } else if (System.currentTimeMillis() - lastShowTime > 0) {
            // Reached for a repeat of lastMessage, which is shown again only if the clock has
            // moved since the previous call. Example: lastShowTime 1000 and now 1000 gives 0, so
            // nothing is shown; now 1001 gives 1, so it is shown.
            produceToast.apply {
                view = layout
                this.duration = duration
                gravity?.let { setGravity(it, 0, 0) }
                show()
            }
        }
        // Updated on every call, including a skipped repeat.
        lastShowTime = System.currentTimeMillis()

        return produceToast
    }

    /**
     * Forwards messages to the wrapped handler, and prints and drops exceptions thrown during
     * dispatch. The no-argument Handler constructor binds to the calling thread's Looper, so on
     * API 25 showToast needs a thread that has one.
     */
    class SafeHandler(private val delegate: Handler) : Handler() {
        override fun handleMessage(msg: Message) {
            delegate.handleMessage(msg)
        }

        override fun dispatchMessage(msg: Message) {
            try {
                delegate.dispatchMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared path for the typed helpers and showSafely. It uses the default text colour and text
     * size 15, with optional toast and text gravity.
     */
    fun showWithIconAndGravity(
        message: String,
        drawable: Drawable?,
        @ColorInt tintColor: Int,
        duration: Int,
        gravity: Int? = null,
        textGravity: Int? = null,
    ) =
        showToast(
            message,
            drawable,
            DEFAULT_TEXT_COLOR,
            tintColor,
            duration,
            gravity = gravity,
            textGravity = textGravity,
        )

    /**
     * No icon and the dark tint; a null textSize keeps the layout's size.
     */
    fun showWithTextSize(message: String, textSize: Float?) =
        showToast(message, null, DEFAULT_TEXT_COLOR, DARK_TEXT_COLOR, Toast.LENGTH_SHORT, textSize)

    fun showErrorRes(
        @androidx.annotation.StringRes stringResId: Int,
        duration: Int = Toast.LENGTH_SHORT,
    ) = showError(ResourceUtils.getFormattedString(stringResId), duration, true)

    fun showError(
        message: String,
        duration: Int = Toast.LENGTH_SHORT,
        withIcon: Boolean = true,
    ) = showWithIconAndGravity(
        message = message,
        drawable = if (withIcon) getDrawable(R.drawable.ic_toast_error) else null,
        tintColor = ERROR_COLOR,
        duration = duration,
    )

    /**
     * Resolves against AppContextHolder.context; it also loads DEFAULT_BACKGROUND when the object
     * initialises.
     */
    private fun getDrawable(@androidx.annotation.DrawableRes drawableResId: Int): Drawable? {
        return ContextCompat.getDrawable(AppContextHolder.context, drawableResId)
    }

    fun showInfoRes(
        @androidx.annotation.StringRes stringResId: Int,
        duration: Int = Toast.LENGTH_SHORT,
    ) = showInfo(ResourceUtils.getFormattedString(stringResId), duration, true)

    fun showInfo(message: String, duration: Int = Toast.LENGTH_SHORT, withIcon: Boolean = true) =
        showWithIconAndGravity(
            message = message,
            drawable =
                if (withIcon) ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_toast_info)
                else null,
            tintColor = INFO_COLOR,
            duration = duration,
        )

    /**
     * The string lookup sits inside the try, so a failing resource lookup is swallowed along with
     * any error while showing.
     */
    fun showResSafely(
        @androidx.annotation.StringRes message: Int,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int? = null,
    ) {
        try {
            showSafely(
                message = ResourceUtils.getFormattedString(message),
                duration = duration,
                drawable = null,
                gravity = gravity,
            )
        } catch (e: Exception) {
            return
        }
    }

    /**
     * A null message shows nothing, and any Exception is swallowed. Unlike showToast, no Toast is
     * returned.
     */
    fun showSafely(
        message: String?,
        duration: Int = Toast.LENGTH_SHORT,
        drawable: Drawable? = null,
        gravity: Int? = null,
        textGravity: Int? = null,
    ) {
        try {
            message?.let {
                showWithIconAndGravity(
                    message = it,
                    drawable = drawable,
                    tintColor = DARK_TEXT_COLOR,
                    duration = duration,
                    gravity = gravity,
                    textGravity = textGravity,
                )
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Every alias from here to showResToast forwards to showSafely or showResSafely with default
     * arguments, so failures are swallowed and a null String shows nothing.
     */
    fun show(message: String?) = showSafely(message)
    fun showWithTint(message: String?) = showSafely(message)
    fun showMessage(message: String?, gravity: Int? = null) = showSafely(message, gravity = gravity)
    fun showToast(message: String?) = showSafely(message)
    fun showToastMessage(message: String?) = showSafely(message)
    fun v(message: String?) = showSafely(message)
    fun showRes(@androidx.annotation.StringRes message: Int, gravity: Int? = null) = showResSafely(message, gravity = gravity)
    fun showToastRes(@androidx.annotation.StringRes message: Int) = showResSafely(message)
    fun showText(@androidx.annotation.StringRes message: Int) = showResSafely(message)
    fun showSafelyRes(@androidx.annotation.StringRes message: Int) = showResSafely(message)
    fun showResMessage(@androidx.annotation.StringRes message: Int) = showResSafely(message)
    fun showResToast(@androidx.annotation.StringRes message: Int) = showResSafely(message)

    fun showSuccessRes(
        @androidx.annotation.StringRes stringResId: Int,
        duration: Int = Toast.LENGTH_SHORT,
    ) = showSuccess(ResourceUtils.getFormattedString(stringResId), duration, true)

    fun showSuccess(message: String, duration: Int = Toast.LENGTH_SHORT, withIcon: Boolean = true) =
        showWithIconAndGravity(
            message = message,
            drawable =
                if (withIcon) ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_toast_success)
                else null,
            tintColor = SUCCESS_COLOR,
            duration = duration,
        )
}
