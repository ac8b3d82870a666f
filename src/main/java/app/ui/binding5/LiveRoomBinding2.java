/*
 * Collects the fifteen child views of the live_room_2 layout into typed final fields of a single
 * binding: an SVGA animation view, two guidelines, and several shape, status and task widgets. The
 * parameterless inflate delegates to the three-argument one with no parent. That overload inflates
 * detached, optionally adds the root to the parent, then calls bind. bind resolves each child by
 * id in declaration order, reports the first missing id through a NullPointerException, and casts
 * the root to ConstraintLayout only when constructing the binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.StatusView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.ui.widget.LiveRoomTaskLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.jalvedex.R;

public final class LiveRoomBinding2 implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animationView;

  /**
   * Guidelines are looked up like any other child, so the layout must give both of them ids or
   * bind fails.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final LiveRoomTaskLayout taskLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final ShapeTextView shapeTextOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ShapeTextView shapeTextTwo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LiveRoomBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animationView, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull ImageButton closeButton, @NonNull StatusView statusView,
      @NonNull LiveRoomTaskLayout taskLayout, @NonNull ImageView imageOne,
      @NonNull ImageButton button, @NonNull ImageView imageTwo, @NonNull TextView textOne,
      @NonNull ShapeTextView shapeTextOne, @NonNull TextView textTwo,
      @NonNull ImageButton button2, @NonNull ShapeTextView shapeTextTwo) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.shapeLayout = shapeLayout;
    this.closeButton = closeButton;
    this.statusView = statusView;
    this.taskLayout = taskLayout;
    this.imageOne = imageOne;
    this.button = button;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.shapeTextOne = shapeTextOne;
    this.textTwo = textTwo;
    this.button2 = button2;
    this.shapeTextTwo = shapeTextTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new LiveRoomBinding2 instance from the layout XML file.
   */
  @NonNull
  public static LiveRoomBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the result's root is not part of any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new LiveRoomBinding2 instance from the layout XML file.
   */
  @NonNull
  public static LiveRoomBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false lets the parent generate layout parameters for the
    // root while keeping it detached.
    View root = inflater.inflate(R.layout.live_room_2, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an inflated view to a new LiveRoomBinding2 instance.
   */
  @NonNull
  public static LiveRoomBinding2 bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the id just searched, and
    // control falls through to the throw. A run where every view is found leaves only through the
    // return.
    missingId: {
      id = R.id.live_room_animation_view;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.live_room_top_guideline;
      // The generic lookup is assigned to a Guideline, so a view under this id of another type
      // throws ClassCastException instead of reaching the missing-id path.
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.live_room_bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.live_room_shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.live_room_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.live_room_status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.live_room_task_layout;
      LiveRoomTaskLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.live_room_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.live_room_button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.live_room_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.live_room_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.live_room_shape_text_one;
      ShapeTextView shapeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextOne == null) {
        break missingId;
      }

      id = R.id.live_room_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.live_room_button_two;
      ImageButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.live_room_shape_text_two;
      ShapeTextView shapeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextTwo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type,
      // so swapping button and button2, for example, would still compile.
      return new LiveRoomBinding2((ConstraintLayout) rootView, animationView, topGuideline,
          bottomGuideline, shapeLayout, closeButton, statusView, taskLayout, imageOne, button,
          imageTwo, textOne, shapeTextOne, textTwo, button2, shapeTextTwo);
    }
    // Resolves the failing id to its resource name. For example, if the close button is absent,
    // the message names live_room_close_button rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
