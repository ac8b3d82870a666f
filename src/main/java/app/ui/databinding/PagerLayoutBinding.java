/*
 * Binds the views of the pager_layout layout to typed fields and also exposes a second set of
 * field names that point at some of the same views. The inflate methods build the tree and pass it
 * to bind. bind looks up each required child by id in a fixed nested order and throws a
 * NullPointerException naming the first id it cannot find. After all lookups succeed, the private
 * constructor stores each view under its layout-based name and stores fourteen of them again under
 * an alias, so each alias and its original name refer to one object. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.shape.ShapeConstraintLayout;
import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

public final class PagerLayoutBinding implements ViewBinding {
    /**
     * Top of the tree, returned by getRoot and set from the view bind received.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton moreButton;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Not looked up by id: bind sets it to the root view itself, so panelLayout and getRoot() are
     * the same ConstraintLayout. contentLayout, by contrast, is a child found under
     * content_layout.
     */
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatImageView shareIcon;
    /**
     * Also reachable as levelProgress. Both fields hold one ProgressBar, so progress set through
     * either name shows on the same widget.
     */
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * Found under label_text. Field names here do not always match their ids, so match views to
     * the layout by id.
     */
    @NonNull
    public final TextView countText;
    @NonNull
    public final ShapeConstraintLayout shapeLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayoutCompat actionBarOne;
    @NonNull
    public final LinearLayoutCompat actionBarTwo;
    @NonNull
    public final TextView titleText;
    /**
     * Found under name_label and shared with needExpText.
     */
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final MagicIndicator indicatorOne;
    @NonNull
    public final MagicIndicator indicatorTwo;
    @NonNull
    public final MagicIndicator indicatorThree;
    @NonNull
    public final ImageView previewImage;
    /**
     * A ViewStub stays in the tree only until it is inflated, after which it replaces itself.
     * Binding the same root again after inflating the stub therefore fails at the stub_view
     * lookup.
     */
    @NonNull
    public final ViewStub stubView;
    /**
     * Found under indicator_pager, not under view_pager.
     */
    @NonNull
    public final ViewPager viewPager;
    /** Names LiveGiftDialog reads the panel's views under. */
    public final AppCompatImageView helpButton, MagicTipImage, closeArea;
    public final MagicIndicator GiftIndicator, GiftMaskIndicator, GiftNumberIndicator;
    /**
     * Same ConstraintLayout as footerLayout, which bind finds under footer_container.
     */
    public final ConstraintLayout seatLayout;
    /**
     * Same RecyclerView as listView, found under item_list, so setting an adapter through either
     * name sets it for both.
     */
    public final RecyclerView seatRecyclerView;
    /**
     * Same button as moreButton, found under more_button.
     */
    public final AppCompatImageButton expandButton;
    /**
     * Same LinearLayoutCompat as actionBarOne. actionBarTwo has no alias.
     */
    public final LinearLayoutCompat rechargeButton;
    /**
     * diamondText is primaryText and levelText is secondaryText, found under primary_text and
     * secondary_text.
     */
    public final AppCompatTextView diamondText, levelText;
    /**
     * Shares its TextView with nameText, so text written through either name replaces what the
     * other shows.
     */
    public final TextView needExpText;
    public final ProgressBar levelProgress;

    /**
     * Parameters follow bind's lookup order and are passed by position. Seven AppCompatImageViews
     * and six ConstraintLayouts share types, so swapping two parameters of the same type still
     * compiles, but it binds the wrong views and, through the aliases, gives the aliases the wrong
     * targets too.
     */
    private PagerLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView avatarImage,
            @NonNull TextView titleText,
            @NonNull TextView nameText,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree,
            @NonNull MagicIndicator indicatorOne,
            @NonNull MagicIndicator indicatorTwo,
            @NonNull MagicIndicator indicatorThree,
            @NonNull ViewPager viewPager,
            @NonNull AppCompatImageButton backButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull ConstraintLayout panelLayout,
            @NonNull ViewStub stubView,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView shareIcon,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView countText,
            @NonNull ConstraintLayout toolbarLayout,
            @NonNull RecyclerView listView,
            @NonNull ImageView previewImage,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull ConstraintLayout footerLayout,
            @NonNull LinearLayoutCompat actionBarOne,
            @NonNull LinearLayoutCompat actionBarTwo,
            @NonNull AppCompatImageButton moreButton) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.nameText = nameText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.indicatorThree = indicatorThree;
        this.viewPager = viewPager;
        // helpButton is iconTwo from second_icon, MagicTipImage is iconThree from third_icon, and
        // closeArea is closeIcon from close_icon. iconOne, found under center_icon, has no alias.
        this.helpButton = iconTwo; this.MagicTipImage = iconThree; this.closeArea = closeIcon;
        // The three indicators keep their order: GiftIndicator, GiftMaskIndicator and
        // GiftNumberIndicator are the views found under first_indicator, second_indicator and
        // third_indicator.
        this.GiftIndicator = indicatorOne; this.GiftMaskIndicator = indicatorTwo; this.GiftNumberIndicator = indicatorThree;
        this.seatLayout = footerLayout; this.seatRecyclerView = listView; this.expandButton = moreButton;
        this.rechargeButton = actionBarOne; this.diamondText = primaryText; this.levelText = secondaryText;
        this.needExpText = nameText; this.levelProgress = loadingBar;
        // The aliases are assigned before the fields they mirror, which has no effect because
        // every alias reads a constructor parameter, not another field.
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.shapeLayout = shapeLayout;
        this.panelLayout = panelLayout;
        this.stubView = stubView;
        this.bottomLayout = bottomLayout;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.frameContainer = frameContainer;
        this.countText = countText;
        this.toolbarLayout = toolbarLayout;
        this.listView = listView;
        this.previewImage = previewImage;
        this.badgeIcon = badgeIcon;
        this.footerLayout = footerLayout;
        this.actionBarOne = actionBarOne;
        this.actionBarTwo = actionBarTwo;
        this.moreButton = moreButton;
    }

    /**
     * Same object as panelLayout, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Leaves the root detached and without parent-derived LayoutParams, so the caller adds
     * getRoot() to a container itself.
     */
    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets LayoutInflater give the root LayoutParams
        // that parent understands, so the root's layout attributes take effect. Attaching then
        // happens only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run strictly in sequence, each nested inside the previous success, and the first
     * null ends the chain by falling through every block to the shared throw. Each cast expects
     * exactly this widget class under its id; another class there raises ClassCastException
     * instead of the missing-view message.
     */
    @NonNull
    public static PagerLayoutBinding bind(@NonNull View rootView) {
        // Reassigned just before each lookup, so after a fall-through it names the view whose
        // lookup failed.
        int id;
        // The first lookup in the chain, so whenever avatar_image is missing the message names it,
        // whatever else is also absent.
        id = R.id.avatar_image;
        AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.name_label;
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    // iconOne comes from center_icon, while iconTwo and iconThree use second_icon
                    // and third_icon.
                    id = R.id.center_icon;
                    AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconOne != null) {
                        id = R.id.second_icon;
                        AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconTwo != null) {
                            id = R.id.third_icon;
                            AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconThree != null) {
                                id = R.id.first_indicator;
                                MagicIndicator indicatorOne = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
                                if (indicatorOne != null) {
                                    id = R.id.second_indicator;
                                    MagicIndicator indicatorTwo = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
                                    if (indicatorTwo != null) {
                                        id = R.id.third_indicator;
                                        MagicIndicator indicatorThree = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
                                        if (indicatorThree != null) {
                                            id = R.id.indicator_pager;
                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                            if (viewPager != null) {
                                                id = R.id.back_button;
                                                AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                if (backButton != null) {
                                                    id = R.id.content_layout;
                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (contentLayout != null) {
                                                        id = R.id.loading_bar;
                                                        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (loadingBar != null) {
                                                            id = R.id.shape_layout;
                                                            ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (shapeLayout != null) {
                                                                // No lookup and no change to id: the root becomes
                                                                // panelLayout, so this step can never be the one
                                                                // reported as missing.
                                                                ConstraintLayout panelLayout = (ConstraintLayout) rootView;
                                                                id = R.id.stub_view;
                                                                ViewStub stubView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                if (stubView != null) {
                                                                    id = R.id.bottom_container;
                                                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomLayout != null) {
                                                                        id = R.id.close_icon;
                                                                        AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (closeIcon != null) {
                                                                            id = R.id.share_icon;
                                                                            AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (shareIcon != null) {
                                                                                id = R.id.primary_text;
                                                                                AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (primaryText != null) {
                                                                                    id = R.id.secondary_text;
                                                                                    AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (secondaryText != null) {
                                                                                        id = R.id.frame_container;
                                                                                        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (frameContainer != null) {
                                                                                            id = R.id.label_text;
                                                                                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (countText != null) {
                                                                                                id = R.id.toolbar_layout;
                                                                                                ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toolbarLayout != null) {
                                                                                                    // Read from item_list; this view also becomes
                                                                                                    // seatRecyclerView.
                                                                                                    id = R.id.item_list;
                                                                                                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (listView != null) {
                                                                                                        id = R.id.preview_image;
                                                                                                        ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (previewImage != null) {
                                                                                                            id = R.id.badge_icon;
                                                                                                            AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (badgeIcon != null) {
                                                                                                                // Read from footer_container; this view also backs
                                                                                                                // seatLayout.
                                                                                                                id = R.id.footer_container;
                                                                                                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (footerLayout != null) {
                                                                                                                    id = R.id.action_bar_one;
                                                                                                                    LinearLayoutCompat actionBarOne = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (actionBarOne != null) {
                                                                                                                        id = R.id.action_bar_two;
                                                                                                                        LinearLayoutCompat actionBarTwo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (actionBarTwo != null) {
                                                                                                                            id = R.id.more_button;
                                                                                                                            AppCompatImageButton moreButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (moreButton != null) {
                                                                                                                                // Reached only when every lookup above has
                                                                                                                                // succeeded. The root is cast once more for
                                                                                                                                // rootLayout, so rootLayout and panelLayout are the
                                                                                                                                // same object. Argument order must match the
                                                                                                                                // constructor's parameter list exactly, or
                                                                                                                                // same-typed views and their aliases are swapped.
                                                                                                                                return new PagerLayoutBinding((ConstraintLayout) rootView, avatarImage, titleText, nameText, iconOne, iconTwo, iconThree, indicatorOne, indicatorTwo, indicatorThree, viewPager, backButton, contentLayout, loadingBar, shapeLayout, panelLayout, stubView, bottomLayout, closeIcon, shareIcon, primaryText, secondaryText, frameContainer, countText, toolbarLayout, listView, previewImage, badgeIcon, footerLayout, actionBarOne, actionBarTwo, moreButton);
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
        // Example: if avatar_image and title_text are found but name_label is missing, id still
        // holds R.id.name_label. getResourceName turns it into a full name such as
        // package:id/name_label for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
