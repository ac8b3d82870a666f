/*
 * Holds typed references into the recharge_channel layout: a ConstraintLayout root with arrow,
 * icon and tag images, a channel RecyclerView, a multi-state view, a channel name text and a plain
 * View. bind casts the root first, then looks up the seven children in order, and builds the
 * holder only when every lookup succeeds. The inflate overloads inflate the layout detached,
 * optionally add it to a parent and then call bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.layout.MultiStateView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Refers to the same object as root, set from the one cast in bind.
     */
    @NonNull
    public final ConstraintLayout bgRecharge;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivChannelIcon;

    @NonNull
    public final ImageView ivChannelTag;

    @NonNull
    public final RecyclerView rvChannel;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView tvChannelName;

    /**
     * Typed only as View, so bind does no cast for it.
     */
    @NonNull
    public final View vLine;

    private RechargeChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgRecharge,
                                   @NonNull ImageView ivArrow, @NonNull ImageView ivChannelIcon,
                                   @NonNull ImageView ivChannelTag, @NonNull RecyclerView rvChannel,
                                   @NonNull MultiStateView stateView, @NonNull TextView tvChannelName,
                                   @NonNull View vLine) {
        this.root = rootView;
        this.bgRecharge = bgRecharge;
        this.ivArrow = ivArrow;
        this.ivChannelIcon = ivChannelIcon;
        this.ivChannelTag = ivChannelTag;
        this.rvChannel = rvChannel;
        this.stateView = stateView;
        this.tvChannelName = tvChannelName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RechargeChannelBinding bind(@NonNull View rootView) {
        // The root layout also serves as the recharge background
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // The root cast above runs before any lookup, so a root of the wrong type throws
        // ClassCastException even when children are also missing.
        int id = R.id.iv_arrow;
        // Each step reassigns id before searching, so when the nested checks fall through, id
        // names the first child not found; for instance, with iv_arrow through rv_channel present
        // but state_view absent, the exception names state_view.
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow != null) {
            id = R.id.iv_channel_icon;
            ImageView ivChannelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChannelIcon != null) {
                id = R.id.iv_channel_tag;
                ImageView ivChannelTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivChannelTag != null) {
                    id = R.id.rv_channel;
                    RecyclerView rvChannel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvChannel != null) {
                        id = R.id.state_view;
                        MultiStateView stateView = (MultiStateView) ViewBindings.findChildViewById(rootView, id);
                        if (stateView != null) {
                            id = R.id.tv_channel_name;
                            TextView tvChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvChannelName != null) {
                                id = R.id.v_line;
                                View vLine = ViewBindings.findChildViewById(rootView, id);
                                if (vLine != null) {
                                    // Reached only after all seven children are found;
                                    // constraintLayout is passed twice, filling both root and
                                    // bgRecharge.
                                    return new RechargeChannelBinding(constraintLayout, constraintLayout, ivArrow, ivChannelIcon, ivChannelTag, rvChannel, stateView, tvChannelName, vLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throwing instead of returning null keeps all public fields non-null for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RechargeChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind casts; attachToParent
        // true needs a non-null parent.
        View inflate = inflater.inflate(R.layout.recharge_channel, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
