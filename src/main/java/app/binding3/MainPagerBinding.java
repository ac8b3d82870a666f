/*
 * Inflates main_pager_layout and resolves its icon, frame container, list, two indicators, pager
 * and more-menu view into final fields. inflate and inflateAndAttach both end in bind. bind looks
 * up each child in a fixed order, throws on the first one missing, and only then constructs the
 * binding. The two MagicIndicator fields come from distinct IDs, pager_indicator and tab_layout,
 * so they are separate views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

/**
 * {@link ViewBinding} for the layout with an indicator and a pager.
 */
public final class MainPagerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View layoutMoreMenu;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Fields are assigned in a different order from the parameters. This is harmless, because each
   * final field is set exactly once. What must line up is the argument order in bind against this
   * parameter list.
   */
  private MainPagerBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView icon,
      @NonNull FrameLayout container,
      @NonNull RecyclerView list,
      @NonNull MagicIndicator indicator,
      @NonNull ViewPager2 pager, @NonNull View layoutMoreMenu, @NonNull MagicIndicator tabLayout) {
    this.tabLayout = tabLayout;
    this.layoutMoreMenu = layoutMoreMenu;
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.list = list;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateAndAttach(inflater, null, false): there is no parent, no parent-derived
    // layout params for the root, and nothing is attached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static MainPagerBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean shouldAttachViewGroup) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View rootView = inflater.inflate(R.layout.main_pager_layout, viewGroup, false);
    // With the flag true, viewGroup must be non-null, or addView throws NullPointerException.
    if (shouldAttachViewGroup) viewGroup.addView(rootView);
    return bind(rootView);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.pager_icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.pager_container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.pager_list;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.pager_indicator;
    MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
    if (indicator == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.pager;
    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
    if (pager == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    // These last two lookups pass the ID directly instead of through id, with the same effect: the
    // message still names the missing resource.
    View layoutMoreMenu = ViewBindings.findChildViewById(rootView, R.id.layout_more_menu);
    if (layoutMoreMenu == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_more_menu)));
    }

    MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_layout)));
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException. indicator and
    // tabLayout share a type, so swapping their positions here would compile but bind the wrong
    // views.
    return new MainPagerBinding((ConstraintLayout) rootView, icon, container, list, indicator,
        pager, layoutMoreMenu, tabLayout);
  }
}
