/*
 * Holds references to the three image views of the image_triple layout and to its root. The
 * inflate overloads create the tree and delegate to bind, which looks up the three children in
 * order and fails on the first one that is absent. The container field is the root itself, not a
 * separate child.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ImageTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView thirdImage;

  private ImageTripleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach, so the root's layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, parent must not be null for the
    // addView below.
    View root = inflater.inflate(R.layout.image_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTripleBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the exception after the labelled block can name
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. That check only happens
      // after all three images were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImageTripleBinding((ConstraintLayout) rootView, firstImage, secondImage, container, thirdImage);
    }
    // Example: if firstImage and secondImage exist but thirdImage does not, id is R.id.thirdImage
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
