/*
 * Wraps the diamond_price3 layout. bind looks up four required children under a FrameLayout root
 * and returns a holder of them, or throws naming the first ID it could not find. inflate is the
 * usual entry point: it inflates detached, attaches on request, and then hands the root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.widget.CenterTextView;
import com.jalvedex.R;

public final class DiamondPriceBinding3 implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final CenterTextView tvDiamondNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  private DiamondPriceBinding3(
      @NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout clBg,
      @NonNull AppCompatImageView ivRate,
      @NonNull CenterTextView tvDiamondNum,
      @NonNull AppCompatTextView tvPrice
      ) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivRate = ivRate;
    this.tvDiamondNum = tvDiamondNum;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static DiamondPriceBinding3 bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure message names the right view. If clBg exists but
    // ivRate does not, ivRate is reported.
    int id;
    missingId: {
      id = R.id.clBg;
      ShapeConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.ivRate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.tvDiamondNum;
      CenterTextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found. A root of another
      // type throws ClassCastException here.
      return new DiamondPriceBinding3((FrameLayout) rootView, clBg, ivRate, tvDiamondNum, tvPrice);
    }
    // Only the four lookups above can lead here; the ID is converted to its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static DiamondPriceBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondPriceBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is still passed so layout params can be built from it. It must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.diamond_price3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
