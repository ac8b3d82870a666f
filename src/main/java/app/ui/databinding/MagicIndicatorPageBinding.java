/*
 * Binds the views of the magic_indicator_page layout to typed, final fields, so a screen can reach
 * its icons, indicators, texts, pager, list and buttons without searching the tree itself. The two
 * inflate methods build the view tree and pass it to bind. bind looks up each required child by id
 * in a fixed order and stops with a NullPointerException naming the first id it cannot find. Only
 * after every lookup succeeds does it call the private constructor, so a returned binding holds no
 * null view. getRoot hands back the ConstraintLayout at the top of the tree.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

public final class MagicIndicatorPageBinding implements ViewBinding {
    /**
     * Top of the inflated tree, exposed through getRoot and set from the same view bind received.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ShapeTextView followButton;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Not found by id: bind fills it with the root view itself, so headerLayout and getRoot()
     * return one and the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final AppCompatImageView centerIcon;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ShapeTextView sendButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ShapeConstraintLayout topShapeLayout;
    @NonNull
    public final ShapeConstraintLayout bottomShapeLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final MagicIndicator leftIndicator;
    @NonNull
    public final MagicIndicator rightIndicator;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Unlike the fields above, bind checks this field and GifMaskIndicator in a separate step
     * after the main chain, and that step throws its own exception when one of them is missing.
     */
    @NonNull
    public final MagicIndicator GifIndicator;

    @NonNull
    public final MagicIndicator GifMaskIndicator;

    /**
     * Parameters follow bind's lookup order, not field declaration order, and bind passes them by
     * position. Several parameters share a type, such as the five TextViews and the four
     * MagicIndicators, so swapping two of the same type still compiles but silently binds the
     * wrong views.
     */
    private MagicIndicatorPageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull MagicIndicator leftIndicator,
            @NonNull AppCompatImageView centerIcon,
            @NonNull MagicIndicator rightIndicator,
            @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatImageButton backButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull TextView label,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull RecyclerView listView,
            @NonNull ImageView avatarImage,
            @NonNull ShapeConstraintLayout topShapeLayout,
            @NonNull ShapeConstraintLayout bottomShapeLayout,
            @NonNull ViewPager viewPager,
            @NonNull TextView countText,
            @NonNull TextView nameText,
            @NonNull TextView levelText,
            @NonNull TextView timeText,
            @NonNull ShapeTextView followButton,
            @NonNull ShapeTextView sendButton,
            @NonNull ConstraintLayout footerLayout, @NonNull MagicIndicator GifIndicator, @NonNull MagicIndicator GifMaskIndicator) {
        // Assignment order has no effect, since each value comes straight from a parameter; Java
        // requires every final field to be set exactly once before the constructor returns.
        this.GifMaskIndicator = GifMaskIndicator;
        this.GifIndicator = GifIndicator;
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftIndicator = leftIndicator;
        this.centerIcon = centerIcon;
        this.rightIndicator = rightIndicator;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.label = label;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.avatarImage = avatarImage;
        this.topShapeLayout = topShapeLayout;
        this.bottomShapeLayout = bottomShapeLayout;
        this.viewPager = viewPager;
        this.countText = countText;
        this.nameText = nameText;
        this.levelText = levelText;
        this.timeText = timeText;
        this.followButton = followButton;
        this.sendButton = sendButton;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the same object bind received, typed as ConstraintLayout so callers can use it
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience form with no parent: the root gets no parent-derived LayoutParams and stays
     * detached, so the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static MagicIndicatorPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicIndicatorPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent while passing false lets LayoutInflater build LayoutParams that
        // parent understands, so the root's layout attributes take effect. The addView below then
        // attaches the root only on request, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.magic_indicator_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous one's null check, so the chain runs top to bottom and
     * ends at the first absent view. Control then falls out of all the nested blocks to the shared
     * throw at the end of the method.
     */
    @NonNull
    public static MagicIndicatorPageBinding bind(@NonNull View rootView) {
        // Reassigned just before each lookup in the chain, so after a fall-through it holds the id
        // whose lookup just failed, and the final message names that view.
        int id;
        id = R.id.h;
        // Each cast assumes the layout declares this id on a view of exactly this class. A
        // different widget type under the same id raises ClassCastException instead of the
        // missing-view error.
        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = R.id.right_icon;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = R.id.left_indicator;
                MagicIndicator leftIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
                if (leftIndicator != null) {
                    id = R.id.center_icon;
                    AppCompatImageView centerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (centerIcon != null) {
                        id = R.id.right_indicator;
                        MagicIndicator rightIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
                        if (rightIndicator != null) {
                            // No lookup and no change to id here: the root itself becomes
                            // headerLayout, so this step can never be the one reported as missing.
                            ConstraintLayout headerLayout = (ConstraintLayout) rootView;
                            id = R.id.back_button;
                            AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (backButton != null) {
                                id = R.id.content_layout;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.loading_bar;
                                    ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (loadingBar != null) {
                                        // The field is titleText but its id is primary_text, and
                                        // subtitleText below comes from secondary_text. Field
                                        // names and ids differ in several places, for example
                                        // label from label_text and leftIcon from R.id.h, so trace
                                        // views back to the layout by id.
                                        id = R.id.primary_text;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = R.id.secondary_text;
                                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = R.id.label_text;
                                                TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (label != null) {
                                                    id = R.id.bottom_layout;
                                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (bottomLayout != null) {
                                                        id = R.id.list_view;
                                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        if (listView != null) {
                                                            id = R.id.v1;
                                                            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (avatarImage != null) {
                                                                id = R.id.Bk;
                                                                ShapeConstraintLayout topShapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (topShapeLayout != null) {
                                                                    id = R.id.bottom_shape_layout;
                                                                    ShapeConstraintLayout bottomShapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomShapeLayout != null) {
                                                                        id = R.id.view_pager;
                                                                        // This lookup uses view_pager, while the pager
                                                                        // layout binding reads its pager from
                                                                        // indicator_pager, so the two layouts do not share
                                                                        // this id.
                                                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewPager != null) {
                                                                            id = R.id.count_text;
                                                                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (countText != null) {
                                                                                id = R.id.Rj;
                                                                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (nameText != null) {
                                                                                    id = R.id.level_text;
                                                                                    TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (levelText != null) {
                                                                                        id = R.id.vk;
                                                                                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (timeText != null) {
                                                                                            id = R.id.Gk;
                                                                                            ShapeTextView followButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (followButton != null) {
                                                                                                id = R.id.Jk;
                                                                                                ShapeTextView sendButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (sendButton != null) {
                                                                                                    id = R.id.footer_layout;
                                                                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (footerLayout != null) {
                                                                                                        // Read without a cast because findChildViewById is
                                                                                                        // generic and infers MagicIndicator from the
                                                                                                        // variable type. A view of another class under
                                                                                                        // gif_indicator still fails with ClassCastException
                                                                                                        // at this assignment.
                                                                                                        MagicIndicator GifIndicator = ViewBindings.findChildViewById(rootView, R.id.gif_indicator);
                                                                                                        // These two checks neither update id nor fall
                                                                                                        // through, so the shared throw at the end of bind
                                                                                                        // never reports gif_indicator or gif_mask_indicator.
                                                                                                        if (GifIndicator == null) {
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gif_indicator)));
                                                                                                        }

                                                                                                        // Looked up only after gif_indicator has been found,
                                                                                                        // so when both indicators are missing the error
                                                                                                        // names gif_indicator.
                                                                                                        MagicIndicator GifMaskIndicator = ViewBindings.findChildViewById(rootView, R.id.gif_mask_indicator);
                                                                                                        if (GifMaskIndicator == null) {
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gif_mask_indicator)));
                                                                                                        }

                                                                                                        // Reached only when every lookup above has
                                                                                                        // succeeded. The root is cast again for the
                                                                                                        // rootLayout argument, so rootLayout and
                                                                                                        // headerLayout end up as the same object. Arguments
                                                                                                        // must match the constructor's parameter order
                                                                                                        // exactly.
                                                                                                        return new MagicIndicatorPageBinding((ConstraintLayout) rootView, leftIcon, rightIcon, leftIndicator, centerIcon, rightIndicator, headerLayout, backButton, contentLayout, loadingBar, titleText, subtitleText, label, bottomLayout, listView, avatarImage, topShapeLayout, bottomShapeLayout, viewPager, countText, nameText, levelText, timeText, followButton, sendButton, footerLayout, GifIndicator, GifMaskIndicator);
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
        // Only reached when a lookup in the chain returned null. Example: if the views under
        // R.id.h and right_icon are found but left_indicator is not, id still holds
        // R.id.left_indicator, and the message ends with a full resource name such as
        // package:id/left_indicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
