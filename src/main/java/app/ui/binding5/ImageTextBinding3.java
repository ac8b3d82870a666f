/*
 * Holds typed references to the image and the two text views of the image_text layout, whose root
 * must be a ShapeConstraintLayout. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated view to bind. Both paths end in bind, which looks up
 * each child by id and builds the instance only when all three are found. Once built, the final
 * fields never change and point into the same view tree that getRoot returns.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class ImageTextBinding3 implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ImageTextBinding3(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use the parent's layout parameters.
    // Attaching is done separately below, so the root is added exactly once. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cardFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.cardSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ImageTextBinding3((ShapeConstraintLayout) rootView, image, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
