package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.ui.shape.ShapeImageView;
import com.base.ui.widget.CenterTextView;

import java.util.Objects;

import api.AppResources;
import d.e0_2;
import e1.c_2;
import e1.d_2;

/**
 * Unlike the other bindings here, the root is the caller's parent rather than an inflated view, so
 * it is typed View and never cast.
 */
public final class CenterTextItemBinding implements c_2 {

  @e0_2
  private final View rootView;

  @e0_2
  public final CenterTextView labelText;

  @e0_2
  public final ShapeImageView shapeImageView;

  @e0_2
  public final AppCompatTextView valueText;

  private CenterTextItemBinding(@e0_2 View rootView, @e0_2 CenterTextView labelText,
      @e0_2 ShapeImageView shapeImageView, @e0_2 AppCompatTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.shapeImageView = shapeImageView;
    this.valueText = valueText;
  }

  @Override
  @e0_2
  public View getRoot() {
    return rootView;
  }

  @e0_2
  public static CenterTextItemBinding bind(@e0_2 View rootView) {
    int id;
    missingId: {
      id = AppResources.id.label_text;
      CenterTextView labelText = (CenterTextView) d_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.id.shape_image_view;
      ShapeImageView shapeImageView = (ShapeImageView) d_2.a(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = AppResources.id.value_text;
      AppCompatTextView valueText = (AppCompatTextView) d_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new CenterTextItemBinding(rootView, labelText, shapeImageView, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is inflated into the provided {@code parent}, which becomes the
   * returned binding's root.
   */
  @e0_2
  public static CenterTextItemBinding inflate(@e0_2 LayoutInflater inflater,
      @e0_2 ViewGroup parent) {
    // Fails with a NullPointerException naming parent before anything is inflated, since there
    // would be no root to bind.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate call attaches the inflated content to parent.
    inflater.inflate(AppResources.layout.center_text_item, parent);
    // getRoot then returns the caller's ViewGroup, including any children it held before this
    // call.
    return bind(parent);
  }
}
