/*
 * Binds the layout named shape_text_app_ui_databinding, a LinearLayoutCompat root holding one
 * ShapeTextView. inflate creates the tree and calls bind. bind finds the text view by id and
 * throws a NullPointerException naming that id when it is missing.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;

public final class ShapeTextBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView shapeText;

  private ShapeTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView shapeText) {
    this.rootView = rootView;
    this.shapeText = shapeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. Attaching, if asked for,
    // follows, and requires a non-null parent.
    View root = inflater.inflate(R.layout.shape_text_app_ui_databinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.shape_text_view;
      ShapeTextView shapeText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. Any other root class throws
      // ClassCastException.
      return new ShapeTextBinding((LinearLayoutCompat) rootView, shapeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
