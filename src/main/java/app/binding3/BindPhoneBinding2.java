/*
 * Connects the views of the bind_phone2 layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up five child views by id, checks that each is present and
 * wraps them with the root in a new instance. The constructor is private and only bind calls it,
 * so every field of an instance holds a non-null view. A missing view stops bind with a
 * NullPointerException naming its id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.BindPhoneCodeLayout;
import com.hoho.base.ui.widget.BindPhonePassLayout;

import com.jalvedex.R;

public final class BindPhoneBinding2 implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; every public field points to a view found
     * beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BindPhonePassLayout confirmPassLayout;

    @NonNull
    public final BindPhoneCodeLayout codeLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final BindPhonePassLayout passLayout;

    @NonNull
    public final ShapeTextView submitButton;

    private BindPhoneBinding2(@NonNull ConstraintLayout rootView,
            @NonNull BindPhoneCodeLayout codeLayout, @NonNull TextView tipText,
            @NonNull ShapeTextView submitButton, @NonNull BindPhonePassLayout passLayout,
            @NonNull BindPhonePassLayout confirmPassLayout) {
        this.rootView = rootView;
        this.codeLayout = codeLayout;
        this.tipText = tipText;
        this.submitButton = submitButton;
        this.passLayout = passLayout;
        this.confirmPassLayout = confirmPassLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindPhoneBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // A successful run always leaves this block through the return at its end, so the code
        // after the block is reached only through a break.
        missingId: {
            id = R.id.code_layout;
            BindPhoneCodeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.submit_button;
            ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.pass_layout;
            BindPhonePassLayout passLayout = ViewBindings.findChildViewById(rootView, id);
            if (passLayout == null) {
                break missingId;
            }

            id = R.id.confirm_pass_layout;
            BindPhonePassLayout confirmPassLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPassLayout == null) {
                break missingId;
            }

            // The cast runs after all five lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException only once every child id has been found.
            return new BindPhoneBinding2((ConstraintLayout) rootView, codeLayout, tipText, submitButton, passLayout, confirmPassLayout);
        }
        // getResourceName maps the numeric id back to a name such as package:id/tip_text, so with
        // code_layout present and tip_text absent the message names tip_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BindPhoneBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams from parent while leaving
        // the attach to the next step.
        View root = inflater.inflate(R.layout.bind_phone2, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
