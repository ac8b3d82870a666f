/*
 * Binds the divider_app_ui_binding4 layout, exposing a text view, an edit text and an image view
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind resolves the
 * three IDs in turn and throws on the first one not found, before casting the root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding for R.layout.divider_app_ui_binding4: the views that its callers use, under a ConstraintLayout root.
 */
public final class DividerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView codeLoginTab;

    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final AppCompatImageView togglePassword;

    private DividerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView codeLoginTab, @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView togglePassword) {
        this.togglePassword = togglePassword;
        this.etPassword = etPassword;
        this.codeLoginTab = codeLoginTab;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only layout params come from parent here. The addView below does the attaching and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.divider_app_ui_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        // Each lookup names its ID twice, once for the search and once for the message, so
        // renaming an ID means changing both places or the exception will name the wrong view.
        AppCompatTextView codeLoginTab = ViewBindings.findChildViewById(rootView, R.id.tv_code_login);
        if (codeLoginTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_code_login)));
        }

        AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, R.id.et_password);
        if (etPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_password)));
        }

        AppCompatImageView togglePassword = ViewBindings.findChildViewById(rootView, R.id.iv_password_eye);
        if (togglePassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_password_eye)));
        }

        // The order above decides which view is reported when several are missing: tv_code_login,
        // then et_password, then iv_password_eye.
        return new DividerBinding((ConstraintLayout) rootView, codeLoginTab, etPassword, togglePassword);
    }
}
