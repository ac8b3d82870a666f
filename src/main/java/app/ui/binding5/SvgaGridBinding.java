/*
 * Binds the lay_svga_grid layout, whose root is a ShapeConstraintLayout rather than a plain layout
 * class. bind looks up ten child views by id: image, SVGAImageView and badge views, then three
 * text labels. It passes them with the root to the private constructor. Both inflate overloads end
 * in bind, which throws a NullPointerException naming the first missing id in lookup order, so a
 * returned binding always has every field set.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

import app.R;

public final class SvgaGridBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so bind's cast fails for any other root type, even another
   * ConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final SVGAImageView topSvga;

  @NonNull
  public final AppCompatImageView topBadge;

  @NonNull
  public final ImageView midImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final SVGAImageView bottomSvga;

  @NonNull
  public final AppCompatImageView bottomBadge;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * topImage, midImage and bottomImage share a type, as do the three labels and the two badge and
   * SVGA pairs. bind's call must keep these positions, because swapping any of them would still
   * compile.
   */
  private SvgaGridBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView topImage,
      @NonNull SVGAImageView topSvga, @NonNull AppCompatImageView topBadge,
      @NonNull ImageView midImage, @NonNull ImageView bottomImage,
      @NonNull SVGAImageView bottomSvga, @NonNull AppCompatImageView bottomBadge,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.topSvga = topSvga;
    this.topBadge = topBadge;
    this.midImage = midImage;
    this.bottomImage = bottomImage;
    this.bottomSvga = bottomSvga;
    this.bottomBadge = bottomBadge;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * The return type is narrowed from View to ShapeConstraintLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent true adds it with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_svga_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order runs top views, then the middle image, then bottom views, then labels.
      // For example, if svga_grid_top_badge and svga_grid_label_one are both missing, the message
      // names svga_grid_top_badge.
      id = R.id.svga_grid_top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.svga_grid_top_svga;
      SVGAImageView topSvga = ViewBindings.findChildViewById(rootView, id);
      if (topSvga == null) {
        break missingId;
      }

      id = R.id.svga_grid_top_badge;
      AppCompatImageView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.svga_grid_mid_image;
      ImageView midImage = ViewBindings.findChildViewById(rootView, id);
      if (midImage == null) {
        break missingId;
      }

      id = R.id.svga_grid_bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.svga_grid_bottom_svga;
      SVGAImageView bottomSvga = ViewBindings.findChildViewById(rootView, id);
      if (bottomSvga == null) {
        break missingId;
      }

      id = R.id.svga_grid_bottom_badge;
      AppCompatImageView bottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (bottomBadge == null) {
        break missingId;
      }

      id = R.id.svga_grid_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.svga_grid_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.svga_grid_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a
      // ShapeConstraintLayout throws ClassCastException here instead of the missing-id error.
      return new SvgaGridBinding((ShapeConstraintLayout) rootView, topImage, topSvga, topBadge,
          midImage, bottomImage, bottomSvga, bottomBadge, labelOne, labelTwo, labelThree);
    }
    // id still holds the failed lookup, because each lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
