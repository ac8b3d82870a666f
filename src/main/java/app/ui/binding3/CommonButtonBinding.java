/*
 * Inflates the common_button layout into a required parent and binds four of its children: an
 * action button, a close button, a shape view and a label. As with other attach-on-inflate
 * bindings, the parent becomes the root, and any missing child stops construction with an
 * exception naming its ID. Fields are final and set once, so a binding always refers to the views
 * found at bind time.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeView;
import com.hoho.base.ui.widget.CommonButton;
import com.jalvedex.R;

import java.util.Objects;

public final class CommonButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonButton actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView labelText;

  private CommonButtonBinding(@NonNull View rootView, @NonNull CommonButton actionButton,
      @NonNull ImageButton closeButton, @NonNull ShapeView shapeView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.shapeView = shapeView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflation because the views must be merged into an existing
    // group.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.common_button, parent);
    // The inflated views were attached to parent, so parent, not a new root, is searched for the
    // four children.
    return bind(parent);
  }

  @NonNull
  public static CommonButtonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Children are checked as action, close, shape, then label. If the action button and the label
    // are both missing, only action_button is reported.
    missingId: {
      id = R.id.action_button;
      // The generic lookup is cast on assignment. A view with this ID that is not a CommonButton
      // throws ClassCastException rather than returning null.
      CommonButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.shape_view;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CommonButtonBinding(rootView, actionButton, closeButton, shapeView, labelText);
    }
    // Resolves the numeric ID left in id into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
