/*
 * Inflates profile_card_3 and binds a card with an SVGA animation view, three text views and two
 * icons under a ConstraintLayout root. The root is also exposed as contentLayout, so those two
 * fields refer to the same object. Both inflate overloads pass the inflated root to bind. bind
 * looks up the six children by id and throws an exception naming the first one it cannot find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import com.hoho.anim.view.AppSvgaImageViewV2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding3 implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView: bind takes it from the root by cast, not by lookup, so it always
     * equals what getRoot returns.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final AppSvgaImageViewV2 giftAnimation;
    @androidx.annotation.NonNull
    public final AppCompatImageView iconBadge;
    @androidx.annotation.NonNull
    public final AppCompatImageView iconCoin;
    @androidx.annotation.NonNull
    public final TextView countText;
    @androidx.annotation.NonNull
    public final TextView priceText;
    @androidx.annotation.NonNull
    public final TextView timeText;

    /**
     * bind passes its arguments by position in this order, which differs from the field order, so
     * a change to one needs the same change to the other.
     */
    private ProfileCardBinding3(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ConstraintLayout contentLayout, @androidx.annotation.NonNull AppSvgaImageViewV2 giftAnimation, @androidx.annotation.NonNull TextView countText, @androidx.annotation.NonNull TextView priceText, @androidx.annotation.NonNull TextView timeText, @androidx.annotation.NonNull AppCompatImageView iconBadge, @androidx.annotation.NonNull AppCompatImageView iconCoin) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.giftAnimation = giftAnimation;
        this.countText = countText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.iconBadge = iconBadge;
        this.iconCoin = iconCoin;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull

    public static ProfileCardBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull

    public static ProfileCardBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays false so the inflater returns the card root itself; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.profile_card_3, parent, false);
        // A non-null parent is required when attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull

    public static ProfileCardBinding3 bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the lookup being tried, so the throw below can name it.
        int id;
        missingId: {
            // The root view doubles as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The cast above throws ClassCastException, not the missing-view exception, if the
            // root is not a ConstraintLayout. The lookups then stop at the first null: with
            // gift_animation and count_text present but price_text absent, id is R.id.price_text
            // at the break.
            id = R.id.gift_animation;
            AppSvgaImageViewV2 giftAnimation = (AppSvgaImageViewV2) ViewBindings.findChildViewById(rootView, id);
            if (giftAnimation == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.icon_badge;
            AppCompatImageView iconBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconBadge == null) {
                break missingId;
            }

            id = R.id.icon_coin;
            AppCompatImageView iconCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconCoin == null) {
                break missingId;
            }

            // The root is cast a second time for the root field, so rootView and contentLayout
            // receive the same object.
            return new ProfileCardBinding3((ConstraintLayout) rootView, contentLayout,
                    giftAnimation, countText, priceText, timeText, iconBadge, iconCoin);
        }
        // Resolves the failing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
