/*
 * Base dialog fragment that sizes, styles and fills dialogs for its subclasses. detailResponse
 * turns an ApiResult into success or failure callbacks and can also show an error toast. When the
 * view is created, the title divider and window background are made transparent and a tap outside
 * cancels the dialog. In onStart, which comes later in the fragment lifecycle, the window is given
 * a width based on the screen. Both showCenterDialog overloads end in the String version, which
 * builds and shows a CenterDialog.
 */
package com.hoho.base.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.ui.widget.dialog.CenterDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult

open class BaseDialogFragment : DialogFragment() {

    /**
     * Loading is ignored. Success passes its data, which may be null, to onSuccess. Error and
     * ClientFailure both call onFailed and can then show a toast.
     */
    inline fun <T> detailResponse(
        response: ApiResult<T>,
        showToastError: Boolean,
        onSuccess: (T?) -> Unit,
        onFailed: () -> Unit = {}
    ) {
        when (response) {
            is ApiResult.Loading -> {}
            is ApiResult.Success<T> -> {
                val data = response.data
                onSuccess(data)
            }

            is ApiResult.Error, is ApiResult.ClientFailure -> {
                // onFailed runs whether or not showToastError is set, and it runs before any
                // toast.
                onFailed()
                if (showToastError) {
                    when (response) {
                        is ApiResult.Error -> {
                            val message = response.message

                            // TextUtils.isEmpty is true for both null and an empty string, so the
                            // message!! in the else branch only ever sees a non-empty value.
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showResSafely(R.string.request_failed)
                            } else {
                                ToastUtils.showSafely(message!!)
                            }
                        }

                        else -> {
                            ToastUtils.showResSafely(R.string.request_failed)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    /**
     * Runs from onStart, when the dialog window exists. For example, a 1080 px screen and a 60dp
     * margin that converts to 180 px give a width of 900. The height wraps the content. Subclasses
     * may override this.
     */
    open fun setDialogWidth() {
        dialog?.window?.let { window ->
            val screenWidth = ScreenUtils.instance.getScreenWidth(context)
            val margin = ScreenUtils.instance.dpToPxInt(context, 60f)
            val dialogWidth = (screenWidth - margin).toInt()
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Looks up the message string resource and passes it, with the other arguments unchanged, to
     * the String overload.
     */
    fun showCenterDialog(
        @StringRes messageResId: Int, @StringRes leftButtonTextResId: Int = R.string.dialog_left_button,
        @StringRes rightButtonTextResId: Int = R.string.dialog_right_button,
        onRightClick: () -> Unit = {},
        onLeftClick: () -> Unit = {}
    ) {
        val message = resources.getString(messageResId)

        showCenterDialog(message, leftButtonTextResId, rightButtonTextResId, onRightClick, onLeftClick)
    }

    fun showCenterDialog(
        message: String, @StringRes leftButtonTextResId: Int = R.string.dialog_left_button,
        @StringRes rightButtonTextResId: Int = R.string.dialog_right_button,
        onRightClick: () -> Unit = {},
        onLeftClick: () -> Unit = {}
    ) {
        // context!! throws if the fragment is not attached to a context.
        val centerDialog = CenterDialog(context!!)
            .configureLeftButton(
                text = resources.getString(R.string.dialog_title),
                textSize = 16f,
                isBold = true
            )
            .setMessageHtml(message)
        // A zero resource id hides the left button
        if (leftButtonTextResId != 0) {
            centerDialog.setLeftButton(resources.getString(leftButtonTextResId)) {
                onLeftClick()
            }
        }
        // The right button is always added. show() is called on the value returned by
        // setRightButton.
        centerDialog.setRightButton(
            resources.getString(rightButtonTextResId)

        ) {
            onRightClick()
        }.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the divider id cannot be found, or the lookup throws, the stack trace is printed and
        // the setup below still runs.
        try {
            // Make the platform title divider invisible
            val dividerId = resources.getIdentifier("android:id/titleDivider", null, null)
            dialog?.findViewById<View>(dividerId)?.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog?.setCanceledOnTouchOutside(true)
        // A transparent window background lets the dialog layout's own background show through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
