/*
 * Shows a preview view built by a subclass inside a full-screen dialog. bindViews wires the
 * clicks, gets the view from createPreview and adds it to the frame using the subclass's gravity.
 * onDestroy passes the same view to releasePreview before the base teardown runs.
 */
package decorate

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import binding.FrameShapeTextBinding
import com.hoho.base.ui.dialog.BaseDialog

/**
 * A dialog that shows a preview of a view; tapping the frame or the action view dismisses it.
 *
 * @param T The type of view to be previewed in the dialog.
 */
abstract class PreviewDialog<T : View> : BaseDialog<FrameShapeTextBinding>() {
    /**
     * Assigned in bindViews and passed to releasePreview in onDestroy.
     */
    private lateinit var mPreviewView: T

    abstract fun createPreview(context: Context): T

    abstract fun releasePreview(preview: T)

    private fun attachPreview(view: T) = binding.frame.run {
        // Clears any earlier preview, so only the new view is left in the frame.
        if (childCount > 0) {
            removeAllViews()
        }

        // Full width and wrapped height. The subclass's gravity decides whether the preview sits
        // centred or at the bottom of the frame.
        view.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = getPreviewGravity()
        }
        addView(view)
    }

    abstract fun getPreviewGravity(): Int

    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    override fun bindViews() {
        val ctx = context ?: return

        binding.text.setOnClickListener(::onConfirmClick)

        mPreviewView = createPreview(ctx)

        binding.frame.setOnClickListener(::onDismissClick)

        // A clickable preview takes its own taps, so touching it does not reach the frame's
        // dismiss listener. Only taps on the backdrop around it dismiss the dialog.
        mPreviewView.isClickable = true
        attachPreview(mPreviewView)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FrameShapeTextBinding {
        return FrameShapeTextBinding.inflate(inflater, container, false)
    }

    override fun applyWindowLayout() {
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes

        // A width or height of 0 from the base dialog means unset and falls back to MATCH_PARENT.
        // A window animation of -1 means the window's default animation is kept.
        params?.width = if (getDialogWidth() != 0) getDialogWidth() else MATCH_PARENT
        params?.height = if (getDialogHeight() != 0) getDialogHeight() else MATCH_PARENT
        params?.gravity = getGravity()

        if (getWindowAnimRes() != -1) {
            params?.windowAnimations = getWindowAnimRes()
        }
        window?.attributes = params
    }

    override fun onDestroy() {
        releasePreview(mPreviewView)
        super.onDestroy()
    }

    override fun getGravity(): Int = Gravity.FILL
}
