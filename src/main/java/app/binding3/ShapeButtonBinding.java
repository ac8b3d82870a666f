/*
 * Binds the shape_button layout, an icon, a ShapeTextView action button and a label inside a
 * ConstraintLayout root, to final typed fields. Both inflate overloads end in bind. bind resolves
 * icon_image, action_button and label_text in that order and throws NullPointerException naming
 * the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

public final class ShapeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The button type is the ShapeTextView from com.common.ui.widget.my.shape; a view of another
   * class under action_button fails in bind with ClassCastException.
   */
  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final AppCompatTextView labelText;

  private ShapeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ShapeTextView actionButton,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the root here; attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shape_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeButtonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id tracks the lookup in progress so the error after the block can name it.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // All three children exist here; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ShapeButtonBinding((ConstraintLayout) rootView, iconImage, actionButton,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
