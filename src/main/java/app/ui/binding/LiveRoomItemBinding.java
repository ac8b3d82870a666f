/*
 * Wraps the views of the live_room_item layout as typed public fields, so callers reach each child
 * without their own lookups. Instances come only from bind, either directly or through the inflate
 * overloads, which inflate the layout, optionally attach it to a parent, and hand the root to
 * bind. bind finds 30 children by id in a fixed order and casts each one to its declared type. It
 * does not look up the root; it casts the root and stores it twice, as the value getRoot returns
 * and as leftPanel. If any child is absent, bind throws an exception that names the first missing
 * id instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.anim.view.AppSvgaImageViewV2;

import com.jalvedex.R;

/**
 * Holds only final view references fixed at construction, so one instance stays tied to one
 * inflated view tree for its whole life, and a fresh tree needs a fresh bind call.
 */
public final class LiveRoomItemBinding implements ViewBinding {
    /**
     * Backs getRoot, and bind stores the same ConstraintLayout object here and in leftPanel, so
     * both names refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed as a plain TextView, unlike the AppCompatTextView fields below, so bind casts the view
     * found under title_text only to TextView.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView leftIcon;

    /**
     * Not found by an id lookup because it is the root layout itself, so any change made through
     * this field, such as visibility or padding, applies to the whole item.
     */
    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final AppCompatImageView topIcon;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final AppCompatImageView bottomIcon;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final AppCompatImageView coverIcon;

    @NonNull
    public final AppCompatImageView frameIcon;

    @NonNull
    public final AppCompatImageView glowIcon;

    /**
     * One of three AppSvgaImageViewV2 fields, together with effectView and sparkView, and bind
     * casts each found view to that class, so a layout that uses another class for these ids fails
     * with ClassCastException.
     */
    @NonNull
    public final AppSvgaImageViewV2 animationView;

    @NonNull
    public final AppCompatImageView starIcon;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView subText;

    @NonNull
    public final AppSvgaImageViewV2 effectView;

    @NonNull
    public final AppCompatImageView flagIcon;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView tipText;

    @NonNull
    public final AppSvgaImageViewV2 sparkView;

    @NonNull
    public final AppCompatImageView crownIcon;

    @NonNull
    public final AppCompatTextView goldText;

    @NonNull
    public final AppCompatTextView silverText;

    @NonNull
    public final AppCompatImageView rankIcon;

    @NonNull
    public final AppCompatImageView shadowIcon;

    @NonNull
    public final AppCompatImageView sideIcon;

    @NonNull
    public final AppCompatTextView scoreText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView labelText;

