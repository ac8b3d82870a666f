/*
 * Sets up a MultiStateView with loading, empty and error layouts and plays the loading image's
 * frame animation while the loading state is shown. The animation stops on the empty, idle and
 * error callbacks, and retry calls the reloadState callback. The init block uses the constructor
 * reference, while the show methods go through a weak reference and do nothing once the view is
 * gone. showContent uses code 0, showLoading 1, showEmpty and showError 2, and showNoNetwork 3.
 */
package com.hoho.base.ui.widget.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.common.ui.widget.my.layout.MultiStateView
import com.jalvedex.R
import com.hoho.base.ui.widget.EmptyLayout
import java.lang.ref.WeakReference

class StateViewHelper(
    val multiStateView: MultiStateView?,
    val emptyText: String = ""
) {
    private val viewRef: WeakReference<MultiStateView?>
    private var loadingAnimation: AnimationDrawable? = null
    private var emptyImage: ImageView? = null
    private var reloadState: () -> Unit = {}

    init {
        // A blank emptyText selects the base_error_no_data string for the default empty view.
        val defaultMsg = emptyText.isEmpty()
        multiStateView?.run {
            setLoading(R.layout.layout_state_loading)
            // A null context passes null as the empty view.
            setEmpty(context?.run {
                EmptyLayout(
                    this,
                    text = if (defaultMsg) resources.getString(R.string.base_error_no_data) else emptyText,
                    imageRes = R.drawable.ic_empty,
                    style = EmptyLayout.getDefaultStyle()
                )
            })
            setError(R.layout.layout_state_error)
            setOnStateViewListener(object : MultiStateView.OnStateViewListener {
                override fun onEmpty() {
                    stopAnimation()
                }

                override fun onLoading() {
                    startAnimation()
                }

                override fun onRetry() {
                    reloadState()
                }

                override fun onIdle() {
                    stopAnimation()
                }

                override fun onError() {
                    stopAnimation()
                }

            })
            // The helper starts in state 0, the same code showContent uses.
            setState(0)
        }
        viewRef = WeakReference(multiStateView)
    }

    /**
     * The iv_loading lookup is cached once it is found, and is retried on later calls while it is
     * still missing.
     */
    fun startAnimation() {
        if (emptyImage == null) {
            emptyImage = multiStateView?.findViewById(R.id.iv_loading)
        }
        val drawable = emptyImage?.drawable
        // Any animation started earlier is stopped before the current drawable is tracked and
        // started.
        stopAnimation()
        // Only an AnimationDrawable is animated; any other drawable is left static.
        if (drawable is AnimationDrawable) {
            loadingAnimation = drawable
            drawable.start()
        }
    }

    /**
     * Stops only the animation last started here, and does nothing if none is running.
     */
    fun stopAnimation() {
        if (loadingAnimation?.isRunning == true) {
            loadingAnimation?.stop()
        }
    }

    /**
     * Calling with no argument resets the retry action to a no-op.
     */
    fun setReloadState(reloadState: () -> Unit = {}) {
        this.reloadState = reloadState
    }

    fun showContent() {
        viewRef.get()?.setViewState(0)
    }

    fun showEmpty(
        context: Context,
        emptyImageRes: Int,
        emptyText: String? = null,
        theme: Int,
        emptyBtnText: String? = null,
    ) {
        // Each call builds a new EmptyLayout; a null emptyText falls back to base_error_no_data
        // before the view switches to state 2.
        viewRef.get()?.run {
            setEmpty(
                EmptyLayout(
                    context,
                    text = emptyText ?: context.resources.getString(R.string.base_error_no_data),
                    imageRes = emptyImageRes,
                    style = theme,
                    buttonText = emptyBtnText
                )
            )
            setViewState(2)
        }
    }

    fun showError() {
        viewRef.get()?.run {
            setViewState(2)
        }
    }

    fun showNoNetwork() {
        viewRef.get()?.run {
            setViewState(3)
        }
    }

    fun showLoading() {
        viewRef.get()?.run {
            setViewState(1)
        }
    }

}
