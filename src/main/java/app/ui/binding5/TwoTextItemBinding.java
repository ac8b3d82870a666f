/*
 * Inflates two_text_item and binds a row of two required text views under a ConstraintLayout root,
 * which is also exposed as rowLayout. bind is reached from both inflate overloads or called
 * directly. It finds the two texts by id and throws an exception naming the first one that is
 * missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, filled from the root by cast rather than by lookup.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rowLayout;
    @androidx.annotation.NonNull
    public final TextView leftText;
    @androidx.annotation.NonNull
    public final TextView rightText;

    private TwoTextItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ConstraintLayout rowLayout, @androidx.annotation.NonNull TextView leftText, @androidx.annotation.NonNull TextView rightText) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull

    public static TwoTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull

    public static TwoTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays false so the inflater returns the row root for bind; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.two_text_item, parent, false);
        // A non-null parent is needed when attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull

    public static TwoTextItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The root view doubles as the row layout
            ConstraintLayout rowLayout = (ConstraintLayout) rootView;
            // The cast above runs before any lookup, so a root of the wrong type throws
            // ClassCastException. The lookups then stop at the first null: if left_text is
            // missing, it is reported and right_text is never checked.
            id = R.id.left_text;
            TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            return new TwoTextItemBinding((ConstraintLayout) rootView, rowLayout, leftText, rightText);
        }
        // Turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
