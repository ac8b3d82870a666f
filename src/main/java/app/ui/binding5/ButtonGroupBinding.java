/*
 * Binds the button group layout, whose root is a ShapeConstraintLayout, to one primary button and
 * four text views. The inflate overloads create the layout and pass it to bind. bind searches the
 * five children in field order and returns a binding whose fields are fixed for its lifetime, or
 * throws naming the first id it could not find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

public final class ButtonGroupBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private ButtonGroupBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView primaryButton, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGroupBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById only searches inside a ViewGroup's children, so a root that is not a
    // ViewGroup fails the first lookup and the exception names the primary button's id.
    missingId: {
      id = R.id.button_group_primary_button;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.button_group_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.button_group_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.button_group_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.button_group_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type
      // surfaces as ClassCastException only when every child is present.
      return new ButtonGroupBinding((ShapeConstraintLayout) rootView, primaryButton, firstText,
          secondText, thirdText, fourthText);
    }
    // getResourceName returns the package:type/entry form of the id, which is appended after the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
