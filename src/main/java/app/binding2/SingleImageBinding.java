/*
 * Wraps the single_image layout, giving callers its ConstraintLayout root and one ImageView.
 * inflate builds the tree and calls bind, which looks the image up by id and throws a
 * NullPointerException naming the id when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private SingleImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching layout params without attaching; addView
    // does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageBinding bind(@NonNull View rootView) {
    // With a single required view, a plain if replaces the labelled block the larger bindings use
    // to track the missing id.
    int id = R.id.single_image_view;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
    return new SingleImageBinding((ConstraintLayout) rootView, imageView);
  }
}
