/*
 * Holds the views of the dual_text_app_ui_binding4 layout: a ConstraintLayout root and two
 * TextViews. inflate creates the tree and delegates to bind, which looks up firstText and then
 * secondText and returns the holder only if both are present.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private DualTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
                            @NonNull TextView secondText) {
        this.root = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.dual_text_app_ui_binding4, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, and a miss breaks out of this block,
        // so the code after it reports the first ID that was not found; for example, if firstText
        // exists but secondText does not, the message names secondText.
        missingId: {
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new DualTextBinding((ConstraintLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
