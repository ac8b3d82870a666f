/*
 * Shows a guide layout in a themed dialog and turns its taps into step navigation. The next button
 * and a tap on the GuideView both call Listener.onNext, and the previous button calls onPrevious.
 * If no listener is set, taps do nothing.
 */
package app.guide

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import com.hoho.base.R
import com.hoho.base.ui.guide.GuideView

class GuideDialog(context: Context): Dialog(context, R.style.GuideDialogTheme),View.OnClickListener,GuideView.OnGuideClickListener {

    interface Listener{
        fun onNext()
        fun onPrevious()
    }

    val nextButton: Button
    val prevButton: Button
    val guideView: GuideView
    var listener: Listener? = null

    init {
        // The layout must be set before the findViewById lookups, or they find no views to assign
        // to the non-null fields.
        setContentView(R.layout.dialog_guide)
        nextButton = findViewById(R.id.btnNextStep)
        prevButton = findViewById(R.id.btnPreStep)
        guideView = findViewById(R.id.guideView)
        nextButton.setOnClickListener(this)
        prevButton.setOnClickListener(this)
        guideView.mOnClickListener = this
    }




    override fun onGuideClick() {
        listener?.onNext()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btnNextStep){
            listener?.onNext()
        }else if (view.id == R.id.btnPreStep){
            listener?.onPrevious()
        }
    }
}
