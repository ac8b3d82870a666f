/*
 * Binds the two_text layout: a ConstraintLayout root holding two required TextViews. bind casts
 * the root first, then finds the first and second text in that order, and throws naming whichever
 * is missing first. The root is also exposed as container. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and delegate to bind.
 */
package app.binding2;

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

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * container and rootLayout hold the same ConstraintLayout instance.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private TwoTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // The cast precedes the lookups, so a wrong root type fails with ClassCastException before
        // any missing child is reported.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // If firstText is missing, secondText is never looked up and id stays R.id.two_text_first,
        // so the message names only the first.
        int id = R.id.two_text_first;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.two_text_second;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // root fills both rootLayout and container.
                return new TwoTextBinding(root, root, firstText, secondText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // attachToRoot is false so that the inflater returns the ConstraintLayout root that bind
        // casts; attaching is an optional step afterwards.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
