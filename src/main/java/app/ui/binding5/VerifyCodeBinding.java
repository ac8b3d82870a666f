/*
 * Binds the verify_code layout under a ConstraintLayout root to typed references for a title, a
 * VerificationView, two images, two tip texts and a ShapeTextView. inflate creates the views and
 * calls bind. bind looks up seven children by ID, reuses the root as layoutInner, and constructs
 * the binding only when all seven were found. rootView and layoutInner therefore refer to the same
 * object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;

import me.leefeng.libverify.VerificationView;

import com.jalvedex.R;

public final class VerifyCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageClear;

    /**
     * Never a separate child: bind passes the root view for both this field and rootView.
     */
    @NonNull
    public final ConstraintLayout layoutInner;

    /**
     * Found under verify_title; several fields use verify_ IDs that differ from their names, such
     * as imageBack under verify_back.
     */
    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * textTip is found under verify_tip and tvTip under tv_tip, and both must exist.
     */
    @NonNull
    public final TextView textTip;

    /**
     * This ShapeTextView comes from com.base.ui.shape, not from com.common.ui.widget.my.shape.
     */
    @NonNull
    public final ShapeTextView textVerify;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final VerificationView verificationView;

    private VerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
            @NonNull ImageView imageClear, @NonNull ConstraintLayout layoutInner,
            @NonNull AppCompatTextView textTitle, @NonNull TextView textTip,
            @NonNull ShapeTextView textVerify, @NonNull TextView tvTip,
            @NonNull VerificationView verificationView) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageClear = imageClear;
        this.layoutInner = layoutInner;
        this.textTitle = textTitle;
        this.textTip = textTip;
        this.textVerify = textVerify;
        this.tvTip = tvTip;
        this.verificationView = verificationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always gets the layout root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyCodeBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Example: if verification_view is missing, id is R.id.verification_view at the break, and
        // the back, clear, tip and verify views are never looked up.
        missingId: {
            id = R.id.verify_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.verification_view;
            VerificationView verificationView = ViewBindings.findChildViewById(rootView, id);
            if (verificationView == null) {
                break missingId;
            }

            id = R.id.verify_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.verify_clear;
            ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
            if (imageClear == null) {
                break missingId;
            }

            id = R.id.verify_tip;
            TextView textTip = ViewBindings.findChildViewById(rootView, id);
            if (textTip == null) {
                break missingId;
            }

            id = R.id.text_verify;
            ShapeTextView textVerify = ViewBindings.findChildViewById(rootView, id);
            if (textVerify == null) {
                break missingId;
            }

            // The root layout itself is exposed as this field.
            ConstraintLayout layoutInner = (ConstraintLayout) rootView;

            // The root cast above runs before this lookup, so a root of another type throws
            // ClassCastException even when tv_tip is also missing.
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // layoutInner fills both the rootView and layoutInner parameters, and it needs no
            // further cast.
            return new VerifyCodeBinding(layoutInner, imageBack, imageClear,
                    layoutInner, textTitle, textTip, textVerify, tvTip, verificationView);
        }
        // id never refers to layoutInner, which is not looked up and so cannot be reported
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
