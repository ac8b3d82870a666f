/*
 * Inflates the bind_phone_code layout, or wraps a copy that is already inflated, and exposes its
 * ConstraintLayout root plus three child views as final fields. Both inflate overloads end in
 * bind, which finds each child by ID and builds the binding only when all three exist; otherwise
 * it throws an exception naming the first missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.BindPhoneCodeLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BindPhoneCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BindPhoneCodeLayout phoneCode;

    @NonNull
    public final TextView label;

    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Private, so bind is the only way to get an instance, and each field is set once here.
     */
    private BindPhoneCodeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull BindPhoneCodeLayout phoneCode, @NonNull TextView label,
                                 @NonNull ShapeTextView submitButton) {
        this.rootView = rootView;
        this.phoneCode = phoneCode;
        this.label = label;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach forced to false so the inflater can create layout
        // params suited to that parent, and addView below attaches only when asked; a true
        // attachToParent needs a non-null parent, or the addView below throws.
        View root = inflater.inflate(R.layout.bind_phone_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a failed lookup breaks out with id still holding the
        // missing ID, and the exception message turns that ID into its resource name.
        missingId:
        {
            id = R.id.phone_code;
            BindPhoneCodeLayout phoneCode = ViewBindings.findChildViewById(rootView, id);
            if (phoneCode == null) { break missingId; }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) { break missingId; }

            id = R.id.submit_button;
            ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) { break missingId; }

            // Reached only after all three lookups succeed; the cast expects the layout's root to
            // be a ConstraintLayout.
            return new BindPhoneCodeBinding((ConstraintLayout) rootView, phoneCode, label,
                    submitButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
