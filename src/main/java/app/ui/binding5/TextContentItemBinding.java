/*
 * Binds the text_content_item layout, a ConstraintLayout root with one required child text view.
 * bind checks that child and throws, naming its ID, when it is absent. Otherwise it exposes the
 * root both as contentLayout and through getRoot.
 */
package app.ui.binding5;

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

public final class TextContentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The same object as the root; bind fills both fields from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView textView;

    private TextContentItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static TextContentItemBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only be R.id.contentTextView when the block is left.
        int id;
        missingId: {
            id = R.id.contentTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            // Uses an early break instead of nesting; the flow to the throw below is the same.
            if (textView == null) {
                break missingId;
            }

            // The cast happens only after the child check, so a missing text view is reported even
            // if the root type is wrong.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new TextContentItemBinding(rootLayout, textView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only shapes the layout params; addView below needs parent
        // non-null.
        View root = inflater.inflate(R.layout.text_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
