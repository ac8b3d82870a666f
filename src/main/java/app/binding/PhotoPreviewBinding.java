/*
 * Exposes seven views of the photo_preview layout, a top view, a PhotoView, an ImageView, three
 * ShapeTextView buttons and a divider, under a CustomConstraintLayout root. inflate creates the
 * tree detached unless attachToParent is set, then delegates to bind, which resolves each child by
 * id in a fixed order. Construction only succeeds when all seven are found, so every public field
 * is non-null for any instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.github.chrisbanes.photoview.PhotoView;
import com.jalvedex.R;
import com.hoho.yy.im.ui.CustomConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeTextView leftButton;

  @NonNull
  public final ShapeTextView rightButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final View divider;

  private PhotoPreviewBinding(@NonNull CustomConstraintLayout rootView, @NonNull View topView,
      @NonNull PhotoView photoView, @NonNull ImageView imageView,
      @NonNull ShapeTextView leftButton, @NonNull ShapeTextView rightButton,
      @NonNull ShapeTextView confirmButton, @NonNull View divider) {
    this.rootView = rootView;
    this.topView = topView;
    this.photoView = photoView;
    this.imageView = imageView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; the optional addView attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPreviewBinding bind(@NonNull View rootView) {
    // Each nested check runs only after the previous view was found, and id is reassigned first,
    // so the thrown message always names the first id in this order that could not be resolved.
    // For example, if left_button is absent, the message is built from R.id.left_button and
    // right_button, confirm_button and divider are never looked up.
    int id = R.id.top_view;
    View topView = ViewBindings.findChildViewById(rootView, id);
    if (topView != null) {
      id = R.id.photo_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView != null) {
        id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
          id = R.id.left_button;
          ShapeTextView leftButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
          if (leftButton != null) {
            id = R.id.right_button;
            ShapeTextView rightButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (rightButton != null) {
              id = R.id.confirm_button;
              ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
              if (confirmButton != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                  // The root is cast here, so a bound view that is not a CustomConstraintLayout
                  // fails with ClassCastException after all children were found.
                  return new PhotoPreviewBinding((CustomConstraintLayout) rootView, topView, photoView, imageView,
                      leftButton, rightButton, confirmButton, divider);
                }
              }
            }
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
