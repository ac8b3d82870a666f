/*
 * Binds the lay_player_controls layout. bind looks up eighteen views by id below the
 * ConstraintLayout root in a fixed order and takes the root itself as containerLayout. It then
 * passes all of them with the root to the private constructor. Both inflate overloads end in bind,
 * so a layout missing any of the eighteen ids throws a NullPointerException naming the first one
 * missing in lookup order. Every field is final and set once, and getRoot returns the same object
 * as containerLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;
import com.hoho.base.ui.SVGAView;

import app.R;

public final class PlayerControlsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAView svgaView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageButton buttonA;

  @NonNull
  public final ImageButton buttonB;

  @NonNull
  public final ImageButton buttonC;

  @NonNull
  public final ImageButton buttonD;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageButton buttonE;

  @NonNull
  public final ImageButton buttonF;

  @NonNull
  public final ShapeView shapeOne;

  @NonNull
  public final FrameLayout frameThree;

  /**
   * This is the root view, not a child, so anything done to it acts on the whole inflated tree.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ShapeView shapeTwo;

  /**
   * Looked up by gift_view, second to last in bind's sequence, so it is reported as missing only
   * when all earlier ids were found.
   */
  @NonNull
  public final SVGAView GiftView;

  /**
   * Declared as a plain View, so any view type carrying ib_live_link1 satisfies the lookup, and
   * callers get only the View API from it.
   */
  @NonNull
  public final View ibLiveLink1;

  /**
   * bind's call must match these twenty positions one by one. Neighbours of the same type, such as
   * buttonA to buttonD or frameOne and frameTwo, would still compile if swapped, but would then
   * point at the wrong views.
   */
  private PlayerControlsBinding2(@NonNull ConstraintLayout rootView, @NonNull SVGAView svgaView,
      @NonNull TextView titleText, @NonNull ImageButton closeButton,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
      @NonNull ImageButton buttonA, @NonNull ImageButton buttonB,
      @NonNull ImageButton buttonC, @NonNull ImageButton buttonD,
      @NonNull ImageView iconView, @NonNull ImageButton buttonE,
      @NonNull ImageButton buttonF, @NonNull ShapeView shapeOne,
      @NonNull FrameLayout frameThree, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout linearContainer, @NonNull ShapeView shapeTwo, @NonNull SVGAView GiftView, @NonNull View ibLiveLink1) {
    // Assignment order has no effect here, since each field is only stored once.
    this.ibLiveLink1 = ibLiveLink1;
    this.GiftView = GiftView;
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.buttonC = buttonC;
    this.buttonD = buttonD;
    this.iconView = iconView;
    this.buttonE = buttonE;
    this.buttonF = buttonF;
    this.shapeOne = shapeOne;
    this.frameThree = frameThree;
    this.containerLayout = containerLayout;
    this.linearContainer = linearContainer;
    this.shapeTwo = shapeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. It is added with addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both player_title and gift_view are missing, the message names player_title.
      id = R.id.player_svga;
      SVGAView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.player_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.player_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.player_frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.player_frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.player_button_a;
      ImageButton buttonA = ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = R.id.player_button_b;
      ImageButton buttonB = ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = R.id.player_button_c;
      ImageButton buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.player_button_d;
      ImageButton buttonD = ViewBindings.findChildViewById(rootView, id);
      if (buttonD == null) {
        break missingId;
      }

      id = R.id.player_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.player_button_e;
      ImageButton buttonE = ViewBindings.findChildViewById(rootView, id);
      if (buttonE == null) {
        break missingId;
      }

      id = R.id.player_button_f;
      ImageButton buttonF = ViewBindings.findChildViewById(rootView, id);
      if (buttonF == null) {
        break missingId;
      }

      id = R.id.player_shape_one;
      ShapeView shapeOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeOne == null) {
        break missingId;
      }

      id = R.id.player_frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches descendants. id is not
      // changed here, and a root that is not a ConstraintLayout throws ClassCastException at this
      // point if the fourteen earlier lookups succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.player_linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.player_shape_two;
      ShapeView shapeTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeTwo == null) {
        break missingId;
      }

      // The indentation differs from the other checks, but the behaviour is the same: on a miss,
      // control breaks out of the block.
      id = R.id.gift_view;
      SVGAView GiftView = ViewBindings.findChildViewById(rootView, id);
      if (GiftView == null) {
          break missingId;
      }

      id = R.id.ib_live_link1;
      View ibLiveLink1 = ViewBindings.findChildViewById(rootView, id);
      if (ibLiveLink1 == null) {
          break missingId;
      }

      // This casts the same root again, so rootView and containerLayout refer to one object.
      return new PlayerControlsBinding2((ConstraintLayout) rootView, svgaView, titleText,
          closeButton, frameOne, frameTwo, buttonA, buttonB, buttonC, buttonD, iconView, buttonE,
          buttonF, shapeOne, frameThree, containerLayout, linearContainer, shapeTwo, GiftView, ibLiveLink1);
    }
    // id holds whichever of the eighteen lookups failed, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
