/*
 * Wraps the card_item layout so callers reach its views through fields instead of repeated
 * lookups. inflate and inflateAttached inflate the layout, optionally add it to a parent, and pass
 * the new tree to bind. bind finds six required children by id and throws a NullPointerException
 * naming the first one it cannot find. The constructor stores those six and also looks up two
 * avatars and two message views on the root with findViewById, which does not throw. getRoot
 * returns the inflated root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeView;

import com.jalvedex.R;

/** Generated Binding for {@code card_item}. */
public final class CardItemBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it receives to ShapeConstraintLayout, so binding
     * a tree with any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeImageView coverImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ShapeImageView iconImage;

    @NonNull
    public final ShapeView divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /** The bubble preview's two avatars and two chat bubbles. */
    @Nullable
    public final ImageView ivAvatar1, ivAvatar2;
    /**
     * Unlike the six views passed in, these two are looked up by the constructor itself and are
     * not checked in bind.
     */
    @NonNull
    public final View tvMsg1, tvMsg2;

    /**
     * Arguments arrive in a different order from the field declarations. iconImage and coverImage
     * are both ShapeImageView, so swapping them in a call still compiles and silently crosses the
     * two fields.
     */
    private CardItemBinding(@NonNull final ShapeConstraintLayout rootView,
            @NonNull final ShapeImageView iconImage, @NonNull final ShapeImageView coverImage,
            @NonNull final ImageView badgeImage, @NonNull final ShapeView divider,
            @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
        this.rootView = rootView;
        // findViewById searches rootView and everything below it, and returns null when the id is
        // absent. None of these four results is checked, so a layout without these views still
        // binds.
        ivAvatar1 = rootView.findViewById(R.id.iv_avatar1);
        ivAvatar2 = rootView.findViewById(R.id.iv_avatar2);
        tvMsg1 = rootView.findViewById(R.id.tv_msg1);
        tvMsg2 = rootView.findViewById(R.id.tv_msg2);
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return CardItemBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflateAttached(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        final int resourceId = R.layout.card_item;
        // Inflating against root with attachToRoot false lets root build LayoutParams for the new
        // view. The call still returns the layout's own root rather than root, and the view is
        // attached by hand below.
        final View rootView = inflater.inflate(resourceId, root, false);
        // When attachToRoot is true, root must be non-null because addView is called on it.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Also works on a tree inflated elsewhere. The checks run in a fixed order, so when several
     * ids are missing only the first in that order is reported.
     */
    @NonNull
    public static CardItemBinding bind(@NonNull final View rootView) {
        final ShapeImageView coverImage;
        final ShapeImageView iconImage;
        final ImageView badgeImage;
        final ShapeView divider;
        final TextView subtitleText;
        final TextView titleText;
        final int iconImageId = R.id.card_icon_image;
        // findChildViewById looks the id up among rootView's descendants and returns null when
        // none matches.
        iconImage = ViewBindings.findChildViewById(rootView, iconImageId);
        if (iconImage == null) {
            // getResourceName gives the id's full resource name, so the message names the missing
            // view instead of a raw integer.
            final String missingId = rootView.getResources().getResourceName(iconImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int coverImageId = R.id.card_cover_image;
        coverImage = ViewBindings.findChildViewById(rootView, coverImageId);
        if (coverImage == null) {
            final String missingId = rootView.getResources().getResourceName(coverImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int badgeImageId = R.id.card_badge_image;
        badgeImage = ViewBindings.findChildViewById(rootView, badgeImageId);
        if (badgeImage == null) {
            final String missingId = rootView.getResources().getResourceName(badgeImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int dividerId = R.id.card_divider;
        divider = ViewBindings.findChildViewById(rootView, dividerId);
        if (divider == null) {
            final String missingId = rootView.getResources().getResourceName(dividerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int titleTextId = R.id.card_title_text;
        titleText = ViewBindings.findChildViewById(rootView, titleTextId);
        if (titleText == null) {
            final String missingId = rootView.getResources().getResourceName(titleTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int subtitleTextId = R.id.card_subtitle_text;
        subtitleText = ViewBindings.findChildViewById(rootView, subtitleTextId);
        if (subtitleText == null) {
            final String missingId = rootView.getResources().getResourceName(subtitleTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // All six children are non-null here, so only the root cast can still fail.
        return new CardItemBinding((ShapeConstraintLayout) rootView, iconImage, coverImage,
                badgeImage, divider, titleText, subtitleText);
    }
}
