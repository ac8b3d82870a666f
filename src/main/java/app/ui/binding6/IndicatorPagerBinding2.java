/*
 * Binds the indicator_pager_invite layout. It inflates the layout or takes a root that is already
 * inflated, finds four required child views by id, and keeps them in final fields next to the
 * ShapeConstraintLayout root. Both inflate overloads end in bind, so every instance is built
 * there. bind either returns a binding whose four views are all non-null or throws
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.R;

import com.base.ui.shape.ShapeConstraintLayout;
import com.hoho.base.ui.navigator.MagicIndicator;

/**
 * {@link ViewBinding} for {@code R.layout.indicator_pager_invite}.
 */
public final class IndicatorPagerBinding2 implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  private IndicatorPagerBinding2(@NonNull ShapeConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager pager,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // root's own layout attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false even when it is true. The inflater then uses
    // parent only for layout params and returns the inflated root rather than parent, and the
    // attach is done by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.indicator_pager_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. For
    // example, if the indicator is found but the pager is not, the break happens with id equal to
    // R.id.indicator_pager_pager.
    missingId: {
      id = R.id.indicator_pager_indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_pager_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.indicator_pager_image_first;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.indicator_pager_image_second;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      return new IndicatorPagerBinding2((ShapeConstraintLayout) rootView, indicator, pager,
          imageOne, imageTwo);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
