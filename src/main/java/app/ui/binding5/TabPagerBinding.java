/*
 * Binds a ShapeConstraintLayout root to an icon, a SlidingTab and a ViewPager. inflate and bind
 * follow the same path: the tree is created, its three children are found by id in order, and the
 * first one absent raises an exception naming it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.tab.SlidingTab;

import com.jalvedex.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SlidingTab tabBar;

  @NonNull
  public final ViewPager viewPager;

  private TabPagerBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull SlidingTab tabBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it; attaching waits
    // for the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    int id;
    // With the icon and tab bar found but no view pager, id holds the view pager's id when the
    // block is left, so that id is reported.
    missingId: {
      id = R.id.tab_pager_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tab_pager_tab_bar;
      SlidingTab tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_pager_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout runs only after all three lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new TabPagerBinding((ShapeConstraintLayout) rootView, iconImage, tabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
