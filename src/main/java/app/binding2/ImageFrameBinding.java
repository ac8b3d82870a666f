/*
 * Binds the image_frame layout: a ConstraintLayout root holding an ImageView and a FrameLayout.
 * Each inflate builds the tree from the layout and delegates to bind, which finds frame_image_view
 * and then frame_layout and constructs the binding only when both resolve; otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  private ImageFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false still lets the inflater create matching layout params; attaching is
    // left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFrameBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // With both views missing, id still holds frame_image_view when the block exits, so that is
    // the name in the message.
    missingId: {
      id = R.id.frame_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (image, then frame); a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ImageFrameBinding((ConstraintLayout) rootView, imageView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
