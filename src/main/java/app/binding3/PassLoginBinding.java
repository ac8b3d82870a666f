/*
 * Binds the pass_login layout to typed fields. inflate builds the layout and passes its root to
 * bind, which finds four child views by id and wraps them with the ConstraintLayout root. The
 * field names do not follow the ids: nextButton comes from submit_button, phoneLayout from
 * pass_layout and passLayout from confirm_pass_layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.BindPhonePassLayout;

import com.jalvedex.R;

public final class PassLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BindPhonePassLayout passLayout;

    @NonNull
    public final ShapeTextView nextButton;

    @NonNull
    public final BindPhonePassLayout phoneLayout;

    /**
     * This is the com.common ShapeTextView, while nextButton uses the imported com.base class of
     * the same simple name.
     */
    @NonNull
    public final com.common.ui.widget.my.shape.ShapeTextView confirmButton;

    /**
     * phoneLayout and passLayout share a type and sit next to each other, so swapping them here or
     * in bind compiles and binds the two views the wrong way round.
     */
    private PassLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView nextButton, @NonNull BindPhonePassLayout phoneLayout,
            @NonNull BindPhonePassLayout passLayout,
            @NonNull com.common.ui.widget.my.shape.ShapeTextView confirmButton) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.phoneLayout = phoneLayout;
        this.passLayout = passLayout;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassLoginBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // The submit_button, pass_layout and confirm_pass_layout ids also appear in the
            // bind_phone2 binding, where they fill submitButton, passLayout and confirmPassLayout.
            id = R.id.submit_button;
            ShapeTextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pass_layout;
            BindPhonePassLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.confirm_pass_layout;
            BindPhonePassLayout passLayout = ViewBindings.findChildViewById(rootView, id);
            if (passLayout == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            com.common.ui.widget.my.shape.ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root cast is checked last, after all four lookups have succeeded.
            return new PassLoginBinding((ConstraintLayout) rootView, nextButton, phoneLayout, passLayout, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PassLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; attaching is done below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pass_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
