/*
 * Binds the main_tab_bar layout, a LinearLayout root with a center FrameLayout, a center icon and
 * four tabs. Each tab is a HomeTabView item with its own container. bind runs ten lookups in a
 * fixed order, center container first and center icon last, and throws NullPointerException naming
 * the first ID that is missing. The root is cast to LinearLayout only after all ten are found. The
 * inflate methods inflate R.layout.main_tab_bar and delegate to bind, and getRoot returns the
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.layout.HomeTabView;

/**
 * <p>
 * 主页tab按钮view，里面包括4个按钮
 * </p>
 *
 */
public final class MainTabBarBinding implements ViewBinding {

    /**
     * Fields pair each HomeTabView item with its container. The explore container is a
     * LinearLayout, while home, me and message use FrameLayout. Each type must match the layout,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container found under ccv_center. centerIcon is found separately under iv_icon, and bind
     * never checks that the icon sits inside this container.
     */
    @NonNull
    public final FrameLayout centerView;
    @NonNull
    public final AppCompatImageView centerIcon;

    @NonNull
    public final HomeTabView exploreTabItem;

    @NonNull
    public final LinearLayout exploreTabView;

    @NonNull
    public final HomeTabView homeTabItem;

    @NonNull
    public final FrameLayout homeTabView;

    @NonNull
    public final HomeTabView meTabItem;

    @NonNull
    public final FrameLayout meTabView;

    @NonNull
    public final HomeTabView messageTabItem;

    @NonNull
    public final FrameLayout messageTabView;

    /**
     * Private, so only bind supplies these ten non-null views. centerIcon comes last, after the
     * four item and container pairs.
     */
    private MainTabBarBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final FrameLayout CenterView,
            @NonNull final HomeTabView ExploreTabItem,
            @NonNull final LinearLayout ExploreTabView,
            @NonNull final HomeTabView HomeTabItem,
            @NonNull final FrameLayout HomeTabView,
            @NonNull final HomeTabView MeTabItem,
            @NonNull final FrameLayout MeTabView,
            @NonNull final HomeTabView MessageTabItem,
            @NonNull final FrameLayout MessageTabView,

            @NonNull final AppCompatImageView centerIcon) {
        this.rootView = rootView;
        this.centerView = CenterView;
        this.exploreTabItem = ExploreTabItem;
        this.exploreTabView = ExploreTabView;
        this.homeTabItem = HomeTabItem;
        // Assigns the FrameLayout parameter named HomeTabView, not a HomeTabView item; the item
        // went into homeTabItem on the line above.
        this.homeTabView = HomeTabView;
        this.meTabItem = MeTabItem;
        this.meTabView = MeTabView;
        this.messageTabItem = MessageTabItem;
        this.messageTabView = MessageTabView;

        this.centerIcon = centerIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabBarBinding bind(@NonNull View rootView) {
        // id is reused for every ID, so the exception names the view whose lookup just failed.
        int id = R.id.ccv_center;
        // The first lookup; if ccv_center is absent, none of the tab views are searched for.
        FrameLayout centerView = ViewBindings.findChildViewById(rootView, id);
        if(centerView == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tab_explore_item;
        HomeTabView exploreTabItem = ViewBindings.findChildViewById(rootView, id);
        if(exploreTabItem == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.llc_explore;
        // Looked up as LinearLayout to match exploreTabView, whereas the other three containers
        // below are looked up as FrameLayout.
        LinearLayout llcExplore = ViewBindings.findChildViewById(rootView, id);
        if(llcExplore == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tab_home_item;
        HomeTabView homeTabItem = ViewBindings.findChildViewById(rootView, id);
        if(homeTabItem == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.llc_home;
        FrameLayout llcHome = ViewBindings.findChildViewById(rootView, id);
        if(llcHome == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tab_me_item;
        HomeTabView meTabItem = ViewBindings.findChildViewById(rootView, id);
        if(meTabItem == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.llc_me;
        FrameLayout llcMe = ViewBindings.findChildViewById(rootView, id);
        if(llcMe == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tab_message_item;
        HomeTabView messageTabItem = ViewBindings.findChildViewById(rootView, id);
        if(messageTabItem == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.llc_message;
        FrameLayout llcMessage = ViewBindings.findChildViewById(rootView, id);
        if(llcMessage == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // iv_icon is searched across the whole tree, not just inside ccv_center, so the first
        // match among the root's descendants is bound.
        id = R.id.iv_icon;
        AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
        if(centerIcon == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Each item precedes its container. HomeTabView and FrameLayout arguments repeat, so
        // swapping two of the same type still compiles.
        return new MainTabBarBinding(
                (LinearLayout) rootView,
                centerView,
                exploreTabItem,
                llcExplore,
                homeTabItem,
                llcHome,
                meTabItem,
                llcMe,
                messageTabItem,
                llcMessage,
                centerIcon
        );
    }

    /**
     * Inflates without a parent, so the returned root has no parent layout params until the caller
     * adds it to a ViewGroup.
     */
    @NonNull
    public static MainTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MainTabBarBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. addView below
        // needs a non-null parent when attachToParent is true, and the root is attached before
        // bind runs.
        View view = inflater.inflate(R.layout.main_tab_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
