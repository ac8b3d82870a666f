/*
 * Binds the views of the lay_image_text_item layout to typed fields. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up five child views by id below the root,
 * then hands them with the root to the private constructor. If the layout lacks any of those ids,
 * bind throws a NullPointerException naming that id, so no partial binding is ever returned.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageTextItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  /**
   * Found by id among the root's descendants, so this is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View separator;

  private ImageTextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull View divider, @NonNull ConstraintLayout container,
      @NonNull View separator) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.divider = divider;
    this.container = container;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_text_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_text_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_text_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_text_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_text_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed, so a missing id is reported before a wrong
      // root type. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ImageTextItemBinding2((ConstraintLayout) rootView, imageView, textView, divider,
          container, separator);
    }
    // Each lookup assigns id just before searching, so id still holds the one that failed.
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
