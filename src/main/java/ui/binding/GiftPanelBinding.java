/*
 * Binds the gift panel layout: a RecyclerView, several image views, a RelativeLayout with an
 * AppSvgaImageView, and a badge icon, all under a ConstraintLayout root. inflate builds
 * R.layout.gift_panel and passes it to bind. bind checks eight ids in a fixed order and throws
 * NullPointerException naming the first one absent. Otherwise it builds the binding, passing
 * badgeIcon as the last constructor argument.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.hoho.anim.view.AppSvgaImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftPanelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under R.id.recyclerView, a different id resource from the R.id.recycler_view used by
     * RefreshListBinding.
     */
    public final @NonNull RecyclerView recyclerView;
    public final @NonNull AppCompatImageView closeIcon;
    /**
     * Plain ImageView, while closeIcon, giftIcon, spriteImage and badgeIcon are typed
     * AppCompatImageView.
     */
    public final @NonNull ImageView avatarImage;
    public final @NonNull AppCompatImageView giftIcon;
    public final @NonNull AppCompatImageView spriteImage;
    /**
     * The RelativeLayout found under R.id.svgaContainer; svgaImage is looked up separately by its
     * own id.
     */
    public final @NonNull RelativeLayout svgaContainer;
    public final @NonNull AppSvgaImageView svgaImage;

    /**
     * Filled from R.id.badge_icon, the one snake_case id in this binding, and checked last in
     * bind.
     */
    @NonNull
    public final AppCompatImageView badgeIcon;

    /**
     * badgeIcon is the final parameter, after svgaImage, and bind passes it in that position.
     */
    private GiftPanelBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull AppCompatImageView closeIcon,
        @NonNull ImageView avatarImage,
        @NonNull AppCompatImageView giftIcon,
        @NonNull AppCompatImageView spriteImage,
        @NonNull RelativeLayout svgaContainer,
        @NonNull AppSvgaImageView svgaImage
    , @NonNull AppCompatImageView badgeIcon) {
        // The order in which the final fields are assigned does not matter; each is set exactly
        // once before the constructor returns.
        this.badgeIcon = badgeIcon;
        this.root = root;
        this.recyclerView = recyclerView;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.giftIcon = giftIcon;
        this.spriteImage = spriteImage;
        this.svgaContainer = svgaContainer;
        this.svgaImage = svgaImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftPanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params. When attachToParent is true, the addView below
        // needs it to be non-null.
        View root = inflater.inflate(R.layout.gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftPanelBinding bind(@NonNull View rootView) {
        // Holds the id tried last, so after a break the message names the first missing view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // Any ImageView subclass under this id passes the assignment, including
            // AppCompatImageView.
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.giftIcon;
            AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.spriteImage;
            AppCompatImageView spriteImage = ViewBindings.findChildViewById(rootView, id);
            if (spriteImage == null) {
                break missingId;
            }

            id = R.id.svgaContainer;
            RelativeLayout svgaContainer = ViewBindings.findChildViewById(rootView, id);
            if (svgaContainer == null) {
                break missingId;
            }

            id = R.id.svgaImage;
            // Checked before badge_icon, so if both are absent the message names svgaImage.
            AppSvgaImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            // Last lookup. If it passes, all eight required views exist.
            id = R.id.badge_icon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all eight lookups succeeded.
            return new GiftPanelBinding(
                (ConstraintLayout) rootView,
                recyclerView,
                closeIcon,
                avatarImage,
                giftIcon,
                spriteImage,
                svgaContainer,
                svgaImage
            , badgeIcon);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
