/*
 * Binds the views of the confirm dialog layout: two labels and two ShapeTextView buttons under a
 * ShapeConstraintLayout root. inflate builds R.layout.confirm_dialog and hands it to bind. bind
 * looks up labelText, confirmButton, cancelButton and tagText in that order and throws
 * NullPointerException naming the first absent id. getTitleText and getMessageText return the
 * labelText and tagText fields, so each name pair points at a single view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding implements ViewBinding {

    /**
     * Typed as ShapeConstraintLayout. The cast in bind throws ClassCastException if the inflated
     * root is of any other type.
     */
    @NonNull
    private final ShapeConstraintLayout root;

    public final @NonNull TextView labelText;
    public final @NonNull ShapeTextView confirmButton;
    public final @NonNull ShapeTextView cancelButton;
    public final @NonNull TextView tagText;
    /** The names the dialog reads these two labels by. */
    public @NonNull TextView getTitleText() { return labelText; }
    /**
     * Second name for tagText. No lookup happens here; it returns the instance bind stored.
     */
    public @NonNull TextView getMessageText() { return tagText; }

    private ConfirmDialogBinding(
        @NonNull ShapeConstraintLayout root,
        @NonNull TextView labelText,
        @NonNull ShapeTextView confirmButton,
        @NonNull ShapeTextView cancelButton,
        @NonNull TextView tagText
    ) {
        this.root = root;
        this.labelText = labelText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the returned root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params here. The addView below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // Always holds the id tried last, so after a break it is the first one that was not found.
        int id;
        missingId: {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            // The ShapeTextView type is checked at this assignment. A view of another class under
            // this id throws ClassCastException instead of taking the missing-id path.
            ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Checked last, so if both labels are absent the message names labelText, not tagText.
            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // rootView is cast only after all four children are found, so a missing child is
            // reported before a wrong root type would be.
            return new ConfirmDialogBinding(
                (ShapeConstraintLayout) rootView,
                labelText,
                confirmButton,
                cancelButton,
                tagText
            );
        }
        // Resolves the int id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
