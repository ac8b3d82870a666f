/*
 * Binds the gif_grid layout, whose ConstraintLayout root holds six PkGifView children. inflate
 * creates the layout and passes its root to bind. bind looks the children up in a fixed order
 * (gif_grid_first, second and third, then gif_view_one, gif_view_three and gif_view_tow) and
 * stores them in final fields. All six are required: the first one missing stops the lookups, and
 * bind throws with that id's name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.module.live.ui.widget.gifView.PkGifView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GifGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PkGifView firstGifView;

  @NonNull
  public final PkGifView secondGifView;

  @NonNull
  public final PkGifView thirdGifView;

  /**
   * GifViewOne, GifViewThree and GifViewTow map to gif_view_one, gif_view_three and gif_view_tow,
   * and bind checks them after the three gif_grid views.
   */
  @NonNull
  public final PkGifView GifViewOne;

  @NonNull
  public final PkGifView GifViewThree;

  @NonNull
  public final PkGifView GifViewTow;

  /**
   * Parameters follow bind's lookup order; the assignments run in a different order, which changes
   * nothing because each only stores a reference.
   */
  private GifGridBinding(@NonNull ConstraintLayout rootView, @NonNull PkGifView firstGifView,
      @NonNull PkGifView secondGifView, @NonNull PkGifView thirdGifView, @NonNull PkGifView GifViewOne, @NonNull PkGifView GifViewThree, @NonNull PkGifView GifViewTow) {
    this.GifViewTow = GifViewTow;
    this.GifViewThree = GifViewThree;
    this.GifViewOne = GifViewOne;
    this.rootView = rootView;
    this.firstGifView = firstGifView;
    this.secondGifView = secondGifView;
    this.thirdGifView = thirdGifView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root; it is added to parent below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.gif_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With gif_grid_second and gif_view_three both absent, the break comes at gif_grid_second, so
    // that is the id the exception names.
    missingId: {
      id = R.id.gif_grid_first;
      PkGifView firstGifView = ViewBindings.findChildViewById(rootView, id);
      if (firstGifView == null) {
        break missingId;
      }

      id = R.id.gif_grid_second;
      PkGifView secondGifView = ViewBindings.findChildViewById(rootView, id);
      if (secondGifView == null) {
        break missingId;
      }

      id = R.id.gif_grid_third;
      PkGifView thirdGifView = ViewBindings.findChildViewById(rootView, id);
      if (thirdGifView == null) {
        break missingId;
      }

      id = R.id.gif_view_one;
      PkGifView GifViewOne = ViewBindings.findChildViewById(rootView, id);
      if (GifViewOne == null) {
          break missingId;
      }

      id = R.id.gif_view_three;
      PkGifView GifViewThree = ViewBindings.findChildViewById(rootView, id);
      if (GifViewThree == null) {
          break missingId;
      }

      id = R.id.gif_view_tow;
      PkGifView GifViewTow = ViewBindings.findChildViewById(rootView, id);
      if (GifViewTow == null) {
          break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new GifGridBinding((ConstraintLayout) rootView, firstGifView, secondGifView,
          thirdGifView, GifViewOne, GifViewThree, GifViewTow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
