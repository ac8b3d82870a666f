/*
 * Holds the two TextViews of layout h1 under a ConstraintLayout root. inflate builds the tree and
 * bind looks up b0, then e1, returning a binding only when both exist.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.channel.R;

public final class TwoTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private TwoTextBinding2(@NonNull ConstraintLayout root, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the h1 root. addView then attaches it
        // only on request, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.h1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View rootView) {
        int id;
        // A failure in either lookup exits this block with id set to that lookup's id. If b0 is
        // missing, e1 is never looked up and the message names b0.
        missingId: {
            id = R.id.b0;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.e1;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type is reported by
            // ClassCastException only after both text views are found.
            return new TwoTextBinding2((ConstraintLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
