/*
 * Gives typed access to the image_text_item layout: one ImageView and one TextView under a
 * ConstraintLayout root. inflate builds the hierarchy and delegates to bind, and bind can also be
 * called alone on a view already inflated from this layout. Lookups run image first, then text,
 * and the first one that finds nothing ends bind with a NullPointerException naming that id.
 */
package app.ui.databinding;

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

import com.jalvedex.R;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ImageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent, and the result is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_text_item_image;
      // findChildViewById returns null when no view below the root carries this id, which triggers
      // the break.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_text_item_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both fields are non-null here. The cast assumes the layout root is a ConstraintLayout.
      return new ImageTextItemBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
