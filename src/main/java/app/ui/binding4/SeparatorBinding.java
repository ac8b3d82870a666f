/*
 * Binds the separator_app_ui_binding4 layout, giving typed access to two text views, an edit text
 * and a ShapeTextView. inflate passes the new tree to bind. bind resolves the four IDs in sequence
 * and throws for the first absent one, then casts the root.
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
import androidx.appcompat.widget.AppCompatTextView;
import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * Binding for R.layout.separator_app_ui_binding4: the views that its callers use, under a ConstraintLayout root.
 */
public final class SeparatorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView countdownText;

    @NonNull
    public final AppCompatEditText etVerify;

    @NonNull
    public final AppCompatTextView passwordLoginTab;

    @NonNull
    public final ShapeTextView sendCodeButton;

    private SeparatorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView countdownText, @NonNull AppCompatEditText etVerify, @NonNull AppCompatTextView passwordLoginTab, @NonNull ShapeTextView sendCodeButton) {
        this.sendCodeButton = sendCodeButton;
        this.passwordLoginTab = passwordLoginTab;
        this.etVerify = etVerify;
        this.countdownText = countdownText;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params derived from
        // parent. addView does the attaching and fails on a null parent.
        View root = inflater.inflate(R.layout.separator_app_ui_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeparatorBinding bind(@NonNull View rootView) {
        // Each ID appears in both the lookup and its message, so the two must change together. The
        // lookup order is countdown_text, et_verify, tv_password_login, tv_send_code, and the
        // first missing one is the one reported.
        AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, R.id.countdown_text);
        if (countdownText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.countdown_text)));
        }

        AppCompatEditText etVerify = ViewBindings.findChildViewById(rootView, R.id.et_verify);
        if (etVerify == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_verify)));
        }

        AppCompatTextView passwordLoginTab = ViewBindings.findChildViewById(rootView, R.id.tv_password_login);
        if (passwordLoginTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_password_login)));
        }

        ShapeTextView sendCodeButton = ViewBindings.findChildViewById(rootView, R.id.tv_send_code);
        if (sendCodeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_send_code)));
        }

        return new SeparatorBinding((ConstraintLayout) rootView, countdownText, etVerify, passwordLoginTab, sendCodeButton);
    }
}
