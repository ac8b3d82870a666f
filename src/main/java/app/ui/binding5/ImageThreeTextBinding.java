/*
 * Gathers the icon and three text views of the image_three_text layout into one binding whose root
 * must be a ConstraintLayout. Inflating goes through the three-argument inflate, which hands the
 * new root to bind. bind looks up the four children in a fixed order and throws on the first
 * missing one.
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

import com.jalvedex.R;

public final class ImageThreeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  private ImageThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens below by hand, so root stays the layout's
    // own root view, which bind and getRoot rely on.
    View root = inflater.inflate(R.layout.image_three_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageThreeTextBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed; the
    // first absent view in the listed order is the one reported.
    missingId: {
      id = R.id.three_text_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.three_text_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.three_text_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.three_text_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout but has every child present fails here with ClassCastException.
      return new ImageThreeTextBinding((ConstraintLayout) rootView, iconImage, textOne, textTwo,
          textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
