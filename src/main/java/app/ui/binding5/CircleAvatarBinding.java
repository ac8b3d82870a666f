/*
 * Holds typed references to the child views of the circle_avatar layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by id, in a fixed order, and throws at the first one it cannot find.
 * Otherwise it builds the binding through the private constructor. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatTextView;

public final class CircleAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView shapeTextView4;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Filled from R.id.user_circle_image, while subText below comes from R.id.sub_text, so the Java
   * names differ from the layout ids.
   */
  @NonNull
  public final AppCompatImageView UserCircleImage;

  @NonNull
  public final AppCompatTextView subText;

  /**
   * Arguments are positional and three of them are AppCompatImageView or its subclasses, so their
   * order must match the call in bind; swapping two of the same type compiles but binds the wrong
   * views.
   */
  private CircleAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView shapeTextView4,
      @NonNull TextView textView19, @NonNull CircleImageView circleImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView UserCircleImage, @NonNull AppCompatTextView subText) {
    this.subText = subText;
    this.UserCircleImage = UserCircleImage;
    this.rootView = rootView;
    this.shapeTextView4 = shapeTextView4;
    this.textView19 = textView19;
    this.circleImageView = circleImageView;
    this.appCompatImageView = appCompatImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // for the root from parent without attaching it. The view is added by hand below only when
    // asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.circle_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.shapeTextView4;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException on this assignment instead of yielding null.
      ShapeTextView shapeTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView4 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.user_circle_image;
      AppCompatImageView UserCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (UserCircleImage == null) {
          break missingId;
      }

      id = R.id.sub_text;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
          break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after every child lookup has already passed.
      return new CircleAvatarBinding((ConstraintLayout) rootView, shapeTextView4, textView19, circleImageView, appCompatImageView, UserCircleImage, subText);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, of the form
    // package:type/entry, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
