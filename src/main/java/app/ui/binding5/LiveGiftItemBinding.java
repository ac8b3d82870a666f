/*
 * Binds the live_gift_item layout, whose root is a FrameLayout, to seven typed child references,
 * including a RelativeLayout container and a StrokeTextView. Each inflate method builds the tree
 * and calls bind. bind resolves the children by gift-prefixed ids and builds the object only when
 * all seven are present.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.live.ui.widget.floatlayout.StrokeTextView;

import com.jalvedex.R;

public final class LiveGiftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final StrokeTextView strokeText;

  /**
   * Three ImageView and two TextView parameters share types, so a mix-up in the argument order
   * from bind compiles without error.
   */
  private LiveGiftItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
      @NonNull TextView secondText, @NonNull ImageView secondImage,
      @NonNull RelativeLayout container, @NonNull TextView firstText, @NonNull ImageView thirdImage,
      @NonNull StrokeTextView strokeText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.container = container;
    this.firstText = firstText;
    this.thirdImage = thirdImage;
    this.strokeText = strokeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as a FrameLayout, which narrows the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static LiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // The stroke text is resolved first, so when it is missing it is the view reported, even if
    // other gift views are also absent.
    missingId: {
      id = R.id.giftStrokeText;
      StrokeTextView strokeText = ViewBindings.findChildViewById(rootView, id);
      if (strokeText == null) {
        break missingId;
      }

      id = R.id.giftFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.giftSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.giftFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.giftThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.giftSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout with a root of another class can pass every
      // lookup and still fail here with ClassCastException.
      return new LiveGiftItemBinding((FrameLayout) rootView, firstImage, secondText, secondImage,
          container, firstText, thirdImage, strokeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
