/*
 * Wraps an inflated recharge_dialog view tree and gives callers typed references to six of its
 * child views plus the root. Both inflate overloads create the tree and pass it to bind. bind
 * looks up each child by ID in a fixed order and builds the instance only when every one is found.
 * bind can also be called directly on a tree inflated elsewhere. The fields are final and set once
 * in the private constructor, so a binding always refers to the views of the tree it was built
 * from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.ui.widget.my.layout.MultiStateView;
import com.jalvedex.R;

/**
 * Binding for R.layout.recharge_dialog: the views that its callers use, under a ConstraintLayout root.
 */
public final class RechargeDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvRecharge;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final AppCompatTextView tvRegion;

    @NonNull
    public final AppCompatTextView btnClose;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final AppCompatTextView callPriceText;

    private RechargeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRecharge, @NonNull RecyclerView rvTag, @NonNull AppCompatTextView tvRegion, @NonNull AppCompatTextView btnClose, @NonNull MultiStateView multiStateView, @NonNull AppCompatTextView callPriceText) {
        this.callPriceText = callPriceText;
        this.rootView = rootView;
        this.rvRecharge = rvRecharge;
        this.rvTag = rvTag;
        this.tvRegion = tvRegion;
        this.btnClose = btnClose;
        this.multiStateView = multiStateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a tree with no parent: nothing supplies layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent but never attaches here, so parent only supplies layout params
        // and the explicit addView below does the attaching. Passing true for attachToParent with
        // a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.recharge_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeDialogBinding bind(@NonNull View rootView) {
        // id holds the ID being checked so each failure message can name it. The lookups run in
        // field order and the first missing view ends the method. For a layout lacking both rv_tag
        // and btn_close, the message names only rv_tag.
        int id;
        id = R.id.rv_recharge;
        RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
        if (rvRecharge == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.rv_tag;
        RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
        if (rvTag == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_region;
        AppCompatTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
        if (tvRegion == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btn_close;
        AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.multi_state_view;
        MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
        if (multiStateView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Unlike the checks above, this one passes R.id.call_price_text directly instead of going
        // through id, with the same result.
        AppCompatTextView callPriceText = ViewBindings.findChildViewById(rootView, R.id.call_price_text);
        if (callPriceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.call_price_text)));
        }

        // The cast comes after all lookups, so a root that is not a ConstraintLayout raises
        // ClassCastException only after every child has been found.
        return new RechargeDialogBinding((ConstraintLayout) rootView, rvRecharge, rvTag, tvRegion, btnClose, multiStateView, callPriceText);
    }
}
