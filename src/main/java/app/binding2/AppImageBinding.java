/*
 * Wraps the app_image layout so callers reach its ConstraintLayout root and its one image view
 * without repeated lookups. Either inflate overload builds the tree and hands it to bind, or bind
 * takes a tree inflated elsewhere; bind resolves the child by id and throws with the id's resource
 * name when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class AppImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private AppImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with parent's layout params
    // without attaching it, so the addView below is the only attach; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppImageBinding bind(@NonNull View rootView) {
    int id = R.id.app_image_view;
    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
    return new AppImageBinding((ConstraintLayout) rootView, imageView);
  }
}
