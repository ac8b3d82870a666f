/*
 * Gives callers direct references to the views of the image_strip layout so they are looked up
 * once, not on every use. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and builds the holder. bind can also be called on a tree
 * that was inflated elsewhere. Every field is set once in the constructor and points into that
 * single tree, so the holder is only valid for as long as that tree is in use.
 */
package app.ui.binding6;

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

import res.R;

public final class ImageStripBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the container field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final ImageView frameImage;

  /**
   * Not found by id: bind casts the root itself into this field, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView markImage;

  private ImageStripBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage, @NonNull ImageView frameImage,
      @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull ImageView markImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.frameImage = frameImage;
    this.container = container;
    this.titleText = titleText;
    this.markImage = markImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout params. Attaching happens
    // separately below, which means attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.image_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageStripBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after any break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.leftImage;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.markImage;
      ImageView markImage = ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      return new ImageStripBinding((ConstraintLayout) rootView, iconImage, leftImage, rightImage, frameImage,
          container, titleText, markImage);
    }
    // Example: if iconImage is found but leftImage is not, id still equals R.id.leftImage here.
    // The message then names leftImage, and rightImage, frameImage, titleText and markImage are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
