/*
 * Gives typed access to the sign_day layout: its ConstraintLayout root, exposed a second time as
 * container, and seven required children. The inflate overloads create the layout and hand it to
 * bind, which casts the root first and then looks the children up one after another. The first
 * missing child ends the chain with a NullPointerException that names its ID, so a returned
 * binding has all nine fields set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView centerImage;
    @NonNull
    public final AppCompatImageView signSuccessImage;
    @NonNull
    public final AppCompatTextView bottomText;
    @NonNull
    public final AppCompatTextView dayText;
    @NonNull
    public final AppCompatTextView noSignText;
    /**
     * Typed only as View, so no cast is applied to view_bg or view_bottom and any widget type
     * matches.
     */
    @NonNull
    public final View background;
    @NonNull
    public final View bottomView;

    private SignDayBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
                           @NonNull AppCompatImageView centerImage, @NonNull AppCompatImageView signSuccessImage,
                           @NonNull AppCompatTextView bottomText, @NonNull AppCompatTextView dayText,
                           @NonNull AppCompatTextView noSignText, @NonNull View background, @NonNull View bottomView) {
        this.root = root;
        this.container = container;
        this.centerImage = centerImage;
        this.signSuccessImage = signSuccessImage;
        this.bottomText = bottomText;
        this.dayText = dayText;
        this.noSignText = noSignText;
        this.background = background;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; the flag decides whether the new root is added to the
        // parent.
        View root = inflater.inflate(R.layout.sign_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignDayBinding bind(@NonNull View view) {
        // Tracks the ID being searched, so a failed step leaves the missing ID for the error
        // below.
        int id;
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child is present.
        ConstraintLayout container = (ConstraintLayout) view;

        id = R.id.iv_center;
        // Each cast assumes the layout declares that ID as an AppCompat widget; the lookup covers
        // only descendants of the root.
        AppCompatImageView centerImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (centerImage != null) {
            id = R.id.iv_sign_success;
            AppCompatImageView signSuccessImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (signSuccessImage != null) {
                id = R.id.tv_bottom;
                AppCompatTextView bottomText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (bottomText != null) {
                    id = R.id.tv_day;
                    AppCompatTextView dayText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (dayText != null) {
                        id = R.id.tv_no_sign;
                        AppCompatTextView noSignText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (noSignText != null) {
                            id = R.id.view_bg;
                            View background = ViewBindings.findChildViewById(view, id);
                            if (background != null) {
                                id = R.id.view_bottom;
                                View bottomView = ViewBindings.findChildViewById(view, id);
                                if (bottomView != null) {
                                    // container is passed twice, so root and container hold the
                                    // same object.
                                    return new SignDayBinding(container, container, centerImage, signSuccessImage, bottomText, dayText, noSignText, background, bottomView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_day is missing, id is R.id.tv_day, and tv_no_sign, view_bg and
        // view_bottom are never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
