/*
 * Binds R.layout.svga_gift_layout, a ConstraintLayout root holding an SVGAImageView, a
 * RecyclerView, shape-styled avatar and badge views, four TextViews, a divider, an icon and two
 * AppCompatImageViews. inflate creates the tree and passes it to bind. bind fetches twelve
 * children by id in a fixed order, stops with a NullPointerException at the first absent one, and
 * casts the root last. Unlike SvgaCardBinding, nameText here is a plain TextView found within the
 * _id sequence, there is a dividerView, and there is no AppCompatTextView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeImageView;
import com.base.ui.shape.ShapeView;
import com.opensource.svgaplayer.SVGAImageView;

import app.R;
import androidx.appcompat.widget.AppCompatImageView;

public final class SvgaGiftBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final ShapeImageView avatarImage;

    /**
     * Filled from R.id.giftRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A plain TextView filled from R.id.nameText.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeView badgeView;

    /**
     * Typed only as View, so any widget-specific call needs a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from R.id.iv_user_aheaddress. It and ivUserAvatar are AppCompatImageViews, separate
     * from the ShapeImageView avatarImage.
     */
    @NonNull
    public final AppCompatImageView ivUserAHeaddress;

    @NonNull
    public final AppCompatImageView ivUserAvatar;

    /**
     * Private, so instances arise only through bind after every lookup has succeeded. The thirteen
     * parameters mirror the field list.
     */
    private SvgaGiftBinding(@NonNull ConstraintLayout rootView,
                            @NonNull SVGAImageView svgaView,
                            @NonNull ShapeImageView avatarImage,
                            @NonNull RecyclerView recyclerView,
                            @NonNull TextView titleText,
                            @NonNull TextView subtitleText,
                            @NonNull TextView nameText,
                            @NonNull TextView countText,
                            @NonNull ShapeView badgeView,
                            @NonNull View dividerView,
                            @NonNull ImageView iconImage, @NonNull AppCompatImageView ivUserAHeaddress, @NonNull AppCompatImageView ivUserAvatar) {
        // All thirteen fields are final and assigned once here. The order of these assignments has
        // no observable effect.
        this.ivUserAvatar = ivUserAvatar;
        this.ivUserAHeaddress = ivUserAHeaddress;
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.countText = countText;
        this.badgeView = badgeView;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SvgaGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent: it gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvgaGiftBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the branch below is the single place the
        // root is added.
        View root = inflater.inflate(R.layout.svga_gift_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvgaGiftBinding bind(@NonNull View rootView) {
        // _id carries the current id through the first ten lookups, so each error branch names the
        // id just tried.
        int _id;
        _id = R.id.svgaView;
        SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, _id);
        if (svgaView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.avatarImage;
        ShapeImageView avatarImage = ViewBindings.findChildViewById(rootView, _id);
        if (avatarImage == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The list is found under R.id.giftRecyclerView, an id that appears only in this layout's
        // bind.
        _id = R.id.giftRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, _id);
        if (recyclerView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, _id);
        if (titleText == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, _id);
        if (subtitleText == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, _id);
        if (nameText == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, _id);
        if (countText == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.badgeView;
        ShapeView badgeView = ViewBindings.findChildViewById(rootView, _id);
        if (badgeView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Worked case: if R.id.dividerView and R.id.iconImage are both absent, svgaView through
        // badgeView resolve, then the search stops here and the exception names dividerView.
        // iconImage is never looked up.
        _id = R.id.dividerView;
        View dividerView = ViewBindings.findChildViewById(rootView, _id);
        if (dividerView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, _id);
        if (iconImage == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // These two lookups use the id directly rather than _id, but fail the same way, with the
        // id's resource name in the message.
        AppCompatImageView ivUserAHeaddress = ViewBindings.findChildViewById(rootView, R.id.iv_user_aheaddress);
        if (ivUserAHeaddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_user_aheaddress)));
        }

        AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_user_avatar);
        if (ivUserAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_user_avatar)));
        }

        // Runs only after all twelve children are found. The cast raises ClassCastException for a
        // root that is not a ConstraintLayout. The order must match the constructor: titleText,
        // subtitleText, nameText and countText are all TextViews, and the two AppCompatImageViews
        // come last, so a swap would still compile.
        return new SvgaGiftBinding((ConstraintLayout) rootView, svgaView, avatarImage, recyclerView,
                titleText, subtitleText, nameText, countText, badgeView, dividerView, iconImage, ivUserAHeaddress, ivUserAvatar);
    }
}
