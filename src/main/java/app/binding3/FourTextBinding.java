/*
 * Wraps a layout of four text views. inflate builds the root view, bind finds each required child
 * by id and passes them to the private constructor, and callers then reach the views through the
 * public final fields and getRoot. Binding either fully succeeds or throws, so a returned instance
 * never holds a null view.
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

import api.R;

public final class FourTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    private FourTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFour,
            @NonNull TextView tvOne, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater has no parent to build the root's layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params, and addView
        // attaches the view separately below. That call needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id holding that view's id.
        int id;
        // Lookups run in the order four, one, three, two, and the first one missing ends the
        // block. For example, if tv_text_four exists but tv_text_one does not, id still holds
        // R.id.tv_text_one when the block is left.
        missingId: {
            id = R.id.tv_text_four;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_text_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_text_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_text_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FourTextBinding((ConstraintLayout) rootView, tvFour, tvOne, tvThree, tvTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
