/*
 * Holds the linear_text layout: a LinearLayout root and an AppCompatTextView found by R.id.text.
 * inflate builds the tree and calls bind, which returns the holder or throws naming the ID when
 * the text view is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatTextView text;

    private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // parent is used for layout params only; attaching is a separate addView call so it can be
        // skipped.
        View root = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            // The result is assigned as AppCompatTextView, so a view with this ID of another type
            // fails with ClassCastException rather than the missing-view exception.
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new LinearTextBinding((LinearLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
