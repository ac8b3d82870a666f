/*
 * Binds the vip_recharge_dialog layout, exposing a RecyclerView, five text views and a FrameLayout
 * alongside the ConstraintLayout root. Both inflate overloads end in bind, the single place where
 * children are resolved, so code that inflates elsewhere can call bind on its own tree. bind
 * checks the seven IDs in a fixed order and throws a NullPointerException naming the first missing
 * one. It builds the binding only when all seven are present.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.vip_recharge_dialog: the views that its callers use, under a ConstraintLayout root.
 */
public final class VipRechargeDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvVipItems;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView btnBecomeVip;

    @NonNull
    public final AppCompatTextView tvBuyDiamond;

    @NonNull
    public final AppCompatTextView tvSubscriptionTip;

    @NonNull
    public final FrameLayout layoutSubscription;

    @NonNull
    public final AppCompatTextView tvTipTitle;

    private VipRechargeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVipItems, @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView btnBecomeVip, @NonNull AppCompatTextView tvBuyDiamond, @NonNull AppCompatTextView tvSubscriptionTip, @NonNull FrameLayout layoutSubscription, @NonNull AppCompatTextView tvTipTitle) {
        this.rootView = rootView;
        this.rvVipItems = rvVipItems;
        this.tvPrice = tvPrice;
        this.btnBecomeVip = btnBecomeVip;
        this.tvBuyDiamond = tvBuyDiamond;
        this.tvSubscriptionTip = tvSubscriptionTip;
        this.layoutSubscription = layoutSubscription;
        this.tvTipTitle = tvTipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was passed to bind, typed as ConstraintLayout to match the
        // field.
        return rootView;
    }

    @NonNull
    public static VipRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the tree is inflated with no parent to supply layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipRechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the explicit addView does, and
        // that call throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.vip_recharge_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRechargeDialogBinding bind(@NonNull View rootView) {
        // id tracks the ID under test so each failure branch can report its name through
        // getResourceName. The order is rv_vip_items, tv_price, btn_become_vip, tv_buy_diamond,
        // tv_subscription_tip, layout_subscription, tv_tip_title. For a layout lacking tv_price
        // and tv_tip_title, the message names tv_price and the later lookups never run.
        int id;
        id = R.id.rv_vip_items;
        RecyclerView rvVipItems = ViewBindings.findChildViewById(rootView, id);
        if (rvVipItems == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_price;
        AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btn_become_vip;
        AppCompatTextView btnBecomeVip = ViewBindings.findChildViewById(rootView, id);
        if (btnBecomeVip == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_buy_diamond;
        AppCompatTextView tvBuyDiamond = ViewBindings.findChildViewById(rootView, id);
        if (tvBuyDiamond == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_subscription_tip;
        AppCompatTextView tvSubscriptionTip = ViewBindings.findChildViewById(rootView, id);
        if (tvSubscriptionTip == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.layout_subscription;
        FrameLayout layoutSubscription = ViewBindings.findChildViewById(rootView, id);
        if (layoutSubscription == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_tip_title;
        AppCompatTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTipTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // All seven lookups have succeeded here. The root cast is the last step that can fail,
        // raising ClassCastException if the root is not a ConstraintLayout.
        return new VipRechargeDialogBinding((ConstraintLayout) rootView, rvVipItems, tvPrice, btnBecomeVip, tvBuyDiamond, tvSubscriptionTip, layoutSubscription, tvTipTitle);
    }
}
