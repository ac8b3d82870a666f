/*
 * Gives typed access to the home_gif_banner layout: a ConstraintLayout root and the
 * HomeGifBannerLayout found under R.id.homeGifBannerLayout. Callers either inflate through this
 * class, which then calls bind, or bind a root they already have. bind throws if the banner view
 * is missing and casts the root to ConstraintLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.live.ui.widget.banner.HomeGifBannerLayout;

import com.jalvedex.R;

public final class HomeGifBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeGifBannerLayout bannerLayout;

  private HomeGifBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeGifBannerLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGifBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGifBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_gif_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGifBannerBinding bind(@NonNull View rootView) {
    // The field is named bannerLayout, but the lookup uses the homeGifBannerLayout id, and that
    // id's resource name is what an error reports.
    int id = R.id.homeGifBannerLayout;
    HomeGifBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
    if (bannerLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the child check, so a missing banner is reported before a wrong
    // root type would be.
    return new HomeGifBannerBinding((ConstraintLayout) rootView, bannerLayout);
  }
}
