/*
 * Binds R.layout.svga_card_layout, a ConstraintLayout root with an SVGAImageView, shape-styled
 * image and badge views, a RecyclerView, several text views and AppCompat image and text views.
 * inflate builds the tree and defers to bind. bind resolves eleven children by id in a fixed
 * sequence and throws a NullPointerException naming the first one missing. The root is cast only
 * after every lookup succeeds. Some fields come from ids with other names: recyclerView from
 * R.id.cardRecyclerView, titleText from R.id.subtitleText and subtitleText from
 * R.id.cardSubtitleText.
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
import androidx.appcompat.widget.AppCompatTextView;

public final class SvgaCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final ShapeImageView avatarImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from R.id.subtitleText in bind.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from R.id.cardSubtitleText in bind.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeView badgeView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from R.id.iv_user_aheaddress. It is typed as AppCompatImageView, unlike avatarImage,
     * which is a ShapeImageView.
     */
    @NonNull
    public final AppCompatImageView ivUserAHeaddress;

    @NonNull
    public final AppCompatImageView ivUserAvatar;

    /**
     * Filled from R.id.name_text.
     */
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Private, so every instance passes through bind's checks. Parameters follow the field
     * declaration order, with the three AppCompat views last.
     */
    private SvgaCardBinding(@NonNull ConstraintLayout rootView,
                            @NonNull SVGAImageView svgaView,
                            @NonNull ShapeImageView avatarImage,
                            @NonNull RecyclerView recyclerView,
                            @NonNull TextView titleText,
                            @NonNull TextView subtitleText,
                            @NonNull TextView countText,
                            @NonNull ShapeView badgeView,
                            @NonNull ImageView iconImage, @NonNull AppCompatImageView ivUserAHeaddress, @NonNull AppCompatImageView ivUserAvatar, @NonNull AppCompatTextView nameText) {
        // The order of assignments here has no effect. All twelve fields are final and set exactly
        // once before the constructor returns.
        this.nameText = nameText;
        this.ivUserAvatar = ivUserAvatar;
        this.ivUserAHeaddress = ivUserAHeaddress;
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.badgeView = badgeView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SvgaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvgaCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching is handled by the branch
        // below.
        View root = inflater.inflate(R.layout.svga_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvgaCardBinding bind(@NonNull View rootView) {
        // _id is reassigned for the first eight lookups, so each error branch reports the id just
        // tried.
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
        // The list lives under R.id.cardRecyclerView in this layout.
        _id = R.id.cardRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, _id);
        if (recyclerView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // If the layout lacks this id, the error names subtitleText even though the variable is
        // titleText.
        _id = R.id.subtitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, _id);
        if (titleText == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.cardSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, _id);
        if (subtitleText == null) {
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
        _id = R.id.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, _id);
        if (iconImage == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The last three lookups pass the id directly instead of through _id. The failure message
        // is built the same way, from getResourceName of that id.
        AppCompatImageView ivUserAHeaddress = ViewBindings.findChildViewById(rootView, R.id.iv_user_aheaddress);
        if (ivUserAHeaddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_user_aheaddress)));
        }

        AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_user_avatar);
        if (ivUserAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_user_avatar)));
        }

        // Worked case: if only R.id.name_text is missing, the ten lookups above all pass and the
        // exception reads Missing required view with ID: followed by the resource name of
        // name_text.
        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_text)));
        }

        // Reached only when all eleven children were found. The cast throws ClassCastException if
        // the root is not a ConstraintLayout. Argument order must match the constructor, and
        // several neighbours share a type (three TextViews, two AppCompatImageViews), so a swap
        // would compile without complaint.
        return new SvgaCardBinding((ConstraintLayout) rootView, svgaView, avatarImage, recyclerView,
                titleText, subtitleText, countText, badgeView, iconImage, ivUserAHeaddress, ivUserAvatar, nameText);
    }
}
