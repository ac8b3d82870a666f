/*
 * Gives typed access to a banner layout: a ConstraintLayout root holding a BannerViewPager and an
 * IndicatorView. The inflate overloads inflate the layout detached, optionally add it to a parent,
 * and pass the root to bind. bind finds both children by id before it casts the root. A missing
 * child makes bind throw with its id; a root of another type throws ClassCastException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class LiveBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BannerViewPager liveBanner;

  @NonNull
  public final IndicatorView liveIndicator;

  private LiveBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager LiveBanner, @NonNull IndicatorView LiveIndicatorView) {
    this.root = rootView;
    this.liveBanner = LiveBanner;
    this.liveIndicator = LiveIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. parent is only needed
    // here when attachToParent is true.
    View root = inflater.inflate(R.layout.live_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is checked first, so when both views are absent the message names liveBanner
      // and the indicator is never looked up.
      id = R.id.liveBanner;
      BannerViewPager liveBanner = ViewBindings.findChildViewById(rootView, id);
      if (liveBanner == null) {
        break missingId;
      }

      id = R.id.liveIndicator;
      IndicatorView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      return new LiveBannerBinding((ConstraintLayout) rootView, liveBanner, liveIndicator);
    }
    // id is the id of the view whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
