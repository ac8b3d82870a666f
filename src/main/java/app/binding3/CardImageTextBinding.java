/*
 * Inflates or wraps the card_image_text layout and keeps its card, image and text children as
 * final fields, so callers look each view up only once. Both inflate overloads end in bind, the
 * only place an instance is built, because the constructor is private.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private CardImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is left to the explicit addView below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageTextBinding bind(@NonNull View rootView) {
    int viewId;
    // viewId always holds the id being looked up. Any failed lookup breaks out of this labeled
    // block with viewId still naming that view, so only the first missing view is reported.
    // Example: card_view is found but card_image is not, so the message names card_image.
    missingId: {
      viewId = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, viewId);
      if (cardView == null) {
        break missingId;
      }

      viewId = R.id.card_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageView == null) {
        break missingId;
      }

      viewId = R.id.card_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardImageTextBinding((ConstraintLayout) rootView, cardView, imageView, textView);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
