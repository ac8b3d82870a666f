/*
 * Gives typed access to two images, a MagicIndicator and a ViewPager2 in the indicator_pager
 * layout, whose root must be a ShapeConstraintLayout. Both inflate overloads inflate that layout
 * and pass the result to bind, which can also be called directly on a view inflated elsewhere.
 * bind checks the four ids in a fixed order and constructs the binding only if every one resolves,
 * so a caller never sees a partly filled instance. This class stores references only and does not
 * link the indicator to the pager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

public final class IndicatorPagerBinding2 implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  private IndicatorPagerBinding2(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indicator_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run pagerFirstImage, pagerSecondImage, magicIndicator, then viewPager. If the first
    // two resolve but magicIndicator does not, id still holds R.id.magicIndicator when the block
    // is left, and the exception names that resource.
    missingId: {
      id = R.id.pagerFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.pagerSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new IndicatorPagerBinding2((ShapeConstraintLayout) rootView, firstImage, secondImage,
          indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
