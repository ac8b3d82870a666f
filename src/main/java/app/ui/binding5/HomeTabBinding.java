/*
 * Inflates the home_tab layout and holds typed references to nine required child views and the
 * ConstraintLayout root. Callers either use one of the two inflate methods, which both end in
 * bind, or call bind directly on a view tree they already have. bind looks up each child by id in
 * a fixed order. It then either builds the holder or throws an exception naming the first id it
 * could not find. Every field is final and set once in the private constructor, so a holder never
 * exists with a view missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import com.common.ui.widget.my.shape.ShapeView;
import com.hoho.base.ui.navigator.MagicIndicator;
import com.module.live.ui.widget.FirstRechargeCountDownView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeTabBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ViewPager2 pager;
    @androidx.annotation.NonNull
    public final ImageView iconLeft;
    @androidx.annotation.NonNull
    public final ImageView iconRight;
    @androidx.annotation.NonNull
    public final ImageView badgeIcon;
    @androidx.annotation.NonNull
    public final ShapeView background;
    @androidx.annotation.NonNull
    public final FirstRechargeCountDownView countdownView;
    @androidx.annotation.NonNull
    public final TextView labelText;
    @androidx.annotation.NonNull
    public final MagicIndicator tabIndicator;
    /**
     * bind fills this from the id title_text, so the layout must keep that id on the view meant
     * here.
     */
    @androidx.annotation.NonNull
    public final TextView subtitleText;

    /**
     * The parameter order differs from the order of the field declarations, and bind passes its
     * arguments by position in this order. Reordering parameters therefore means editing that call
     * too.
     */
    private HomeTabBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull MagicIndicator tabIndicator, @androidx.annotation.NonNull ViewPager2 pager, @androidx.annotation.NonNull ImageView iconLeft, @androidx.annotation.NonNull ImageView iconRight, @androidx.annotation.NonNull TextView labelText, @androidx.annotation.NonNull ImageView badgeIcon, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull ShapeView background, @androidx.annotation.NonNull FirstRechargeCountDownView countdownView) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.pager = pager;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelText = labelText;
        this.badgeIcon = badgeIcon;
        this.subtitleText = subtitleText;
        this.background = background;
        this.countdownView = countdownView;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
     * cast to use layout methods.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing no parent and no attachment, so the returned root is detached and layout_
     * attributes on its root element get no parent to build layout params from.
     */
    @androidx.annotation.NonNull

    public static HomeTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull

    public static HomeTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attachment
        // is always false here and done by hand below, so the inflater returns the new root itself
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.home_tab, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull

    public static HomeTabBinding bind(@androidx.annotation.NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup that returns null breaks out of this block, skipping the return and falling
        // through to the throw below.
        missingId: {
            // Lookups run in this order and the first null ends the search. For example, if
            // tab_indicator is found but pager is absent, id is R.id.pager at the break, and the
            // message names pager even if later views are missing too.
            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.icon_left;
            ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.icon_right;
            ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.badge_icon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.background;
            ShapeView background = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.countdown_view;
            FirstRechargeCountDownView countdownView = (FirstRechargeCountDownView) ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, a failure
            // that does not go through the missing-id path.
            return new HomeTabBinding((ConstraintLayout) rootView, tabIndicator, pager,
                    iconLeft, iconRight, labelText, badgeIcon, subtitleText, background,
                    countdownView);
        }
        // getResourceName turns the failing int id into its full package:type/entry name, so the
        // message shows a readable name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
