/*
 * Binds the svga_item layout: an AppSvgaImageViewV2, three images, a ShapeTextView, two text views
 * and a divider. inflate builds the tree from R.layout.svga_item and hands the root to bind. bind
 * finds eight children in the constructor's argument order and fails with a NullPointerException
 * naming the first missing id. The references are final, so each binding stays tied to one
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageViewV2;

public final class SvgaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this holds the ShapeTextView found under id shape_button.
   */
  @NonNull
  public final ShapeTextView shape;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Filled from the view with id detail_text.
   */
  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppSvgaImageViewV2 svgaImage;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * The three images share one type, as do nameText and descText. Swapping positions within either
   * group compiles but binds the wrong views.
   */
  private SvgaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppSvgaImageViewV2 svgaImage, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull ShapeTextView shape, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView descText, @NonNull View divider) {
    this.rootView = rootView;
    this.shape = shape;
    this.nameText = nameText;
    this.descText = descText;
    this.divider = divider;
    this.svgaImage = svgaImage;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.svga_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if only svga_item_image is found, the message
      // names image_one and nothing after it is checked.
      id = R.id.svga_item_image;
      AppSvgaImageViewV2 svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.item_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.shape_button;
      ShapeTextView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Typed as plain View, so any view with id item_divider satisfies the check.
      id = R.id.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all eight lookups succeed.
      return new SvgaItemBinding((ConstraintLayout) rootView, svgaImage, imageOne, imageTwo, imageThree, shape, nameText, descText, divider);
    }
    // Reached only after a break; id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
