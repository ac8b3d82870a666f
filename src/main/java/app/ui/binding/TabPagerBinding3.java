/*
 * Wraps the inflated home-tab pager layout in typed references to its child views. inflate builds
 * the view tree without attaching it, adds it to the parent only when asked, and then hands it to
 * bind. bind looks up each child by id in a fixed order, and the first child it cannot find stops
 * the lookup and makes it throw with that id's resource name. The fields are set once by the
 * private constructor, which only bind calls, and never change afterwards.
 */
package app.ui.binding;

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
import androidx.viewpager.widget.ViewPager;

import app.R;

import com.hoho.base.ui.tab.SlidingTab;
import com.hoho.base.ui.theme.ThemeLottieView;
import com.hoho.base.ui.widget.StatusView;

/**
 * Binding for R.layout.tab_pager_home, the home tab's own page (the other two TabPager bindings
 * share tab_pager). All seven children are required, and the root must be a ConstraintLayout.
 */
public final class TabPagerBinding3 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final SlidingTab tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final ThemeLottieView lottieView;

    @NonNull
    public final ViewPager contentPager;

    private TabPagerBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull ImageView badgeView, @NonNull SlidingTab tabLayout, @NonNull TextView titleText,
            @NonNull StatusView statusView, @NonNull ThemeLottieView lottieView, @NonNull ViewPager contentPager) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.statusView = statusView;
        this.lottieView = lottieView;
        this.contentPager = contentPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated layout root, the view a caller adds to a container or sets as
        // screen content.
        return rootView;
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from a parent and
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated with attach set to false, so this call returns the layout
        // itself rather than the parent, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.tab_pager_home, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break, id holds exactly the missing
            // view's id. For example, if title_text is absent, the first three lookups succeed and
            // id is left as R.id.title_text.
            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.badge_view;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTab tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pager_status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            ThemeLottieView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.content_pager;
            ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when the root is not a ConstraintLayout.
            return new TabPagerBinding3((ConstraintLayout) rootView, iconView, badgeView, tabLayout, titleText,
                    statusView, lottieView, contentPager);
        }
        // This line is reached only through a break. getResourceName turns the stored id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
