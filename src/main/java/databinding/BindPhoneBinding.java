/*
 * Binds a tip text view, a code entry layout, two password layouts and a submit button from
 * R.layout.bind_phone_databinding under a ConstraintLayout root. inflate produces the tree and
 * then defers to bind. bind is also the entry point for a view tree the caller already holds. Each
 * of the five ids is resolved in field order, and a NullPointerException naming the first absent
 * id ends the bind. The root must be a ConstraintLayout, or the final cast fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.ui.widget.BindPhoneCodeLayout;
import com.hoho.base.ui.widget.BindPhonePassLayout;
import com.jalvedex.R;

/**
 * Binding for R.layout.bind_phone_databinding: the views that its callers use, under a ConstraintLayout root.
 */
public final class BindPhoneBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tipText;

    @NonNull
    public final BindPhoneCodeLayout codeLayout;

    @NonNull
    public final BindPhonePassLayout passLayout;

    /**
     * This field shares its type with passLayout and differs only by id. Code that reads both
     * fields depends on the ids being kept distinct in the layout.
     */
    @NonNull
    public final BindPhonePassLayout confirmPassLayout;

    @NonNull
    public final ShapeTextView submitButton;

    private BindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tipText, @NonNull BindPhoneCodeLayout codeLayout, @NonNull BindPhonePassLayout passLayout, @NonNull BindPhonePassLayout confirmPassLayout, @NonNull ShapeTextView submitButton) {
        this.rootView = rootView;
        this.tipText = tipText;
        this.codeLayout = codeLayout;
        this.passLayout = passLayout;
        this.confirmPassLayout = confirmPassLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The resource name differs from the class name: the class is BindPhoneBinding, but it
        // inflates R.layout.bind_phone_databinding.
        View root = inflater.inflate(R.layout.bind_phone_databinding, parent, false);
        // The root is attached only after inflation and before bind, so the binding's views are
        // already in the parent when the caller gets them back.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneBinding bind(@NonNull View rootView) {
        int id;
        // tip_text is checked first, so if the layout is missing several views, the error names
        // this id before the later ones.
        id = R.id.tip_text;
        AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
        if (tipText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.code_layout;
        BindPhoneCodeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
        if (codeLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.pass_layout;
        BindPhonePassLayout passLayout = ViewBindings.findChildViewById(rootView, id);
        if (passLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.confirm_pass_layout;
        BindPhonePassLayout confirmPassLayout = ViewBindings.findChildViewById(rootView, id);
        if (confirmPassLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.submit_button;
        ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens only after all five lookups succeed. A root that is not a
        // ConstraintLayout is therefore reported only once every id has been found.
        return new BindPhoneBinding((ConstraintLayout) rootView, tipText, codeLayout, passLayout, confirmPassLayout, submitButton);
    }
}
