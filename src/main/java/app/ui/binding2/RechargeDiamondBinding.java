/*
 * Binds the recharge_diamond layout, whose ShapeConstraintLayout root holds an image view, two
 * RecyclerViews, a MultiStateView and three text views. The inflate overloads create the tree and
 * pass it to bind. bind resolves the seven ids in a fixed order. It either returns a binding with
 * all seven fields set or throws, naming the first id it could not find. The binding sets no
 * adapters or state on these views; it only gathers references for the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.layout.MultiStateView;
import com.jalvedex.R;

public final class RechargeDiamondBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDown;

    /**
     * rvDiamond and rvRechargeCountry share the RecyclerView type, so only their ids tell them
     * apart. Swapping them in the constructor call would still compile but would put each list in
     * the wrong field.
     */
    @NonNull
    public final RecyclerView rvDiamond;

    @NonNull
    public final RecyclerView rvRechargeCountry;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final AppCompatTextView tvDiamondNum;

    @NonNull
    public final TextView tvRechargeLocation;

    @NonNull
    public final AppCompatTextView tvTag;

    /**
     * The parameters are positional, and several share a type: two RecyclerViews and two
     * AppCompatTextViews. The call at the end of bind must list them in exactly this order.
     */
    private RechargeDiamondBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView ivDown, @NonNull RecyclerView rvDiamond,
            @NonNull RecyclerView rvRechargeCountry, @NonNull MultiStateView stateView,
            @NonNull AppCompatTextView tvDiamondNum, @NonNull TextView tvRechargeLocation,
            @NonNull AppCompatTextView tvTag) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.rvDiamond = rvDiamond;
        this.rvRechargeCountry = rvRechargeCountry;
        this.stateView = stateView;
        this.tvDiamondNum = tvDiamondNum;
        this.tvRechargeLocation = tvRechargeLocation;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeDiamondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching is done by hand below. Passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.recharge_diamond, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeDiamondBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out to the error below as soon as a required view is missing.
        missingId: {
            // id is set before each lookup so the error path after the block reports the view that
            // failed. For example, if only state_view is absent, ivDown and both lists are found
            // first, and the break leaves id as R.id.state_view.
            id = R.id.iv_down;
            AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.rv_diamond;
            RecyclerView rvDiamond = ViewBindings.findChildViewById(rootView, id);
            if (rvDiamond == null) {
                break missingId;
            }

            id = R.id.rv_recharge_country;
            RecyclerView rvRechargeCountry = ViewBindings.findChildViewById(rootView, id);
            if (rvRechargeCountry == null) {
                break missingId;
            }

            id = R.id.state_view;
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.tv_diamond_num;
            AppCompatTextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondNum == null) {
                break missingId;
            }

            // tv_recharge_location accepts any TextView. tv_diamond_num and tv_tag must be an
            // AppCompatTextView or a subclass, or the implicit cast throws ClassCastException.
            id = R.id.tv_recharge_location;
            TextView tvRechargeLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeLocation == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root must be a ShapeConstraintLayout or this cast throws ClassCastException.
            return new RechargeDiamondBinding((ShapeConstraintLayout) rootView, ivDown, rvDiamond,
                    rvRechargeCountry, stateView, tvDiamondNum, tvRechargeLocation, tvTag);
        }
        // getResourceName turns the failing int id into its readable package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
