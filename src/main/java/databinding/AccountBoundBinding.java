/*
 * Finds three text views by id in an inflated R.layout.account_bound tree and keeps them with the
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called on a tree
 * the caller already has. bind checks each id in turn and stops at the first one it cannot find.
 * The fields are final and are set once in the private constructor, so a binding always points at
 * the views it was built with.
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
import com.jalvedex.R;

/**
 * Binding for R.layout.account_bound: the views that its callers use, under a ConstraintLayout root.
 */
public final class AccountBoundBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnBindGoogle;

    @NonNull
    public final AppCompatTextView btnBindPhone;

    @NonNull
    public final AppCompatTextView btnLogin;

    private AccountBoundBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnBindGoogle, @NonNull AppCompatTextView btnBindPhone, @NonNull AppCompatTextView btnLogin) {
        this.rootView = rootView;
        this.btnBindGoogle = btnBindGoogle;
        this.btnBindPhone = btnBindPhone;
        this.btnLogin = btnLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountBoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountBoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so the parent only supplies
        // layout params. Attaching is done by hand afterwards because inflate(res, parent, true)
        // would return the parent, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.account_bound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountBoundBinding bind(@NonNull View rootView) {
        // A single variable is reused for every lookup so that the exception message names the id
        // that failed. The lookups run in field order: google, then phone, then login.
        int id;
        id = R.id.btn_bind_google;
        AppCompatTextView btnBindGoogle = ViewBindings.findChildViewById(rootView, id);
        if (btnBindGoogle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btn_bind_phone;
        AppCompatTextView btnBindPhone = ViewBindings.findChildViewById(rootView, id);
        if (btnBindPhone == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btn_login;
        AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Even when all three views are found, this cast throws ClassCastException if the root
        // passed to bind is not a ConstraintLayout.
        return new AccountBoundBinding((ConstraintLayout) rootView, btnBindGoogle, btnBindPhone, btnLogin);
    }
}
