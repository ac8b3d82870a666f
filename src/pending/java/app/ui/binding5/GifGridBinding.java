package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.module.live.ui.widget.gifView.PkGifView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds three required gif views. All of them are non-null once bind returns.
 */
public final class GifGridBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final PkGifView firstGifView;

  @e0_2
  public final PkGifView secondGifView;

  @e0_2
  public final PkGifView thirdGifView;

  private GifGridBinding(@e0_2 ConstraintLayout rootView, @e0_2 PkGifView firstGifView,
      @e0_2 PkGifView secondGifView, @e0_2 PkGifView thirdGifView) {
    this.rootView = rootView;
    this.firstGifView = firstGifView;
    this.secondGifView = secondGifView;
    this.thirdGifView = thirdGifView;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static GifGridBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static GifGridBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout2.gif_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first gif view missing in lookup order is reported. The root must be a ConstraintLayout or
   * the final cast throws.
   */
  @e0_2
  public static GifGridBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.gif_grid_first;
      PkGifView firstGifView = d_2.a(rootView, id);
      if (firstGifView == null) {
        break missingId;
      }

      id = ResourceIds.Id.gif_grid_second;
      PkGifView secondGifView = d_2.a(rootView, id);
      if (secondGifView == null) {
        break missingId;
      }

      id = ResourceIds.Id.gif_grid_third;
      PkGifView thirdGifView = d_2.a(rootView, id);
      if (thirdGifView == null) {
        break missingId;
      }

      return new GifGridBinding((ConstraintLayout) rootView, firstGifView, secondGifView,
          thirdGifView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
