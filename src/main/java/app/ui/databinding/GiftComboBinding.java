/*
 * Holds typed references to the views of the gift_combo layout so callers use fields instead of
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called alone on a
 * view already inflated from this layout. bind finds nine views below the root by id, in a fixed
 * order, and reuses the root itself as contentRoot. It either builds the binding or throws, naming
 * the first id it could not find.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeImageView;
import com.jalvedex.base.ui.widget.gift.GiftComboHoldView;

import com.jalvedex.R;

public final class GiftComboBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftComboHoldView comboHoldView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ShapeImageView shapeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelText;

  /**
   * Same object as rootView, since bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AppCompatTextView counterText;

  private GiftComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftComboHoldView comboHoldView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull AppCompatTextView badgeText,
      @NonNull FrameLayout frameContainer, @NonNull ShapeImageView shapeImage,
      @NonNull AppCompatImageView iconImage, @NonNull TextView labelText,
      @NonNull ConstraintLayout contentRoot, @NonNull AppCompatTextView counterText) {
    this.rootView = rootView;
    this.comboHoldView = comboHoldView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.badgeText = badgeText;
    this.frameContainer = frameContainer;
    this.shapeImage = shapeImage;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.contentRoot = contentRoot;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type.
    // attachToRoot is false so inflate returns the layout root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.gift_combo, parent, false);
    // Attaching is done by hand here. A true flag with a null parent throws a NullPointerException
    // from addView, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftComboBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed.
    // Lookups run top to bottom, so when several views are absent only the earliest in this order
    // is reported.
    missingId: {
      id = R.id.gift_combo_hold_view;
      // findChildViewById returns null when no view below rootView has the id. The cast throws
      // ClassCastException if a view with this id has another class.
      GiftComboHoldView comboHoldView =
          (GiftComboHoldView) ViewBindings.findChildViewById(rootView, id);
      if (comboHoldView == null) {
        break missingId;
      }

      id = R.id.gift_combo_primary_text;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.gift_combo_secondary_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.gift_combo_badge_text;
      AppCompatTextView badgeText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.gift_combo_frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.gift_combo_shape_image;
      ShapeImageView shapeImage = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.gift_combo_icon_image;
      AppCompatImageView iconImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.gift_combo_label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.gift_combo_counter_text;
      AppCompatTextView counterText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument is non-null.
      return new GiftComboBinding((ConstraintLayout) rootView, comboHoldView, primaryText,
          secondaryText, badgeText, frameContainer, shapeImage, iconImage, labelText, contentRoot,
          counterText);
    }
    // Only reachable through a break. getResourceName turns the numeric id into its full resource
    // name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
