/*
 * Binds the edit_form layout: a ConstraintLayout root holding three ClearEditText inputs, three
 * TextView labels, a ShapeTextView submit button and three plain divider views. inflate and
 * inflateAndAttach both end in bind, which looks up each child by id and builds the holder only
 * when all ten are present, otherwise naming the first missing id in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.ClearEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClearEditText nameInput;

    @NonNull
    public final ClearEditText phoneInput;

    @NonNull
    public final ClearEditText emailInput;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final TextView labelPhone;

    @NonNull
    public final TextView labelEmail;

    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * Only bind calls this, after every lookup succeeded, so each field holds a non-null view from
     * the same inflated tree.
     */
    private EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText nameInput,
            @NonNull ClearEditText phoneInput, @NonNull ClearEditText emailInput,
            @NonNull TextView labelName, @NonNull TextView labelPhone,
            @NonNull TextView labelEmail, @NonNull ShapeTextView submitButton,
            @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.labelName = labelName;
        this.labelPhone = labelPhone;
        this.labelEmail = labelEmail;
        this.submitButton = submitButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater apply layout params generated by
        // parent to the root.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            // Done by hand after inflation so parent receives the same view that bind then wraps;
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // Lookups run in field order, so if both phone_input and email_input are absent only
            // phone_input is reported.
            id = R.id.name_input;
            // findChildViewById searches the root's children and their descendants, not rootView
            // itself, and returns null when nothing matches.
            ClearEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            ClearEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            ClearEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.label_name;
            TextView labelName = ViewBindings.findChildViewById(rootView, id);
            if (labelName == null) {
                break missingId;
            }

            id = R.id.label_phone;
            TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
            if (labelPhone == null) {
                break missingId;
            }

            id = R.id.label_email;
            TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
            if (labelEmail == null) {
                break missingId;
            }

            id = R.id.submit_button;
            ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.divider_one;
            // Dividers are bound as plain View, so any view type carrying this id passes.
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.divider_three;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order; the three inputs, three labels and
            // three dividers share types, so a swap would still compile but wire the wrong view to
            // a field. The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new EditFormBinding((ConstraintLayout) rootView, nameInput, phoneInput,
                    emailInput, labelName, labelPhone, labelEmail, submitButton, dividerOne,
                    dividerTwo, dividerThree);
        }
        // getResourceName gives the package:type/entry form, so a missing phone_input yields
        // "Missing required view with ID: " followed by that full name ending in id/phone_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
