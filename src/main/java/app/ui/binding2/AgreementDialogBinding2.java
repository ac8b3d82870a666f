/*
 * Inflates or wraps the agreement_dialog2 layout and exposes its ConstraintLayout root and four
 * required text views as final fields. Callers either let an inflate overload create the view tree
 * or pass an existing tree to bind. Both paths end in bind, which looks up each view by id in a
 * fixed order and throws if one is absent. A binding that is returned therefore never holds a
 * missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class AgreementDialogBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAgree;

    private AgreementDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
            @NonNull TextView tvJujue, @NonNull TextView tvTitle, @NonNull TextView tvTongyi) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        // The view with id tv_jujue is stored as tvRefuse and the one with id tv_tongyi as
        // tvAgree. The parameter names follow the ids, so bind must pass its arguments in this
        // exact order.
        this.tvRefuse = tvJujue;
        this.tvTitle = tvTitle;
        this.tvAgree = tvTongyi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgreementDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementDialogBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is done by hand below. When attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.agreement_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementDialogBinding2 bind(@NonNull View rootView) {
        int id;
        // Breaks out to the error below as soon as a required view is missing.
        missingId: {
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // id is reassigned before each lookup so that a break still names the view that
            // failed. For example, a missing tv_jujue leaves id equal to R.id.tv_jujue, and the
            // views already found are discarded.
            id = R.id.tv_jujue;
            TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuse == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tongyi;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new AgreementDialogBinding2((ConstraintLayout) rootView, tvDesc, tvRefuse,
                    tvTitle, tvAgree);
        }
        // getResourceName turns the int id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
