/*
 * Binds the image_list_item layout. inflate creates the tree, and bind finds three images and a
 * label under its root by id and stores them, with the root, in final fields. A missing child
 * makes bind throw a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Parameters come as root, three images, then label, which differs from the field order.
   * firstImage and thirdImage are both ImageView, so swapping them in the call would compile
   * without error.
   */
  private ImageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.image_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // secondImage is typed AppCompatImageView while the other two are plain ImageView. If
      // second_image is found but is not an AppCompatImageView, the generic assignment throws
      // ClassCastException instead of reaching the null check.
      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout root is a ConstraintLayout; it runs after all
      // four lookups.
      return new ImageListItemBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
