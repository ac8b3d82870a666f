/*
 * Binds the lay_shape_card layout. bind finds six child views by id below the ConstraintLayout
 * root, one of them a nested ShapeConstraintLayout, and passes them with the root to the private
 * constructor. Both inflate overloads end in bind. If any id is absent, bind throws a
 * NullPointerException naming the first one missing in lookup order, so a returned binding always
 * has every field set.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import app.R;

public final class ShapeCardBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This comes from a lookup below the root, so it is a separate view from rootView, not the root
   * itself.
   */
  @NonNull
  public final ShapeConstraintLayout cardLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeTextView actionButton;

  /**
   * primaryButton and actionButton share a type, as do titleText and subtitleText. Swapping either
   * pair in bind's call would still compile but would bind the wrong views.
   */
  private ShapeCardBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout cardLayout, @NonNull AppCompatImageView iconImage,
      @NonNull ShapeTextView primaryButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ShapeTextView actionButton) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent true adds it with addView and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_shape_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeCardBinding3 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order here sets which id is reported when several are missing. For example, if both
      // shape_card_title and shape_card_action_button are absent, the message names
      // shape_card_title.
      id = R.id.shape_card_layout;
      ShapeConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.shape_card_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.shape_card_primary_button;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.shape_card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.shape_card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.shape_card_action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ShapeCardBinding3((ConstraintLayout) rootView, cardLayout, iconImage,
          primaryButton, titleText, subtitleText, actionButton);
    }
    // id holds the lookup that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
