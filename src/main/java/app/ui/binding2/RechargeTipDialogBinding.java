/*
 * Binds the recharge_tip_dialog layout: a ShapeConstraintLayout root with a close icon, a
 * ShapeView background and two AppCompatTextView texts. bind nests its four lookups instead of
 * returning early. Each found view enters the next if, the innermost branch builds the binding,
 * and any failure falls through to a single throw. The inflate methods inflate
 * R.layout.recharge_tip_dialog and delegate to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

/**
 * <p>
 * 充值提示弹窗
 * </p>
 *
 */
public final class RechargeTipDialogBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ShapeView background;

    @NonNull
    public final AppCompatTextView rechargeTipText;

    @NonNull
    public final AppCompatTextView timeText;

    private RechargeTipDialogBinding(
            @NonNull final ShapeConstraintLayout rootView,
            @NonNull final AppCompatImageView ivClose,
            @NonNull final ShapeView svBg,
            @NonNull final AppCompatTextView tvRechargeTip,
            @NonNull final AppCompatTextView tvTime

    ) {
        this.rootView = rootView;
        this.closeIcon = ivClose;
        this.background = svBg;
        this.rechargeTipText = tvRechargeTip;
        this.timeText = tvTime;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeTipDialogBinding bind(@NonNull View rootView) {
        // iv_close is overwritten before each lookup, so at the throw it holds the ID that failed.
        // For example, if iv_close and sv_bg are found but tv_recharge_tip is not, the loop of
        // nested checks stops there and the message names tv_recharge_tip.
        int iv_close = R.id.iv_close;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, iv_close);
        if (ivClose != null) {

            iv_close = R.id.sv_bg;
            ShapeView svBg = ViewBindings.findChildViewById(rootView, iv_close);
            if (svBg != null) {

                iv_close = R.id.tv_recharge_tip;
                AppCompatTextView tvRechargeTip = ViewBindings.findChildViewById(rootView, iv_close);
                if (tvRechargeTip != null) {

                    iv_close = R.id.tv_time;
                    AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, iv_close);
                    if (tvTime != null) {

                        // Reached only when all four views were found. The root is cast here, so a
                        // different root type throws ClassCastException rather than the
                        // NullPointerException below.
                        return new RechargeTipDialogBinding(
                                (ShapeConstraintLayout) rootView, ivClose, svBg, tvRechargeTip, tvTime
                        );
                    }
                }

            }

        }
        // Reachable only after a failed lookup, because the innermost branch always returns.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_close)));
    }

    @NonNull
    public static RechargeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RechargeTipDialogBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; addView below
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.recharge_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
