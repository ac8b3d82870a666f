/*
 * Binds a layout whose root is a ShapeFrameLayout with no child lookups. bind casts the root and
 * stores it twice, once as rootView and once as shapeFrameLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.ui.shape.ShapeFrameLayout;

import com.jalvedex.R;

public final class ShapeFrameBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout shapeFrameLayout;

  private ShapeFrameBinding(@NonNull ShapeFrameLayout rootView, @NonNull ShapeFrameLayout shapeFrameLayout) {
    this.rootView = rootView;
    this.shapeFrameLayout = shapeFrameLayout;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.shape_frame_app_ui_binding5_shapeframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeFrameBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since no child lookup would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search takes place: the field is the root itself, so a root of any other class throws
    // ClassCastException here.
    ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) rootView;

    // rootView and shapeFrameLayout end up as the same object, so getRoot and the field are
    // interchangeable.
    return new ShapeFrameBinding((ShapeFrameLayout) rootView, shapeFrameLayout);
  }
}
