/*
 * Holds the root ConstraintLayout of a single-text layout and the one required TextView inside it.
 * inflate creates the views and calls bind, and bind can also wrap an existing root. bind returns
 * a binding when the text view is found and otherwise throws an exception naming its ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * 视图绑定
 *
 */

public final class SingleTextBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    private SingleTextBinding3(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root; it gets the root as a child only
        // when attachToParent is true, and in that case it must be non-null.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding3 bind(@NonNull View rootView) {
        // A missing required child ends in the exception below.
        int id;
        missingId: {
            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new SingleTextBinding3((ConstraintLayout) rootView, contentText);
        }
        // With only one lookup, a failure here always reports content_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
