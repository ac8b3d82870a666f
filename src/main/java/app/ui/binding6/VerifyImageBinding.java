/*
 * Binds the verify_image layout: a ShapeConstraintLayout root holding a ShapeTextView, an
 * AppCompatTextView, an ImageView and a VerificationView. Either inflate overload yields a root
 * and passes it to bind. bind looks up the four ids in order and builds the binding only when all
 * exist; otherwise it throws NullPointerException with the name of the first missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import me.leefeng.libverify.VerificationView;

/**
 * {@link ViewBinding} for {@code R.layout.verify_image}.
 */
public final class VerifyImageBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VerificationView verification;

  private VerifyImageBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView shapeText, @NonNull AppCompatTextView textView,
      @NonNull ImageView imageView, @NonNull VerificationView verification) {
    this.rootView = rootView;
    this.shapeText = shapeText;
    this.textView = textView;
    this.imageView = imageView;
    this.verification = verification;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root instead of parent. The manual addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups search the root's descendants in a fixed order. If the shape text, text and image
    // are found but no verification view exists, the break leaves id at R.id.verification_view.
    missingId: {
      id = R.id.verify_image_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.verify_image_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.verify_image_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // VerifyTabBinding looks up this same verification_view id for its verification view.
      id = R.id.verification_view;
      VerificationView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, and the cast throws ClassCastException if the
      // root is not a ShapeConstraintLayout.
      return new VerifyImageBinding((ShapeConstraintLayout) rootView, shapeText, textView,
          imageView, verification);
    }
    // The int id is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