    private LiveRoomItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull AppCompatImageView leftIcon,
            @NonNull ConstraintLayout leftPanel,
            @NonNull AppCompatImageView rightIcon,
            @NonNull ConstraintLayout rightPanel,
            @NonNull AppCompatImageView topIcon,
            @NonNull ConstraintLayout topPanel,
            @NonNull AppCompatImageView bottomIcon,
            @NonNull ConstraintLayout bottomPanel,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull AppCompatImageView coverIcon,
            @NonNull AppCompatImageView frameIcon,
            @NonNull AppCompatImageView glowIcon,
            @NonNull AppSvgaImageViewV2 animationView,
            @NonNull AppCompatImageView starIcon,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView subText,
            @NonNull AppSvgaImageViewV2 effectView,
            @NonNull AppCompatImageView flagIcon,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView tipText,
            @NonNull AppSvgaImageViewV2 sparkView,
            @NonNull AppCompatImageView crownIcon,
            @NonNull AppCompatTextView goldText,
            @NonNull AppCompatTextView silverText,
            @NonNull AppCompatImageView rankIcon,
            @NonNull AppCompatImageView shadowIcon,
            @NonNull AppCompatImageView sideIcon,
            @NonNull AppCompatTextView scoreText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.leftPanel = leftPanel;
        this.rightIcon = rightIcon;
        this.rightPanel = rightPanel;
        this.topIcon = topIcon;
        this.topPanel = topPanel;
        this.bottomIcon = bottomIcon;
        this.bottomPanel = bottomPanel;
        this.badgeIcon = badgeIcon;
        this.coverIcon = coverIcon;
        this.frameIcon = frameIcon;
        this.glowIcon = glowIcon;
        this.animationView = animationView;
        this.starIcon = starIcon;
        this.nameText = nameText;
        this.subText = subText;
        this.effectView = effectView;
        this.flagIcon = flagIcon;
        this.countText = countText;
        this.tipText = tipText;
        this.sparkView = sparkView;
        this.crownIcon = crownIcon;
        this.goldText = goldText;
        this.silverText = silverText;
        this.rankIcon = rankIcon;
        this.shadowIcon = shadowIcon;
        this.sideIcon = sideIcon;
        this.scoreText = scoreText;
        this.hintText = hintText;
        this.labelText = labelText;
    }

    /**
     * Builds the binding only when all 30 child lookups succeed, and stops at the first one that
     * returns null. Each success opens one more nested block and the innermost block returns, so
     * any failure falls out of the nesting into the single error path at the end. Because viewId
     * always holds the id of the latest lookup, that path names exactly the missing view. For
     * example, if right_panel is absent, control leaves after the fourth lookup with viewId equal
     * to R.id.right_panel.
     */
    @NonNull
    public static LiveRoomItemBinding bind(@NonNull View rootView) {
        // viewId is one variable reassigned before every lookup, rather than a separate local for
        // each id, so the shared error path after the nesting can report whichever id failed.
        int viewId = R.id.title_text;
        // ViewBindings.findChildViewById searches the views below rootView and not rootView
        // itself, so the root is reached by a cast further down rather than by a lookup.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = R.id.left_icon;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (leftIcon != null) {
                // The root layout carries an id of its own and is also exposed as leftPanel.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                // The root cast just above runs only after title_text and left_icon were found,
                // and it throws ClassCastException instead of the missing-view error when the root
                // is not a ConstraintLayout.
                viewId = R.id.right_icon;
                AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (rightIcon != null) {
                    viewId = R.id.right_panel;
                    ConstraintLayout rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (rightPanel != null) {
                        viewId = R.id.top_icon;
                        AppCompatImageView topIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (topIcon != null) {
                            viewId = R.id.top_panel;
                            ConstraintLayout topPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (topPanel != null) {
                                viewId = R.id.bottom_icon;
                                AppCompatImageView bottomIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (bottomIcon != null) {
                                    viewId = R.id.bottom_panel;
                                    ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                    if (bottomPanel != null) {
                                        viewId = R.id.badge_icon;
                                        AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (badgeIcon != null) {
                                            viewId = R.id.cover_icon;
                                            AppCompatImageView coverIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (coverIcon != null) {
                                                viewId = R.id.frame_icon;
                                                AppCompatImageView frameIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (frameIcon != null) {
                                                    viewId = R.id.glow_icon;
                                                    AppCompatImageView glowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (glowIcon != null) {
                                                        viewId = R.id.animation_view;
                                                        // If a view exists under this id but has another
                                                        // class, it fails here with ClassCastException
                                                        // rather than reaching the missing-view path, and
                                                        // the same holds for every cast in this method.
                                                        AppSvgaImageViewV2 animationView = (AppSvgaImageViewV2) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (animationView != null) {
                                                            viewId = R.id.star_icon;
                                                            AppCompatImageView starIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (starIcon != null) {
                                                                viewId = R.id.name_text;
                                                                AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (nameText != null) {
                                                                    viewId = R.id.sub_text;
                                                                    AppCompatTextView subText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (subText != null) {
                                                                        viewId = R.id.effect_view;
                                                                        AppSvgaImageViewV2 effectView = (AppSvgaImageViewV2) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (effectView != null) {
                                                                            viewId = R.id.flag_icon;
                                                                            AppCompatImageView flagIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (flagIcon != null) {
                                                                                viewId = R.id.count_text;
                                                                                AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (countText != null) {
                                                                                    viewId = R.id.tip_text;
                                                                                    AppCompatTextView tipText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (tipText != null) {
                                                                                        viewId = R.id.spark_view;
                                                                                        AppSvgaImageViewV2 sparkView = (AppSvgaImageViewV2) ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (sparkView != null) {
                                                                                            viewId = R.id.crown_icon;
                                                                                            AppCompatImageView crownIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (crownIcon != null) {
                                                                                                viewId = R.id.gold_text;
                                                                                                AppCompatTextView goldText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (goldText != null) {
                                                                                                    viewId = R.id.silver_text;
                                                                                                    AppCompatTextView silverText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (silverText != null) {
                                                                                                        viewId = R.id.rank_icon;
                                                                                                        AppCompatImageView rankIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (rankIcon != null) {
                                                                                                            viewId = R.id.shadow_icon;
                                                                                                            AppCompatImageView shadowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (shadowIcon != null) {
                                                                                                                viewId = R.id.side_icon;
                                                                                                                AppCompatImageView sideIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (sideIcon != null) {
                                                                                                                    viewId = R.id.score_text;
                                                                                                                    AppCompatTextView scoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (scoreText != null) {
                                                                                                                        viewId = R.id.hint_text;
                                                                                                                        AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                        if (hintText != null) {
                                                                                                                            viewId = R.id.label_text;
                                                                                                                            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                            if (labelText != null) {
                                                                                                                                // rootLayout is passed twice, in the root slot and
                                                                                                                                // in the leftPanel slot, which is why getRoot() and
                                                                                                                                // leftPanel return the same object. The argument
                                                                                                                                // order must match the constructor's parameter list
                                                                                                                                // exactly, because many neighbouring parameters
                                                                                                                                // share a type and a swapped pair would still
                                                                                                                                // compile.
                                                                                                                                return new LiveRoomItemBinding(rootLayout, titleText, leftIcon, rootLayout, rightIcon, rightPanel, topIcon, topPanel, bottomIcon, bottomPanel, badgeIcon, coverIcon, frameIcon, glowIcon, animationView, starIcon, nameText, subText, effectView, flagIcon, countText, tipText, sparkView, crownIcon, goldText, silverText, rankIcon, shadowIcon, sideIcon, scoreText, hintText, labelText);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, because every success path returns above.
        // getResourceName turns the numeric id into its resource name, and it throws
        // Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The missing view is reported as a NullPointerException carrying the resource name, so a
        // caller that wants to handle an incomplete layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shorthand with no parent, so the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static LiveRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false so the inflater returns the layout's own root, which bind
        // needs, rather than the parent. When attaching is asked for, it is done by hand on the
        // next lines.
        View rootView = inflater.inflate(R.layout.live_room_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after the optional addView, so if a child is missing, the root has already
        // been added to parent when the exception is thrown.
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
