/*
 * Holds direct references to the 59 child views of the profile_app_binding3 layout plus its
 * NestedScrollView root, so screen code reads and updates them through fields instead of repeated
 * id lookups. The two inflate overloads create the view tree and hand it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves the views one id at a time, in a fixed order
 * that differs from the field order. It stops at the first id it cannot find and throws an
 * exception naming it, and calls the private constructor only when every lookup succeeds. The
 * field references never change after construction.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.layout.StatusView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.theme.ThemeLottieView;
import com.hoho.base.ui.widget.FoldAvatarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way to get an instance, and every instance has
 * all 59 views non-null.
 */
public final class ProfileBinding3 implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is the same object passed to bind, cast rather
     * than looked up among the children.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Resolved from R.id.lottie_badge, the 2nd id bind checks. The field type SVGAImageView fixes
     * the class the layout must use under that id; any other class makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final SVGAImageView lottieBadge;

    /**
     * Resolved from R.id.action_layout, 11th in bind's order. It is one of several
     * ConstraintLayout fields, so putting it in the wrong constructor slot would still compile.
     */
    @NonNull
    public final ConstraintLayout actionLayout;

    /**
     * Resolved from R.id.action_label, which is 4th in bind's lookup order, although it sits 3rd
     * among the constructor parameters.
     */
    @NonNull
    public final TextView actionLabel;

    /**
     * Resolved from R.id.action_row, the 7th lookup. It is typed LinearLayoutCompat, which extends
     * ViewGroup rather than LinearLayout, so a plain LinearLayout under this id fails bind's cast.
     */
    @NonNull
    public final LinearLayoutCompat actionRow;

    /**
     * Resolved from R.id.action_text, the first id bind checks. A layout without it fails before
     * any other view is looked up.
     */
    @NonNull
    public final TextView actionText;

    /**
     * Resolved from R.id.bottom_divider, the 40th lookup. It is declared as a plain View, so any
     * view class under that id satisfies bind; only its absence makes bind throw.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Resolved from R.id.bottom_layout, the 21st lookup, as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Resolved from R.id.comment_text, the 6th lookup. It is one of the 22 TextView fields.
     */
    @NonNull
    public final TextView commentText;

    /**
     * Resolved from R.id.separator, the 55th lookup. Like bottomDivider it is a plain View, so
     * bind accepts any class there.
     */
    @NonNull
    public final View separator;

    /**
     * Resolved from R.id.bio_text, the 8th lookup.
     */
    @NonNull
    public final TextView bioText;

    /**
     * Resolved from R.id.badge_icon, the 3rd lookup. It is an ImageView, so any ImageView subclass
     * in the layout, AppCompatImageView included, also passes bind's cast.
     */
    @NonNull
    public final ImageView badgeIcon;

    /**
     * Resolved from R.id.badge_frame, the 5th lookup, as a FrameLayout.
     */
    @NonNull
    public final FrameLayout badgeFrame;

    /**
     * Resolved from R.id.follower_text, the 10th lookup.
     */
    @NonNull
    public final TextView followerText;

    /**
     * Resolved from R.id.join_date_text, the 13th lookup.
     */
    @NonNull
    public final TextView joinDateText;

    /**
     * Resolved from R.id.location_text, the 14th lookup.
     */
    @NonNull
    public final TextView locationText;

    /**
     * Resolved from R.id.level_text, the 17th lookup. bind checks it right after likeText,
     * although the constructor lists it before likeText.
     */
    @NonNull
    public final TextView levelText;

    /**
     * Resolved from R.id.like_text, the 16th lookup.
     */
    @NonNull
    public final TextView likeText;

    /**
     * Resolved from R.id.stats_row, the 9th lookup, as a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat statsRow;

    /**
     * Resolved from R.id.gift_row, the 12th lookup, as a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat giftRow;

    /**
     * Resolved from R.id.verified_layout, the 25th lookup, as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout verifiedLayout;

    /**
     * Resolved from R.id.verified_text, the 18th lookup.
     */
    @NonNull
    public final TextView verifiedText;

    /**
     * Resolved from R.id.verified_label, the 28th lookup.
     */
    @NonNull
    public final TextView verifiedLabel;

    /**
     * Resolved from R.id.vip_layout, the 26th lookup, checked right after verifiedLayout.
     */
    @NonNull
    public final ConstraintLayout vipLayout;

    /**
     * Resolved from R.id.vip_row, the 19th lookup, as a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat vipRow;

    /**
     * Resolved from R.id.shape_layout, the 23rd lookup. Its type is ShapeConstraintLayout, so the
     * layout must declare that class or a subclass under this id.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    /**
     * Resolved from R.id.avatar_image, the 22nd lookup, as an ImageView.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * Resolved from R.id.verified_icon, the 42nd lookup. Unlike the other image fields it is typed
     * AppCompatImageView, so a plain ImageView under this id fails the cast in bind.
     */
    @NonNull
    public final AppCompatImageView verifiedIcon;

    /**
     * Resolved from R.id.crown_layout, the 33rd lookup, as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout crownLayout;

    /**
     * Resolved from R.id.title_row, the 20th lookup, as a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat titleRow;

    /**
     * Resolved from R.id.medal_layout, the 38th lookup, as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout medalLayout;

    /**
     * Resolved from R.id.medal_row, the 27th lookup, as a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat medalRow;

    /**
     * Resolved from R.id.honor_card_icon, the 24th lookup, as an ImageView.
     */
    @NonNull
    public final ImageView honorCardIcon;

    /**
     * Resolved from R.id.honor_card_layout, the 44th lookup, as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout honorCardLayout;

    /**
     * Resolved from R.id.honor_count_text, the 30th lookup.
     */
    @NonNull
    public final TextView honorCountText;

    /**
     * Resolved from R.id.honor_frame, the 15th lookup, as a FrameLayout.
     */
    @NonNull
    public final FrameLayout honorFrame;

    /**
     * Resolved from R.id.honor_text, the 35th lookup.
     */
    @NonNull
    public final TextView honorText;

    /**
     * Resolved from R.id.honor_icon, the 37th lookup, as an ImageView.
     */
    @NonNull
    public final ImageView honorIcon;

    /**
     * Resolved from R.id.honor_layout, the 50th lookup, as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout honorLayout;

    /**
     * Resolved from R.id.medal_text, the 31st lookup.
     */
    @NonNull
    public final TextView medalText;

    /**
     * Resolved from R.id.crown_icon, the 39th lookup, as an ImageView.
     */
    @NonNull
    public final ImageView crownIcon;

    /**
     * Resolved from R.id.name_text, the 32nd lookup.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Resolved from R.id.post_count_text, the 34th lookup.
     */
    @NonNull
    public final TextView postCountText;

    /**
     * Resolved from R.id.rank_text, the 43rd lookup.
     */
    @NonNull
    public final TextView rankText;

    /**
     * Resolved from R.id.fans_text, the 47th lookup.
     */
    @NonNull
    public final TextView fansText;

    /**
     * Resolved from R.id.share_text, the 49th lookup.
     */
    @NonNull
    public final TextView shareText;

    /**
     * Resolved from R.id.title_text, the 45th lookup.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Resolved from R.id.footer_layout, the 53rd lookup, as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Resolved from R.id.vip_icon, the 41st lookup, as an ImageView.
     */
    @NonNull
    public final ImageView vipIcon;

    /**
     * Resolved from R.id.tag_row, the 29th lookup, as a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat tagRow;

    /**
     * Resolved from R.id.link_row, the 56th lookup, as a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat linkRow;

    /**
     * Resolved from R.id.recycler_view, the 54th lookup. The binding only holds the reference;
     * nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Resolved from R.id.lottie_view, the 51st lookup, typed ThemeLottieView.
     */
    @NonNull
    public final ThemeLottieView lottieView;

    /**
     * Resolved from R.id.status_view, the 52nd lookup, typed StatusView.
     */
    @NonNull
    public final StatusView statusView;

    /**
     * Resolved from R.id.fold_avatar_layout, the 46th lookup. It shares the FoldAvatarLayout type
     * with foldBadgeLayout, so swapping the two in bind's constructor call would compile and
     * silently cross-wire them.
     */
    @NonNull
    public final FoldAvatarLayout foldAvatarLayout;

    /**
     * Resolved from R.id.fold_badge_layout, the 48th lookup, two steps after foldAvatarLayout.
     */
    @NonNull
    public final FoldAvatarLayout foldBadgeLayout;

    /**
     * Resolved from R.id.fold_badge_text, the 58th lookup.
     */
    @NonNull
    public final TextView foldBadgeText;

    /**
     * Resolved from R.id.fold_name_text, the last of the 59 lookups. Reaching it means every
     * earlier id was found.
     */
    @NonNull
    public final TextView foldNameText;

    /**
     * Resolved from R.id.info_layout, the 57th lookup. It is the second ShapeConstraintLayout
     * field, alongside shapeLayout.
     */
    @NonNull
    public final ShapeConstraintLayout infoLayout;

    /**
     * Resolved from R.id.cover_frame, the 36th lookup, yet it is the final constructor parameter.
     */
    @NonNull
    public final FrameLayout coverFrame;

    /**
     * Stores views that are already resolved, without checking them. bind is the only caller and
     * passes the arguments by position in exactly this parameter order. Many parameters share a
     * type: 22 TextView, several ConstraintLayout and LinearLayoutCompat, two FoldAvatarLayout,
     * two ShapeConstraintLayout and two plain View. Adding or reordering a parameter must be
     * mirrored in the call in bind, or views end up in the wrong fields with no compile error.
     */
    private ProfileBinding3(
            @NonNull NestedScrollView rootView,
            @NonNull SVGAImageView lottieBadge,
            @NonNull ConstraintLayout actionLayout,
            @NonNull TextView actionLabel,
            @NonNull LinearLayoutCompat actionRow,
            @NonNull TextView actionText,
            @NonNull View bottomDivider,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull TextView commentText,
            @NonNull View separator,
            @NonNull TextView bioText,
            @NonNull ImageView badgeIcon,
            @NonNull FrameLayout badgeFrame,
            @NonNull TextView followerText,
            @NonNull TextView joinDateText,
            @NonNull TextView locationText,
            @NonNull TextView levelText,
            @NonNull TextView likeText,
            @NonNull LinearLayoutCompat statsRow,
            @NonNull LinearLayoutCompat giftRow,
            @NonNull ConstraintLayout verifiedLayout,
            @NonNull TextView verifiedText,
            @NonNull TextView verifiedLabel,
            @NonNull ConstraintLayout vipLayout,
            @NonNull LinearLayoutCompat vipRow,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull ImageView avatarImage,
            @NonNull AppCompatImageView verifiedIcon,
            @NonNull ConstraintLayout crownLayout,
            @NonNull LinearLayoutCompat titleRow,
            @NonNull ConstraintLayout medalLayout,
            @NonNull LinearLayoutCompat medalRow,
            @NonNull ImageView honorCardIcon,
            @NonNull ConstraintLayout honorCardLayout,
            @NonNull TextView honorCountText,
            @NonNull FrameLayout honorFrame,
            @NonNull TextView honorText,
            @NonNull ImageView honorIcon,
            @NonNull ConstraintLayout honorLayout,
            @NonNull TextView medalText,
            @NonNull ImageView crownIcon,
            @NonNull TextView nameText,
            @NonNull TextView postCountText,
            @NonNull TextView rankText,
            @NonNull TextView fansText,
            @NonNull TextView shareText,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView vipIcon,
            @NonNull LinearLayoutCompat tagRow,
            @NonNull LinearLayoutCompat linkRow,
            @NonNull RecyclerView recyclerView,
            @NonNull ThemeLottieView lottieView,
            @NonNull StatusView statusView,
            @NonNull FoldAvatarLayout foldAvatarLayout,
            @NonNull FoldAvatarLayout foldBadgeLayout,
            @NonNull TextView foldBadgeText,
            @NonNull TextView foldNameText,
            @NonNull ShapeConstraintLayout infoLayout,
            @NonNull FrameLayout coverFrame
    ) {
        // Only assignments happen here. Nothing is inflated or looked up, so all of the checking
        // cost sits in bind.
        this.root = rootView;
        this.lottieBadge = lottieBadge;
        this.actionLayout = actionLayout;
        this.actionLabel = actionLabel;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.bottomDivider = bottomDivider;
        this.bottomLayout = bottomLayout;
        this.commentText = commentText;
        this.separator = separator;
        this.bioText = bioText;
        this.badgeIcon = badgeIcon;
        this.badgeFrame = badgeFrame;
        this.followerText = followerText;
        this.joinDateText = joinDateText;
        this.locationText = locationText;
        this.levelText = levelText;
        this.likeText = likeText;
        this.statsRow = statsRow;
        this.giftRow = giftRow;
        this.verifiedLayout = verifiedLayout;
        this.verifiedText = verifiedText;
        this.verifiedLabel = verifiedLabel;
        this.vipLayout = vipLayout;
        this.vipRow = vipRow;
        this.shapeLayout = shapeLayout;
        this.avatarImage = avatarImage;
        this.verifiedIcon = verifiedIcon;
        this.crownLayout = crownLayout;
        this.titleRow = titleRow;
        this.medalLayout = medalLayout;
        this.medalRow = medalRow;
        this.honorCardIcon = honorCardIcon;
        this.honorCardLayout = honorCardLayout;
        this.honorCountText = honorCountText;
        this.honorFrame = honorFrame;
        this.honorText = honorText;
        this.honorIcon = honorIcon;
        this.honorLayout = honorLayout;
        this.medalText = medalText;
        this.crownIcon = crownIcon;
        this.nameText = nameText;
        this.postCountText = postCountText;
        this.rankText = rankText;
        this.fansText = fansText;
        this.shareText = shareText;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.vipIcon = vipIcon;
        this.tagRow = tagRow;
        this.linkRow = linkRow;
        this.recyclerView = recyclerView;
        this.lottieView = lottieView;
        this.statusView = statusView;
        this.foldAvatarLayout = foldAvatarLayout;
        this.foldBadgeLayout = foldBadgeLayout;
        this.foldBadgeText = foldBadgeText;
        this.foldNameText = foldNameText;
        this.infoLayout = infoLayout;
        this.coverFrame = coverFrame;
    }

    /**
     * A covariant override of ViewBinding.getRoot, so callers holding this type get the
     * NestedScrollView without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * attaches the result itself.
     */
    @NonNull
    public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent as false, which keeps the null parent from reaching addView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the profile layout against parent and binds it. When attachToParent is true, parent
     * must be non-null, because the root is added with addView.
     */
    @NonNull
    public static ProfileBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always passes false to the inflater, even when attaching, so parent only supplies layout
        // params and the addView below does the attaching. It also makes the inflater return the
        // layout's own root rather than parent, and that root is what bind expects.
        View root = inflater.inflate(R.layout.profile_app_binding3, parent, false);
        if (attachToParent) {
            // The root is added as the last child of parent before bind runs, so if bind then
            // throws, the view stays attached.
            parent.addView(root);
        }
        // Any missing view makes bind throw here, after inflation and any attaching have already
        // happened.
        return bind(root);
    }

    /**
     * Wraps an existing tree whose root must be a NestedScrollView. ViewBindings.findChildViewById
     * searches each id among rootView's descendants and does not match rootView itself. The checks
     * run in the fixed order of the nested ifs, and the binding is built only when all 59 are
     * non-null.
     */
    @NonNull
    public static ProfileBinding3 bind(@NonNull View rootView) {
        // Overwritten before each lookup. When a lookup returns null and control drops out of the
        // nesting, id still holds the id that failed, and the throw reports it.
        int id;
        // For example, if action_text and lottie_badge are present but badge_icon is not, id ends
        // as R.id.badge_icon and the exception names that resource.
        id = R.id.action_text;
        // The generic return type is inferred from the variable. A view of another class under
        // this id throws ClassCastException at this assignment, not the missing-view exception.
        TextView actionText = ViewBindings.findChildViewById(rootView, id);
        // Each nested if goes to the next level only when the previous view was found. There are
        // no else branches, so every failure falls through to the single throw after the nesting.
        if (actionText != null) {
            id = R.id.lottie_badge;
            // Requires an SVGAImageView or a subclass; any other image view under this id fails
            // the cast.
            SVGAImageView lottieBadge = ViewBindings.findChildViewById(rootView, id);
            if (lottieBadge != null) {
                id = R.id.badge_icon;
                ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                if (badgeIcon != null) {
                    id = R.id.action_label;
                    TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
                    if (actionLabel != null) {
                        id = R.id.badge_frame;
                        FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
                        if (badgeFrame != null) {
                            id = R.id.comment_text;
                            TextView commentText = ViewBindings.findChildViewById(rootView, id);
                            if (commentText != null) {
                                id = R.id.action_row;
                                // First LinearLayoutCompat lookup. This id and the other row ids
                                // must use that class or a subclass in the layout.
                                LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
                                if (actionRow != null) {
                                    id = R.id.bio_text;
                                    TextView bioText = ViewBindings.findChildViewById(rootView, id);
                                    if (bioText != null) {
                                        id = R.id.stats_row;
                                        LinearLayoutCompat statsRow = ViewBindings.findChildViewById(rootView, id);
                                        if (statsRow != null) {
                                            id = R.id.follower_text;
                                            TextView followerText = ViewBindings.findChildViewById(rootView, id);
                                            if (followerText != null) {
                                                id = R.id.action_layout;
                                                // First ConstraintLayout lookup. Each
                                                // ConstraintLayout field accepts that class or a
                                                // subclass.
                                                ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (actionLayout != null) {
                                                    id = R.id.gift_row;
                                                    LinearLayoutCompat giftRow = ViewBindings.findChildViewById(rootView, id);
                                                    if (giftRow != null) {
                                                        id = R.id.join_date_text;
                                                        TextView joinDateText = ViewBindings.findChildViewById(rootView, id);
                                                        if (joinDateText != null) {
                                                            id = R.id.location_text;
                                                            TextView locationText = ViewBindings.findChildViewById(rootView, id);
                                                            if (locationText != null) {
                                                                id = R.id.honor_frame;
                                                                // FrameLayout lookup. A subclass also passes, so
                                                                // only absence or an unrelated class makes this step
                                                                // fail.
                                                                FrameLayout honorFrame = ViewBindings.findChildViewById(rootView, id);
                                                                if (honorFrame != null) {
                                                                    id = R.id.like_text;
                                                                    TextView likeText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (likeText != null) {
                                                                        id = R.id.level_text;
                                                                        TextView levelText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (levelText != null) {
                                                                            id = R.id.verified_text;
                                                                            TextView verifiedText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (verifiedText != null) {
                                                                                id = R.id.vip_row;
                                                                                LinearLayoutCompat vipRow = ViewBindings.findChildViewById(rootView, id);
                                                                                if (vipRow != null) {
                                                                                    id = R.id.title_row;
                                                                                    LinearLayoutCompat titleRow = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (titleRow != null) {
                                                                                        id = R.id.bottom_layout;
                                                                                        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (bottomLayout != null) {
                                                                                            id = R.id.avatar_image;
                                                                                            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (avatarImage != null) {
                                                                                                id = R.id.shape_layout;
                                                                                                // ShapeConstraintLayout lookup. info_layout, near
                                                                                                // the end of the chain, expects the same class.
                                                                                                ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (shapeLayout != null) {
                                                                                                    id = R.id.honor_card_icon;
                                                                                                    ImageView honorCardIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (honorCardIcon != null) {
                                                                                                        id = R.id.verified_layout;
                                                                                                        ConstraintLayout verifiedLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (verifiedLayout != null) {
                                                                                                            id = R.id.vip_layout;
                                                                                                            ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (vipLayout != null) {
                                                                                                                id = R.id.medal_row;
                                                                                                                LinearLayoutCompat medalRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (medalRow != null) {
                                                                                                                    id = R.id.verified_label;
                                                                                                                    TextView verifiedLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (verifiedLabel != null) {
                                                                                                                        id = R.id.tag_row;
                                                                                                                        LinearLayoutCompat tagRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tagRow != null) {
                                                                                                                            id = R.id.honor_count_text;
                                                                                                                            TextView honorCountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (honorCountText != null) {
                                                                                                                                id = R.id.medal_text;
                                                                                                                                TextView medalText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (medalText != null) {
                                                                                                                                    id = R.id.name_text;
                                                                                                                                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (nameText != null) {
                                                                                                                                        id = R.id.crown_layout;
                                                                                                                                        ConstraintLayout crownLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (crownLayout != null) {
                                                                                                                                            id = R.id.post_count_text;
                                                                                                                                            TextView postCountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (postCountText != null) {
                                                                                                                                                id = R.id.honor_text;
                                                                                                                                                TextView honorText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (honorText != null) {
                                                                                                                                                    id = R.id.cover_frame;
                                                                                                                                                    // cover_frame is checked 36th even though coverFrame
                                                                                                                                                    // is the last constructor argument, so lookup order
                                                                                                                                                    // and argument order can be changed independently.
                                                                                                                                                    FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (coverFrame != null) {
                                                                                                                                                        id = R.id.honor_icon;
                                                                                                                                                        ImageView honorIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (honorIcon != null) {
                                                                                                                                                            id = R.id.medal_layout;
                                                                                                                                                            ConstraintLayout medalLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (medalLayout != null) {
                                                                                                                                                                id = R.id.crown_icon;
                                                                                                                                                                ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (crownIcon != null) {
                                                                                                                                                                    id = R.id.bottom_divider;
                                                                                                                                                                    // Assigned to a plain View, so any class satisfies
                                                                                                                                                                    // it; only a missing id fails this step.
                                                                                                                                                                    View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (bottomDivider != null) {
                                                                                                                                                                        id = R.id.vip_icon;
                                                                                                                                                                        ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (vipIcon != null) {
                                                                                                                                                                            id = R.id.verified_icon;
                                                                                                                                                                            // The only lookup whose inferred type is
                                                                                                                                                                            // AppCompatImageView. A plain ImageView here throws
                                                                                                                                                                            // ClassCastException, although the other image ids
                                                                                                                                                                            // accept one.
                                                                                                                                                                            AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (verifiedIcon != null) {
                                                                                                                                                                                id = R.id.rank_text;
                                                                                                                                                                                TextView rankText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (rankText != null) {
                                                                                                                                                                                    id = R.id.honor_card_layout;
                                                                                                                                                                                    ConstraintLayout honorCardLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (honorCardLayout != null) {
                                                                                                                                                                                        id = R.id.title_text;
                                                                                                                                                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (titleText != null) {
                                                                                                                                                                                            id = R.id.fold_avatar_layout;
                                                                                                                                                                                            // First of two FoldAvatarLayout lookups;
                                                                                                                                                                                            // fold_badge_layout follows two steps later.
                                                                                                                                                                                            FoldAvatarLayout foldAvatarLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (foldAvatarLayout != null) {
                                                                                                                                                                                                id = R.id.fans_text;
                                                                                                                                                                                                TextView fansText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (fansText != null) {
                                                                                                                                                                                                    id = R.id.fold_badge_layout;
                                                                                                                                                                                                    FoldAvatarLayout foldBadgeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (foldBadgeLayout != null) {
                                                                                                                                                                                                        id = R.id.share_text;
                                                                                                                                                                                                        TextView shareText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (shareText != null) {
                                                                                                                                                                                                            id = R.id.honor_layout;
                                                                                                                                                                                                            ConstraintLayout honorLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (honorLayout != null) {
                                                                                                                                                                                                                id = R.id.lottie_view;
                                                                                                                                                                                                                // ThemeLottieView, StatusView and RecyclerView
                                                                                                                                                                                                                // follow in turn. Each requires its declared class
                                                                                                                                                                                                                // or a subclass under the id.
                                                                                                                                                                                                                ThemeLottieView lottieView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (lottieView != null) {
                                                                                                                                                                                                                    id = R.id.status_view;
                                                                                                                                                                                                                    StatusView statusView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (statusView != null) {
                                                                                                                                                                                                                        id = R.id.footer_layout;
                                                                                                                                                                                                                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (footerLayout != null) {
                                                                                                                                                                                                                            id = R.id.recycler_view;
                                                                                                                                                                                                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (recyclerView != null) {
                                                                                                                                                                                                                                id = R.id.separator;
                                                                                                                                                                                                                                // A plain View again, like bottom_divider, so only
                                                                                                                                                                                                                                // absence fails here.
                                                                                                                                                                                                                                View separator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (separator != null) {
                                                                                                                                                                                                                                    id = R.id.link_row;
                                                                                                                                                                                                                                    LinearLayoutCompat linkRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (linkRow != null) {
                                                                                                                                                                                                                                        id = R.id.info_layout;
                                                                                                                                                                                                                                        ShapeConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (infoLayout != null) {
                                                                                                                                                                                                                                            id = R.id.fold_badge_text;
                                                                                                                                                                                                                                            TextView foldBadgeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (foldBadgeText != null) {
                                                                                                                                                                                                                                                id = R.id.fold_name_text;
                                                                                                                                                                                                                                                // The last lookup. If it succeeds, control reaches
                                                                                                                                                                                                                                                // the constructor; if not, id names fold_name_text
                                                                                                                                                                                                                                                // in the exception.
                                                                                                                                                                                                                                                TextView foldNameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (foldNameText != null) {
                                                                                                                                                                                                                                                    // The root is cast rather than looked up, so a root
                                                                                                                                                                                                                                                    // that is not a NestedScrollView throws
                                                                                                                                                                                                                                                    // ClassCastException only after all 59 child lookups
                                                                                                                                                                                                                                                    // succeed. The arguments follow constructor order,
                                                                                                                                                                                                                                                    // not lookup order.
                                                                                                                                                                                                                                                    return new ProfileBinding3(
                                                                                                                                                                                                                                                            (NestedScrollView) rootView,
                                                                                                                                                                                                                                                            lottieBadge,
                                                                                                                                                                                                                                                            actionLayout,
                                                                                                                                                                                                                                                            actionLabel,
                                                                                                                                                                                                                                                            actionRow,
                                                                                                                                                                                                                                                            actionText,
                                                                                                                                                                                                                                                            bottomDivider,
                                                                                                                                                                                                                                                            bottomLayout,
                                                                                                                                                                                                                                                            commentText,
                                                                                                                                                                                                                                                            separator,
                                                                                                                                                                                                                                                            bioText,
                                                                                                                                                                                                                                                            badgeIcon,
                                                                                                                                                                                                                                                            badgeFrame,
                                                                                                                                                                                                                                                            followerText,
                                                                                                                                                                                                                                                            joinDateText,
                                                                                                                                                                                                                                                            locationText,
                                                                                                                                                                                                                                                            levelText,
                                                                                                                                                                                                                                                            likeText,
                                                                                                                                                                                                                                                            statsRow,
                                                                                                                                                                                                                                                            giftRow,
                                                                                                                                                                                                                                                            verifiedLayout,
                                                                                                                                                                                                                                                            verifiedText,
                                                                                                                                                                                                                                                            verifiedLabel,
                                                                                                                                                                                                                                                            vipLayout,
                                                                                                                                                                                                                                                            vipRow,
                                                                                                                                                                                                                                                            shapeLayout,
                                                                                                                                                                                                                                                            avatarImage,
                                                                                                                                                                                                                                                            verifiedIcon,
                                                                                                                                                                                                                                                            crownLayout,
                                                                                                                                                                                                                                                            titleRow,
                                                                                                                                                                                                                                                            medalLayout,
                                                                                                                                                                                                                                                            medalRow,
                                                                                                                                                                                                                                                            honorCardIcon,
                                                                                                                                                                                                                                                            honorCardLayout,
                                                                                                                                                                                                                                                            honorCountText,
                                                                                                                                                                                                                                                            honorFrame,
                                                                                                                                                                                                                                                            honorText,
                                                                                                                                                                                                                                                            honorIcon,
                                                                                                                                                                                                                                                            honorLayout,
                                                                                                                                                                                                                                                            medalText,
                                                                                                                                                                                                                                                            crownIcon,
                                                                                                                                                                                                                                                            nameText,
                                                                                                                                                                                                                                                            postCountText,
                                                                                                                                                                                                                                                            rankText,
                                                                                                                                                                                                                                                            fansText,
                                                                                                                                                                                                                                                            shareText,
                                                                                                                                                                                                                                                            titleText,
                                                                                                                                                                                                                                                            footerLayout,
                                                                                                                                                                                                                                                            vipIcon,
                                                                                                                                                                                                                                                            tagRow,
                                                                                                                                                                                                                                                            linkRow,
                                                                                                                                                                                                                                                            recyclerView,
                                                                                                                                                                                                                                                            lottieView,
                                                                                                                                                                                                                                                            statusView,
                                                                                                                                                                                                                                                            foldAvatarLayout,
                                                                                                                                                                                                                                                            foldBadgeLayout,
                                                                                                                                                                                                                                                            foldBadgeText,
                                                                                                                                                                                                                                                            foldNameText,
                                                                                                                                                                                                                                                            infoLayout,
                                                                                                                                                                                                                                                            coverFrame);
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

        // Reached only when some lookup returned null. getResourceName turns the failing id into
        // its full resource name for the message. The exception type is NullPointerException, so a
        // caller that handles missing views must catch that type.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }
}
