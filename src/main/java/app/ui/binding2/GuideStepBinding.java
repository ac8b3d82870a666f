/*
 * Holds the views of the guide_step layout: a FrameLayout root with next and previous step buttons
 * and a GuideView. Both inflate overloads end in bind. bind checks the three ids in turn and
 * builds the holder only when all are present; otherwise it throws with the name of the missing
 * id. Moving between steps is left to code that uses these fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.jalvedex.R;
import com.hoho.base.ui.guide.GuideView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * <p>
 * 新手指导点步骤
 */
public final class GuideStepBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button nextStepButton;

    @NonNull
    public final Button preStepButton;

    @NonNull
    public final GuideView guideView;

    private GuideStepBinding(@NonNull FrameLayout rootView, @NonNull Button btnNextStep,
            @NonNull Button btnPreStep, @NonNull GuideView guideView) {
        this.root = rootView;
        this.nextStepButton = btnNextStep;
        this.preStepButton = btnPreStep;
        this.guideView = guideView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given. This way the parent only shapes
        // the layout params, and the optional addView below does the attaching. A true flag with a
        // null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.guide_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideStepBinding bind(@NonNull View rootView) {
        int id;
        // The order is next button, previous button, then guide view. id is updated before each
        // lookup, so after a break it holds the id that was not found. For example, if
        // btn_pre_step is absent, the message names btn_pre_step and guide_view is never searched.
        missingId:
        {
            id = R.id.btn_next_step;
            Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.btn_pre_step;
            Button btnPreStep = ViewBindings.findChildViewById(rootView, id);
            if (btnPreStep == null) {
                break missingId;
            }

            id = R.id.guide_view;
            GuideView guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            // The root cast requires that the view handed to bind is a FrameLayout; any other type
            // fails with ClassCastException.
            return new GuideStepBinding((FrameLayout) rootView, btnNextStep, btnPreStep,
                    guideView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
