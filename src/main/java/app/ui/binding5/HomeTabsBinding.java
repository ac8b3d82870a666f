/*
 * Holds typed references to the 18 required child views of the home_tabs layout, including a
 * MagicIndicator, a ViewPager2, a countdown overlay and a row of toolbar icons. inflate builds the
 * layout and passes its root to bind. bind looks up every child by id in a fixed order and either
 * constructs the binding with all of them or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout; the only checks are the null check on each lookup and the
 * casts.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.common.ui.widget.my.shape.ShapeView;
import com.hoho.base.ui.navigator.MagicIndicator;
import com.module.live.ui.widget.FirstRechargeCountDownView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class HomeTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view whose id is ivLeft, not from an id matching this field's name. Renaming
     * or removing ivLeft in the layout affects this field.
     */
    @NonNull
    public final ImageView aboveBalance;

    @NonNull
    public final ImageView actionRight;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ImageView homeShare;

    @NonNull
    public final ImageView ivOpenRecharge;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView overlayCountdownLabel;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView tvJinE;

    /**
     * Like the other fields, its type is enforced only by the cast at its assignment in bind. A
     * view with this id but a different class throws ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final ShapeView overlayContainer;

    @NonNull
    public final FirstRechargeCountDownView overlayCountdown;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Fields are assigned in a different order from the parameter list. This has no effect, since
     * each final field is set exactly once before the constructor returns.
     */
    private HomeTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboveBalance,
            @NonNull ImageView actionRight, @NonNull ImageView bannerImage,
            @NonNull ImageView homeShare, @NonNull ImageView ivOpenRecharge,
            @NonNull ImageView ivIcon, @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager2 viewPager, @NonNull TextView overlayCountdownLabel,
            @NonNull ImageView profileImage, @NonNull TextView tvJinE,
            @NonNull ShapeView overlayContainer,
            @NonNull FirstRechargeCountDownView overlayCountdown, @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView helpIcon, @NonNull AppCompatImageView moreIcon, @NonNull AppCompatTextView titleText) {
        this.titleText = titleText;
        this.moreIcon = moreIcon;
        this.helpIcon = helpIcon;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.rootView = rootView;
        this.aboveBalance = aboveBalance;
        this.actionRight = actionRight;
        this.bannerImage = bannerImage;
        this.homeShare = homeShare;
        this.ivOpenRecharge = ivOpenRecharge;
        this.ivIcon = ivIcon;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.overlayCountdownLabel = overlayCountdownLabel;
        this.profileImage = profileImage;
        this.tvJinE = tvJinE;
        this.overlayContainer = overlayContainer;
        this.overlayCountdown = overlayCountdown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTabsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // Because the lookups run in this order, when several views are missing only the earliest
        // one in the sequence is reported. The others are not looked up at all.
        missingId: {
            // The id here is ivLeft while the local and field are named aboveBalance. The id, not
            // the name, decides which view is bound.
            id = R.id.ivLeft;
            ImageView aboveBalance = ViewBindings.findChildViewById(rootView, id);
            if (aboveBalance == null) {
                break missingId;
            }

            id = R.id.actionRight;
            ImageView actionRight = ViewBindings.findChildViewById(rootView, id);
            if (actionRight == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.homeShare;
            ImageView homeShare = ViewBindings.findChildViewById(rootView, id);
            if (homeShare == null) {
                break missingId;
            }

            id = R.id.ivOpenRecharge;
            ImageView ivOpenRecharge = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenRecharge == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.overlayCountdownLabel;
            TextView overlayCountdownLabel = ViewBindings.findChildViewById(rootView, id);
            if (overlayCountdownLabel == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.tvJinE;
            TextView tvJinE = ViewBindings.findChildViewById(rootView, id);
            if (tvJinE == null) {
                break missingId;
            }

            id = R.id.overlayContainer;
            ShapeView overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.overlayCountdown;
            FirstRechargeCountDownView overlayCountdown = ViewBindings.findChildViewById(rootView, id);
            if (overlayCountdown == null) {
                break missingId;
            }

            // From here on the ids use underscores (back_icon, close_icon, help_icon, more_icon,
            // title_text) while the fields use camelCase. Binding goes only by id, so the two need
            // not match.
            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.help_icon;
            AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.more_icon;
            AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only here, after all 18 children have been found. A root of another
            // type throws ClassCastException at this point rather than the missing-view exception.
            return new HomeTabsBinding((ConstraintLayout) rootView, aboveBalance, actionRight,
                    bannerImage, homeShare, ivOpenRecharge, ivIcon, magicIndicator, viewPager,
                    overlayCountdownLabel, profileImage, tvJinE, overlayContainer,
                    overlayCountdown, backIcon, closeIcon, helpIcon, moreIcon, titleText);
        }
        // id holds the last value assigned before the break. For example, if every view through
        // viewPager is found but overlayCountdownLabel is absent, id is R.id.overlayCountdownLabel
        // and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root's layout_ attributes are not
        // applied, and the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than parent. That root is what bind needs.
        View root = inflater.inflate(R.layout.home_tabs, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
