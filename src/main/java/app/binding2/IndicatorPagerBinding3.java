/*
 * Binds indicator_pager3, pairing a MagicIndicator with a ViewPager under a ConstraintLayout root.
 * The inflate overloads create the tree and pass it to bind, which resolves the indicator first
 * and the pager second, returning a binding only when both exist. The class does no wiring between
 * the two views; it only hands them to the caller.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.R;
import com.hoho.base.ui.navigator.MagicIndicator;

public final class IndicatorPagerBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  private IndicatorPagerBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false sizes the root for that parent without adding it; the
    // addView below performs the attach and requires parent to be non-null.
    View root = inflater.inflate(R.layout.indicator_pager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding3 bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // Lookups run in a fixed order, so if both views are absent the reported name is that of the
    // indicator id.
    missingId: {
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

      // The ConstraintLayout cast comes after both lookups, so a missing child is reported before
      // a wrong root type fails with ClassCastException.
      return new IndicatorPagerBinding3((ConstraintLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
