/*
 * Resolves ten child views of the anchor_live_end layout into typed fields and keeps the root as a
 * ConstraintLayout. inflate hands the new tree to bind, which does all the lookups inside one
 * labelled block. Each null result breaks out to a single throw after the block, while id still
 * holds the ID that failed. The binding is returned from inside the block only when every lookup
 * succeeds.
 */
package app.ui.binding6;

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

/**
 * Binding for anchor_live_end, the anchor's live-ended summary (LiveEndActivity).
 */
public final class LiveEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View closeButton;

    @NonNull
    public final TextView liveTimeText;

    @NonNull
    public final TextView watchCountText;

    @NonNull
    public final TextView maxHotCountText;

    @NonNull
    public final TextView giftEarningText;

    @NonNull
    public final TextView giftEarningLabel;

    @NonNull
    public final View ticketEarningLayout;

    @NonNull
    public final TextView ticketEarningText;

    private LiveEndBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull TextView titleText, @NonNull View closeButton, @NonNull TextView liveTimeText,
            @NonNull TextView watchCountText, @NonNull TextView maxHotCountText,
            @NonNull TextView giftEarningText, @NonNull TextView giftEarningLabel,
            @NonNull View ticketEarningLayout, @NonNull TextView ticketEarningText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.liveTimeText = liveTimeText;
        this.watchCountText = watchCountText;
        this.maxHotCountText = maxHotCountText;
        this.giftEarningText = giftEarningText;
        this.giftEarningLabel = giftEarningLabel;
        this.ticketEarningLayout = ticketEarningLayout;
        this.ticketEarningText = ticketEarningText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The addView below does when attachToParent is true, and it
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.anchor_live_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEndBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and read after the labelled block, so it has to be
        // declared outside the block.
        int id;
        // Every null check breaks out of this block instead of throwing in place, so reaching the
        // end of the block means a view was missing. Example: if background_view, title_text and
        // close_button are found but live_time_text is not, the break leaves id equal to
        // R.id.live_time_text and the message names that view.
        missingId: {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) break missingId;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.close_button;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.live_time_text;
            TextView liveTimeText = ViewBindings.findChildViewById(rootView, id);
            if (liveTimeText == null) break missingId;
            id = R.id.watch_count_text;
            TextView watchCountText = ViewBindings.findChildViewById(rootView, id);
            if (watchCountText == null) break missingId;
            id = R.id.max_hot_count_text;
            TextView maxHotCountText = ViewBindings.findChildViewById(rootView, id);
            if (maxHotCountText == null) break missingId;
            id = R.id.gift_earning_text;
            TextView giftEarningText = ViewBindings.findChildViewById(rootView, id);
            if (giftEarningText == null) break missingId;
            id = R.id.gift_earning_label;
            TextView giftEarningLabel = ViewBindings.findChildViewById(rootView, id);
            if (giftEarningLabel == null) break missingId;
            id = R.id.ticket_earning_layout;
            View ticketEarningLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketEarningLayout == null) break missingId;
            id = R.id.ticket_earning_text;
            TextView ticketEarningText = ViewBindings.findChildViewById(rootView, id);
            if (ticketEarningText == null) break missingId;
            // Returning from inside the block is the only way to skip the throw below, and it
            // happens only after all ten lookups succeed.
            return new LiveEndBinding((ConstraintLayout) rootView, backgroundView, titleText,
                    closeButton, liveTimeText, watchCountText, maxHotCountText, giftEarningText,
                    giftEarningLabel, ticketEarningLayout, ticketEarningText);
        }
        // Reachable only through a break, so id is always the ID of the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
