/*
 * Binds the dialog_button layout, a ShapeConstraintLayout root holding a diamond text and a price
 * text. Both inflate overloads inflate the layout detached, add it to a parent when asked, and
 * then pass it to bind, which checks the two texts and builds a holder with final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.hoho.base.R;

public final class DialogButtonBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same object as rootView: bind uses the root itself as this button instead of searching for a
   * child.
   */
  @NonNull
  public final ShapeConstraintLayout buttonOne;

  @NonNull
  public final AppCompatTextView diamond;

  @NonNull
  public final AppCompatTextView price;

  private DialogButtonBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout tvDialogButtonOne, @NonNull AppCompatTextView tvDiamond,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.buttonOne = tvDialogButtonOne;
    this.diamond = tvDiamond;
    this.price = tvPrice;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView rather than by the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      ShapeConstraintLayout buttonOne = (ShapeConstraintLayout) rootView;
      id = R.id.tv_diamond;
      AppCompatTextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new DialogButtonBinding((ShapeConstraintLayout) rootView, buttonOne, diamond, price);
    }
    // Reached only through a break. id still holds the identifier whose lookup returned null,
    // which is either tv_diamond or tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
