/*
 * Provides typed access to six required children of a gift layout under a ConstraintLayout root,
 * among them an SVGAImageView, a ShapeTextView and a MicTalkView. Inflation goes through
 * inflateWithParent, which hands the new root to bind. bind looks up each child by id, throws on
 * the first one absent, and casts the root only after all are found. No view is configured here.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeTextView;
import com.module.live.ui.widget.MicTalkView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding for layout: svgaGift
 */
public final class SvgaGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * Only stored; no SVGA animation is loaded or started in this class.
     */
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final ImageView coverView;
    /**
     * This ShapeTextView is imported from the base shape package, a different class from the
     * same-named type in VideoRoomBinding and ShapeTextBinding2, so the layout element must be
     * that class.
     */
    @NonNull
    public final ShapeTextView nameView;
    @NonNull
    public final TextView countView;
    /**
     * bind only requires that a view under this id can be cast to MicTalkView.
     */
    @NonNull
    public final MicTalkView micTalkView;

    private SvgaGiftBinding(@NonNull ConstraintLayout root,
                            @NonNull AppCompatImageView iconView,
                            @NonNull SVGAImageView svgaView,
                            @NonNull ImageView coverView,
                            @NonNull ShapeTextView nameView,
                            @NonNull TextView countView,
                            @NonNull MicTalkView micTalkView) {
        this.root = root;
        this.iconView = iconView;
        this.svgaView = svgaView;
        this.coverView = coverView;
        this.nameView = nameView;
        this.countView = countView;
        this.micTalkView = micTalkView;
    }

    @NonNull
    public static SvgaGiftBinding bind(@NonNull View rootView) {
        // The order is icon, svga, cover, name, count, mic talk. Each failure throws
        // NullPointerException with only that id, so a layout lacking both cover and count reports
        // the cover alone.
        int iconId = R.id.svgaGiftIcon;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, iconId);
        if (iconView == null) {
            String missingId = rootView.getResources().getResourceName(iconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int svgaId = R.id.svgaGiftSvga;
        SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, svgaId);
        if (svgaView == null) {
            String missingId = rootView.getResources().getResourceName(svgaId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int coverId = R.id.svgaGiftCover;
        ImageView coverView = ViewBindings.findChildViewById(rootView, coverId);
        if (coverView == null) {
            String missingId = rootView.getResources().getResourceName(coverId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int nameId = R.id.svgaGiftName;
        ShapeTextView nameView = ViewBindings.findChildViewById(rootView, nameId);
        if (nameView == null) {
            String missingId = rootView.getResources().getResourceName(nameId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int countId = R.id.svgaGiftCount;
        TextView countView = ViewBindings.findChildViewById(rootView, countId);
        if (countView == null) {
            String missingId = rootView.getResources().getResourceName(countId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int micTalkId = R.id.svgaGiftMicTalk;
        MicTalkView micTalkView = ViewBindings.findChildViewById(rootView, micTalkId);
        if (micTalkView == null) {
            String missingId = rootView.getResources().getResourceName(micTalkId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens last, so a root that is not a ConstraintLayout throws
        // ClassCastException only after all six lookups pass.
        return new SvgaGiftBinding((ConstraintLayout) rootView, iconView, svgaView, coverView, nameView, countView, micTalkView);
    }

    @NonNull
    public static SvgaGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent and no attach.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SvgaGiftBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // False keeps the return value as the inflated root, while a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.svga_gift, parent, false);
        // The view is attached before bind runs, so a bind failure leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
