/*
 * Gives typed, final references to the tab indicator and ViewPager of the
 * tab_pager_app_ui_binding3 layout, whose root is a FrameLayout. The inflate overloads create the
 * layout and pass its root to bind, which finds both views by id or throws naming the first one
 * missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.hoho.base.ui.navigator.MagicIndicator;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private TabPagerBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the layout's own root, which bind needs; attaching happens
    // below.
    View root = inflater.inflate(R.layout.tab_pager_app_ui_binding3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is stored before each lookup so that, after a break, the error names the missing view.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; any other root type throws ClassCastException.
      return new TabPagerBinding((FrameLayout) rootView, indicator, viewPager);
    }
    // Example: with view_pager missing, the message ends with its package:id/view_pager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
