/*
 * Wraps an inflated item layout and exposes its three required child views as typed fields. bind
 * looks up each child by id under the given root. If one is missing, it throws an exception that
 * names the first id it could not find. inflate inflates the layout into a caller-supplied parent
 * and then binds that parent, so every lookup runs against the parent's tree.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.ui.shape.ShapeImageView;
import com.base.ui.widget.CenterTextView;

import java.util.Objects;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CenterTextItemBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final CenterTextView labelText;

  @NonNull
  public final ShapeImageView shapeImageView;

  @NonNull
  public final AppCompatTextView valueText;

  private CenterTextItemBinding(@NonNull View rootView, @NonNull CenterTextView labelText,
      @NonNull ShapeImageView shapeImageView, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.shapeImageView = shapeImageView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTextItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each search, so on a break it holds the id that failed.
    missingId: {
      id = R.id.label_text;
      CenterTextView labelText = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.shape_image_view;
      ShapeImageView shapeImageView = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new CenterTextItemBinding(rootView, labelText, shapeImageView, valueText);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is inflated into the provided {@code parent}, which becomes the
   * returned binding's root.
   */
  @NonNull
  public static CenterTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflate target and the view passed to bind, so it must not be null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.center_text_item, parent);
    return bind(parent);
  }
}
