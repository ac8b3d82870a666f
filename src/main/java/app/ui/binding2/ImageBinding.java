/*
 * Binds a layout whose root is itself an AppCompatImageView, so there are no children to look up.
 * bind casts the given view and stores that same object both as the root and as the image field.
 * The inflate overloads inflate the layout detached, add it to parent only when asked, and end in
 * bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hoho.base.R;

import java.util.Objects;

public final class ImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView root;

  @NonNull
  public final AppCompatImageView image;

  private ImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivOne) {
    this.root = rootView;
    this.image = ivOne;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_layout_app_ui_binding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // Fails fast on null. A non-null view that is not an AppCompatImageView instead throws
    // ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    AppCompatImageView ivOne = (AppCompatImageView) rootView;

    return new ImageBinding((AppCompatImageView) rootView, ivOne);
  }
}
