/*
 * Binds the main tabs layout, whose root is a LinearLayout rather than a ConstraintLayout. It
 * holds a content frame, a tab container, four HomeTabView items, three further frames and an
 * image icon. bind looks each one up by id in a fixed order and passes them by position to the
 * private constructor, which stores them under differently named fields. Any missing view stops
 * binding with an exception naming its id.
 */
package app.databinding;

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

import com.common.ui.widget.my.layout.HomeTabView;

import com.jalvedex.R;

public final class MainTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Field names differ from the layout ids: HomeTabItem holds home_tab_first, ExploreTabItem
     * holds home_tab_second, MessageTabItem holds home_tab_third and MeTabItem holds
     * home_tab_fourth.
     */
    @NonNull
    public final HomeTabView HomeTabItem;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final HomeTabView ExploreTabItem;

    @NonNull
    public final FrameLayout frameSecond;

    @NonNull
    public final HomeTabView MessageTabItem;

    @NonNull
    public final FrameLayout frameThird;

    @NonNull
    public final HomeTabView MeTabItem;

    @NonNull
    public final FrameLayout frameFourth;

    @NonNull
    public final AppCompatImageView tabIcon;

    /**
     * Arguments are positional, and four share the HomeTabView type while four share the
     * FrameLayout type. Reordering them still compiles but wires the wrong views to fields, so
     * keep this order matched with the call in bind.
     */
    private MainTabsBinding(@NonNull LinearLayout root, @NonNull FrameLayout contentFrame, @NonNull HomeTabView homeTabFirst, @NonNull LinearLayout tabContainer, @NonNull HomeTabView homeTabSecond, @NonNull FrameLayout frameSecond, @NonNull HomeTabView homeTabThird, @NonNull FrameLayout frameThird, @NonNull HomeTabView homeTabFourth, @NonNull FrameLayout frameFourth, @NonNull AppCompatImageView tabIcon) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.HomeTabItem = homeTabFirst;
        this.tabContainer = tabContainer;
        this.ExploreTabItem = homeTabSecond;
        this.frameSecond = frameSecond;
        this.MessageTabItem = homeTabThird;
        this.frameThird = frameThird;
        this.MeTabItem = homeTabFourth;
        this.frameFourth = frameFourth;
        this.tabIcon = tabIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, since no parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. Attaching happens just below, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups interleave tabs and frames in the order the constructor takes them. The first
        // null breaks out with id naming that view, skipping the return.
        missingId: {
        id = R.id.main_content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
          break missingId;
        }

        id = R.id.home_tab_first;
        HomeTabView homeTabFirst = ViewBindings.findChildViewById(rootView, id);
        if (homeTabFirst == null) {
          break missingId;
        }

        id = R.id.tab_container;
        LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
        if (tabContainer == null) {
          break missingId;
        }

        id = R.id.home_tab_second;
        HomeTabView homeTabSecond = ViewBindings.findChildViewById(rootView, id);
        if (homeTabSecond == null) {
          break missingId;
        }

        id = R.id.frame_second;
        FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
        if (frameSecond == null) {
          break missingId;
        }

        id = R.id.home_tab_third;
        HomeTabView homeTabThird = ViewBindings.findChildViewById(rootView, id);
        if (homeTabThird == null) {
          break missingId;
        }

        id = R.id.frame_third;
        FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
        if (frameThird == null) {
          break missingId;
        }

        id = R.id.home_tab_fourth;
        HomeTabView homeTabFourth = ViewBindings.findChildViewById(rootView, id);
        if (homeTabFourth == null) {
          break missingId;
        }

        id = R.id.frame_fourth;
        FrameLayout frameFourth = ViewBindings.findChildViewById(rootView, id);
        if (frameFourth == null) {
          break missingId;
        }

        id = R.id.tab_icon;
        AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabIcon == null) {
          break missingId;
        }

        // The cast requires the layout root to be a LinearLayout, the same type getRoot returns.
        return new MainTabsBinding((LinearLayout) rootView, contentFrame, homeTabFirst, tabContainer,
            homeTabSecond, frameSecond, homeTabThird, frameThird, homeTabFourth, frameFourth,
            tabIcon);
        }
        // For example, if frame_third is absent, id still holds R.id.frame_third and the message
        // ends in id/frame_third.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
