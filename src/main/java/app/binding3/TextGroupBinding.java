/*
 * Binds a layout with a ShapeConstraintLayout root and five AppCompatTextView children. inflate
 * creates the root, bind finds each child by id, and the private constructor stores them in public
 * final fields. bind returns only when all five are present and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;

import api.R;

public final class TextGroupBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvFive;

    @NonNull
    public final AppCompatTextView tvFour;

    @NonNull
    public final AppCompatTextView tvOne;

    @NonNull
    public final AppCompatTextView tvThree;

    @NonNull
    public final AppCompatTextView tvTwo;

    /**
     * The five text views share one type, so arguments are matched only by position. The order
     * five, four, one, three, two must stay in step with bind.
     */
    private TextGroupBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView tvFive, @NonNull AppCompatTextView tvFour,
            @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvThree,
            @NonNull AppCompatTextView tvTwo) {
        this.rootView = rootView;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so a given parent only supplies layout params. The addView
        // below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.text_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextGroupBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id holding that view's id.
        int id;
        // Lookups run in the order five, four, one, three, two, and the first one missing ends the
        // block. For example, if tv_group_five exists but tv_group_four does not, id holds
        // R.id.tv_group_four and the last three ids are never looked up.
        missingId: {
            id = R.id.tv_group_five;
            AppCompatTextView tvFive = ViewBindings.findChildViewById(rootView, id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tv_group_four;
            AppCompatTextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_group_one;
            AppCompatTextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_group_three;
            AppCompatTextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_group_two;
            AppCompatTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ShapeConstraintLayout.
            return new TextGroupBinding((ShapeConstraintLayout) rootView, tvFive, tvFour, tvOne,
                    tvThree, tvTwo);
        }
        // Reached only by a break, with id holding the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
