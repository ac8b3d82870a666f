/*
 * Wraps a seat layout with sixteen required children under a ConstraintLayout root: four
 * SVGAImageView animation views, several image and text views, a Guideline and two plain divider
 * views. bind resolves the children one by one by id beneath the given root and aborts on the
 * first missing one. It then casts the root and passes everything to the private constructor.
 * inflate and inflateWithParent only create the view tree and feed it to bind, so every path to an
 * instance goes through the same checks. All fields are final and set once.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding for layout: seat
 */
public final class SeatBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * SVGAImageView from the SVGA player library. Nothing in this class loads or starts an
     * animation in it or in the other three SVGA fields.
     */
    @NonNull
    public final SVGAImageView avatarSvga;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AppCompatImageView frameImage;
    @NonNull
    public final AppCompatImageView levelImage;
    @NonNull
    public final SVGAImageView effectSvga;
    @NonNull
    public final AppCompatImageView muteImage;
    @NonNull
    public final AppCompatImageView micImage;
    @NonNull
    public final AppCompatImageView wealthImage;
    @NonNull
    public final SVGAImageView bubbleSvga;
    @NonNull
    public final SVGAImageView emojiSvga;
    @NonNull
    public final AppCompatImageView hostImage;
    @NonNull
    public final AppCompatImageView inviteImage;
    /**
     * A Guideline only positions constrained siblings and draws nothing. Changing it through this
     * field, for example with setGuidelinePercent, moves every view constrained to it.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * Plain ImageView, unlike the AppCompatImageView fields, so only the framework ImageView API
     * is available through this reference.
     */
    @NonNull
    public final ImageView bgImage;
    /**
     * Typed as View, so any view class with this id in the layout satisfies bind, and only generic
     * View methods are available here.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Only bind calls this, so an instance exists only after every child has been found.
     */
    private SeatBinding(@NonNull ConstraintLayout root,
                        @NonNull SVGAImageView avatarSvga,
                        @NonNull TextView nameText,
                        @NonNull AppCompatImageView frameImage,
                        @NonNull AppCompatImageView levelImage,
                        @NonNull SVGAImageView effectSvga,
                        @NonNull AppCompatImageView muteImage,
                        @NonNull AppCompatImageView micImage,
                        @NonNull AppCompatImageView wealthImage,
                        @NonNull SVGAImageView bubbleSvga,
                        @NonNull SVGAImageView emojiSvga,
                        @NonNull AppCompatImageView hostImage,
                        @NonNull AppCompatImageView inviteImage,
                        @NonNull Guideline guideline,
                        @NonNull ImageView bgImage,
                        @NonNull View topDivider,
                        @NonNull View bottomDivider) {
        this.root = root;
        this.avatarSvga = avatarSvga;
        this.nameText = nameText;
        this.frameImage = frameImage;
        this.levelImage = levelImage;
        this.effectSvga = effectSvga;
        this.muteImage = muteImage;
        this.micImage = micImage;
        this.wealthImage = wealthImage;
        this.bubbleSvga = bubbleSvga;
        this.emojiSvga = emojiSvga;
        this.hostImage = hostImage;
        this.inviteImage = inviteImage;
        this.guideline = guideline;
        this.bgImage = bgImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static SeatBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and the first missing id ends bind. If only seatGuideline is
        // absent, the twelve earlier lookups succeed, the thirteenth throws with that id's name,
        // and bgImage and both dividers are never searched.
        int avatarSvgaId = R.id.seatAvatarSvga;
        SVGAImageView avatarSvga = ViewBindings.findChildViewById(rootView, avatarSvgaId);
        if (avatarSvga == null) {
            String missingId = rootView.getResources().getResourceName(avatarSvgaId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int nameTextId = R.id.seatNameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, nameTextId);
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(nameTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int frameImageId = R.id.seatFrameImage;
        AppCompatImageView frameImage = ViewBindings.findChildViewById(rootView, frameImageId);
        if (frameImage == null) {
            String missingId = rootView.getResources().getResourceName(frameImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int levelImageId = R.id.seatLevelImage;
        AppCompatImageView levelImage = ViewBindings.findChildViewById(rootView, levelImageId);
        if (levelImage == null) {
            String missingId = rootView.getResources().getResourceName(levelImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int effectSvgaId = R.id.seatEffectSvga;
        SVGAImageView effectSvga = ViewBindings.findChildViewById(rootView, effectSvgaId);
        if (effectSvga == null) {
            String missingId = rootView.getResources().getResourceName(effectSvgaId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int muteImageId = R.id.seatMuteImage;
        AppCompatImageView muteImage = ViewBindings.findChildViewById(rootView, muteImageId);
        if (muteImage == null) {
            String missingId = rootView.getResources().getResourceName(muteImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int micImageId = R.id.seatMicImage;
        AppCompatImageView micImage = ViewBindings.findChildViewById(rootView, micImageId);
        if (micImage == null) {
            String missingId = rootView.getResources().getResourceName(micImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int wealthImageId = R.id.seatWealthImage;
        AppCompatImageView wealthImage = ViewBindings.findChildViewById(rootView, wealthImageId);
        if (wealthImage == null) {
            String missingId = rootView.getResources().getResourceName(wealthImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int bubbleSvgaId = R.id.seatBubbleSvga;
        SVGAImageView bubbleSvga = ViewBindings.findChildViewById(rootView, bubbleSvgaId);
        if (bubbleSvga == null) {
            String missingId = rootView.getResources().getResourceName(bubbleSvgaId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int emojiSvgaId = R.id.seatEmojiSvga;
        SVGAImageView emojiSvga = ViewBindings.findChildViewById(rootView, emojiSvgaId);
        if (emojiSvga == null) {
            String missingId = rootView.getResources().getResourceName(emojiSvgaId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int hostImageId = R.id.seatHostImage;
        AppCompatImageView hostImage = ViewBindings.findChildViewById(rootView, hostImageId);
        if (hostImage == null) {
            String missingId = rootView.getResources().getResourceName(hostImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int inviteImageId = R.id.seatInviteImage;
        AppCompatImageView inviteImage = ViewBindings.findChildViewById(rootView, inviteImageId);
        if (inviteImage == null) {
            String missingId = rootView.getResources().getResourceName(inviteImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Guideline is a View subclass, so it is found by id like the others even though it draws
        // nothing.
        int guidelineId = R.id.seatGuideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, guidelineId);
        if (guideline == null) {
            String missingId = rootView.getResources().getResourceName(guidelineId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int bgImageId = R.id.seatBgImage;
        ImageView bgImage = ViewBindings.findChildViewById(rootView, bgImageId);
        if (bgImage == null) {
            String missingId = rootView.getResources().getResourceName(bgImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Because both dividers are typed as View, a missing id is their only failure, and any
        // view type found passes.
        int topDividerId = R.id.seatTopDivider;
        View topDivider = ViewBindings.findChildViewById(rootView, topDividerId);
        if (topDivider == null) {
            String missingId = rootView.getResources().getResourceName(topDividerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int bottomDividerId = R.id.seatBottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, bottomDividerId);
        if (bottomDivider == null) {
            String missingId = rootView.getResources().getResourceName(bottomDividerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only here, after every lookup succeeds. Arguments are positional and
        // seven share the AppCompatImageView type, so reordering fields or parameters without
        // matching this list would bind views to the wrong fields with no compile error.
        return new SeatBinding((ConstraintLayout) rootView,
                avatarSvga,
                nameText,
                frameImage,
                levelImage,
                effectSvga,
                muteImage,
                micImage,
                wealthImage,
                bubbleSvga,
                emojiSvga,
                hostImage,
                inviteImage,
                guideline,
                bgImage,
                topDivider,
                bottomDivider);
    }

    @NonNull
    public static SeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SeatBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Attach stays false so inflate returns the seat root rather than parent, which is what
        // bind and its cast require. A non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.seat, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a missing child id throws with the view already in
            // parent.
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
