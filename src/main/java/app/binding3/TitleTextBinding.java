/*
 * Keeps the root ConstraintLayout of a title layout together with the single required header
 * TextView. inflate inflates the layout and passes its root to bind; bind can also be used alone
 * on a root inflated elsewhere. bind either returns the binding or throws with the missing view's
 * resource name.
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

public final class TitleTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    private TitleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root; the parent only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleTextBinding bind(@NonNull View rootView) {
        // A missing required child ends in the exception below.
        int id;
        missingId: {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, or it throws ClassCastException before
            // any binding is created.
            return new TitleTextBinding((ConstraintLayout) rootView, headerText);
        }
        // Reached only when header_text is absent, so id is R.id.header_text and that name appears
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
