/*
 * Gives typed access to the gender_select_dialog layout. It holds three views each for a man and a
 * woman entry (a ShapeLinearLayout, an AppCompatImageView and an AppCompatTextView), plus title
 * and content text views and a confirm ShapeTextView. inflate creates the tree and passes its root
 * to bind, which resolves nine child ids in a fixed order. bind builds the instance only if all
 * nine are found; otherwise it throws a NullPointerException naming the first missing id. The root
 * ShapeConstraintLayout is shared by getRoot and the public contentLayout field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeLinearLayout;
import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

public final class GenderSelectDialogBinding implements ViewBinding {
    /**
     * contentLayout is not looked up by id. bind assigns the root view itself, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final ShapeConstraintLayout contentLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ShapeTextView confirmButton;
    @NonNull
    private final ShapeConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView manIcon;
    @NonNull
    public final ShapeLinearLayout manLayout;
    @NonNull
    public final AppCompatTextView manText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView womanIcon;
    @NonNull
    public final ShapeLinearLayout womanLayout;
    @NonNull
    public final AppCompatTextView womanText;

    private GenderSelectDialogBinding(@NonNull ShapeConstraintLayout view, @NonNull AppCompatImageView manIcon, @NonNull AppCompatImageView womanIcon, @NonNull ShapeConstraintLayout contentLayout, @NonNull ShapeLinearLayout manLayout, @NonNull ShapeLinearLayout womanLayout, @NonNull ShapeTextView confirmButton, @NonNull TextView contentText, @NonNull TextView titleText, @NonNull AppCompatTextView manText, @NonNull AppCompatTextView womanText) {
        this.rootView = view;
        this.manIcon = manIcon;
        this.womanIcon = womanIcon;
        this.contentLayout = contentLayout;
        this.manLayout = manLayout;
        this.womanLayout = womanLayout;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.manText = manText;
        this.womanText = womanText;
    }

    @NonNull
    public static GenderSelectDialogBinding bind(@NonNull View view) {
        int missingId;
        // The ids are checked in the order ivMan, ivWoman, sllMan, sllWoman, tvConfirm,
        // tvDialogTipContent, tvDialogTipTitle, tvMan, tvWoman, and only the first missing one is
        // named.
        AppCompatImageView manIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMan);
        if (manIconImageView != null) {
            AppCompatImageView womanIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivWoman);
            if (womanIconImageView != null) {
                // The root is cast here, after ivMan and ivWoman are found but before sllMan is
                // looked up. With a wrong root type and ivMan missing, the caller gets the
                // missing-view error. With both icons present, the caller gets ClassCastException
                // instead.
                ShapeConstraintLayout contentLayoutShapeConstraintLayout = (ShapeConstraintLayout) view;
                ShapeLinearLayout manLayoutShapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, R.id.sllMan);
                if (manLayoutShapeLinearLayout != null) {
                    ShapeLinearLayout womanLayoutShapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, R.id.sllWoman);
                    if (womanLayoutShapeLinearLayout != null) {
                        // The cast requires the view under tvConfirm to be this ShapeTextView
                        // class from com.base.ui.shape; a view of another class fails with
                        // ClassCastException.
                        ShapeTextView confirmShapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
                        if (confirmShapeTextView != null) {
                            TextView contentTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogTipContent);
                            if (contentTextTextView != null) {
                                TextView titleTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogTipTitle);
                                if (titleTextTextView != null) {
                                    AppCompatTextView manTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMan);
                                    if (manTextAppCompatTextView != null) {
                                        AppCompatTextView womanTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvWoman);
                                        if (womanTextAppCompatTextView != null) {
                                            return new GenderSelectDialogBinding(contentLayoutShapeConstraintLayout, manIconImageView, womanIconImageView, contentLayoutShapeConstraintLayout, manLayoutShapeLinearLayout, womanLayoutShapeLinearLayout, confirmShapeTextView, contentTextTextView, titleTextTextView, manTextAppCompatTextView, womanTextAppCompatTextView);
                                        }
                                        missingId = R.id.tvWoman;
                                    } else {
                                        missingId = R.id.tvMan;
                                    }
                                } else {
                                    missingId = R.id.tvDialogTipTitle;
                                }
                            } else {
                                missingId = R.id.tvDialogTipContent;
                            }
                        } else {
                            missingId = R.id.tvConfirm;
                        }
                    } else {
                        missingId = R.id.sllWoman;
                    }
                } else {
                    missingId = R.id.sllMan;
                }
            } else {
                missingId = R.id.ivWoman;
            }
        } else {
            missingId = R.id.ivMan;
        }
        // getResourceName returns the full package:id/entry name, so a missing tvWoman produces a
        // message ending in id/tvWoman.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static GenderSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenderSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params that
        // match parent without attaching the view. Attachment happens through addView below.
        View root = inflater.inflate(R.layout.gender_select_dialog, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }
}
