/*
 * Inflates or binds the R.layout.c2 layout and holds typed references to a title TextView, an
 * EditText and a ShapeTextView button under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException that
 * names the first one missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;

public final class EditTextFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ShapeTextView actionBtn;

    private EditTextFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleLabel,
            @NonNull EditText inputEdit, @NonNull ShapeTextView actionBtn) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.inputEdit = inputEdit;
        this.actionBtn = actionBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout params from it
        // without adding the view. The explicit addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.c2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextFormBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the nested checks fall through it still
        // holds the id that failed. For example, with k found and p2 missing, the message names
        // p2.
        int id = R.id.k;
        TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
        if (titleLabel != null) {
            id = R.id.p2;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit != null) {
                id = R.id.iu;
                ShapeTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
                if (actionBtn != null) {
                    // The root must itself be a ConstraintLayout; any other class fails this cast
                    // with ClassCastException.
                    return new EditTextFormBinding((ConstraintLayout) rootView, titleLabel, inputEdit, actionBtn);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
