/*
 * Steps a dialog through a list of guide entries that were added beforehand, acting as the
 * dialog's next/previous listener. show() opens the dialog and calls onNext, which moves the index
 * from -1 to the first entry. Each move pushes the entry into the dialog's inner view, adjusts the
 * previous button and the next-button label, and reports the step to the listener. Passing the
 * last entry dismisses the dialog and reports completion, so with no entries show() completes at
 * once.
 */
package app.guide2

import android.app.Activity
import android.view.View
import app.guide.GuideDialog
import com.hoho.base.R

class GuideController(activity: Activity) : GuideDialog.Listener {
    var listener: GuideListener? = null
        set(value) {
            field = value
        }
    var isShowControls = false
        set(value) {
            field = value
            guideView.nextButton.visibility = if (value) View.VISIBLE else View.GONE
            // Previous stays hidden on the first step even when controls are enabled.
            guideView.prevButton.visibility = if (value && index > 0) View.VISIBLE else View.GONE
        }
    private val guides = arrayListOf<GuideInfo>()
    /**
     * Starts at -1 so the first onNext lands on entry 0.
     */
    private var index = -1
    val guideView = GuideDialog(activity).apply {
        this.listener = this@GuideController
        if (!isShowControls) {
            prevButton.visibility = View.GONE
            nextButton.visibility = View.GONE
        }
    }

    val count: Int
        get() = guides.size

    private fun updateState() {
        // the last step shows a different label on the next button
        if (index == guides.size - 1) {
            guideView.nextButton.setText(R.string.guide_finish)
        } else {
            guideView.nextButton.setText(R.string.guide_next)
        }

        listener?.onStepChanged(index)
    }

    override fun onNext() {
        if (index >= guides.size - 1) {
            guideView.dismiss()
            listener?.onCompleted()
            return
        }

        guides[++index].run {
            guideView.guideView.setGuideStep(this)
        }

        if (index > 0 && isShowControls) {
            guideView.prevButton.visibility = View.VISIBLE
        }

        updateState()
    }

    override fun onPrevious() {
        if (index == 0) return

        guides[--index].run {
            guideView.guideView.setGuideStep(this)
        }

        if (index == 0 && isShowControls) {
            guideView.prevButton.visibility = View.GONE
        }

        updateState()
    }

    fun addGuide(guideInfo: GuideInfo) {
        guides.add(guideInfo)
    }

    fun show() {
        guideView.show()
        onNext()
    }
}
