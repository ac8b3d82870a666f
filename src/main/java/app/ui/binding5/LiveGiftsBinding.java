/*
 * Binds six GifView children of the live_gifts layout, whose root is a ConstraintLayout, to public
 * final fields. The inflate overloads inflate the layout and delegate to bind. bind resolves the
 * ids firstGift, secondGift, thirdGift, gif_view_one, gif_view_three and gif_view_tow in that
 * order and stops at the first that is absent. Only when all six are found is the private
 * constructor called, so every field of a returned instance is non-null and refers to a view
 * inside getRoot's tree.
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


import com.jalvedex.R;
import com.module.live.ui.widget.gifView.GifView;

public final class LiveGiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifView firstGift;

  @NonNull
  public final GifView secondGift;

  @NonNull
  public final GifView thirdGift;

  @NonNull
  public final GifView GifViewOne;

  @NonNull
  public final GifView GifViewThree;

  @NonNull
  public final GifView GifViewTow;

  /**
   * The order of the assignments inside does not matter, since each final field is set once. The
   * parameter order must match the call in bind, where the views are passed by position, so
   * swapping two GifView parameters would silently swap the fields.
   */
  private LiveGiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifView firstGift, @NonNull GifView secondGift,
      @NonNull GifView thirdGift, @NonNull GifView GifViewOne, @NonNull GifView GifViewThree, @NonNull GifView GifViewTow) {
    this.GifViewTow = GifViewTow;
    this.GifViewThree = GifViewThree;
    this.GifViewOne = GifViewOne;
    this.rootView = rootView;
    this.firstGift = firstGift;
    this.secondGift = secondGift;
    this.thirdGift = thirdGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstGift;
      // A view with this id that is not a GifView throws ClassCastException here instead
      // of the missing-view error.
      GifView firstGift = ViewBindings.findChildViewById(rootView, id);
      if (firstGift == null) {
        break missingId;
      }

      id = R.id.secondGift;
      GifView secondGift = ViewBindings.findChildViewById(rootView, id);
      if (secondGift == null) {
        break missingId;
      }

      id = R.id.thirdGift;
      GifView thirdGift = ViewBindings.findChildViewById(rootView, id);
      if (thirdGift == null) {
        break missingId;
      }

      id = R.id.gif_view_one;
      GifView GifViewOne = ViewBindings.findChildViewById(rootView, id);
      if (GifViewOne == null) {
          break missingId;
      }

      id = R.id.gif_view_three;
      GifView GifViewThree = ViewBindings.findChildViewById(rootView, id);
      if (GifViewThree == null) {
          break missingId;
      }

      id = R.id.gif_view_tow;
      GifView GifViewTow = ViewBindings.findChildViewById(rootView, id);
      if (GifViewTow == null) {
          break missingId;
      }

      // The cast requires the root of the inflated or supplied view to be a ConstraintLayout. Any
      // other root type throws ClassCastException, and only after all six lookups have succeeded.
      return new LiveGiftsBinding((ConstraintLayout) rootView, firstGift, secondGift, thirdGift, GifViewOne, GifViewThree, GifViewTow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
