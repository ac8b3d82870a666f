/*
 * Binds the svga_detail layout, which holds an AppSvgaImageViewV2, three images, a shape
 * background, a shape button, four text views and a divider. inflate builds the tree from
 * R.layout.svga_detail. bind then looks up eleven children under that root, in the constructor's
 * argument order, before creating the binding. Several ids here (image_one, image_two,
 * shape_button, name_text, detail_text) also appear in SvgaItemBinding, and each bind searches
 * only under the root it is given. The first child that is not found aborts binding with a
 * NullPointerException naming its id.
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
import com.base.ui.shape.ShapeView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageViewV2;

public final class SvgaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView shape;

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descText;

  /**
   * Typed as plain View, so a view of any type with id detail_divider satisfies the lookup.
   */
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
   * Filled from the view with id detail_text, which SvgaItemBinding binds as descText.
   */
  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * nameText, descText, timeText and countText are all AppCompatTextView, and the three images
   * share one type. Swapping positions within either group compiles but binds the wrong views.
   */
  private SvgaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppSvgaImageViewV2 svgaImage, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull ShapeView shape, @NonNull ShapeTextView button, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView countText, @NonNull View divider) {
    this.rootView = rootView;
    this.shape = shape;
    this.button = button;
    this.nameText = nameText;
    this.descText = descText;
    this.divider = divider;
    this.svgaImage = svgaImage;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned for bind, rather than the
    // parent.
    View root = inflater.inflate(R.layout.svga_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if svga_detail_image and image_one exist but
      // image_two does not, the message names image_two and the later views are never checked.
      id = R.id.svga_detail_image;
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

      // The third image uses detail_image_three, while the first two use the ids shared with
      // SvgaItemBinding.
      id = R.id.detail_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.background_shape;
      ShapeView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.shape_button;
      ShapeTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all eleven lookups succeed.
      return new SvgaDetailBinding((ConstraintLayout) rootView, svgaImage, imageOne, imageTwo, imageThree, shape, button, nameText, descText, timeText, countText, divider);
    }
    // Reached only after a break; id holds the missing view's id, which is converted to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
