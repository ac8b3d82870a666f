/*
 * Holds references to two text views and four image views inside the text_image layout, plus its
 * ConstraintLayout root. The inflate overloads create the tree and call bind. bind looks up all
 * six children in a fixed order and throws at the first missing one. No field aliases the root
 * other than rootView.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class TextImageBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView leadingImage;

  @NonNull
  public final AppCompatImageView trailingImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView cornerImage;

  private TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull AppCompatImageView leadingImage, @NonNull AppCompatImageView trailingImage,
      @NonNull TextView bodyText, @NonNull ImageView statusImage, @NonNull ImageView cornerImage) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.bodyText = bodyText;
    this.statusImage = statusImage;
    this.cornerImage = cornerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the error can name the first child that is
    // absent.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.leadingImage;
      AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.trailingImage;
      AppCompatImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.cornerImage;
      ImageView cornerImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      // The root cast only runs after all six children were found, so a wrong root type throws
      // ClassCastException instead.
      return new TextImageBinding((ConstraintLayout) rootView, headerText, leadingImage, trailingImage,
          bodyText, statusImage, cornerImage);
    }
    // Example: if headerText, leadingImage and trailingImage are found but bodyText is not, id is
    // R.id.bodyText, and statusImage and cornerImage are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
