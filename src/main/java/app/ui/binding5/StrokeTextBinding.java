package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.module.live.ui.widget.floatlayout.StrokeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import app.channel.ResourceIds;

/**
 * Root is typed View, not a layout class. bind keeps whatever view it is given, and inflate passes
 * the parent the layout was added into.
 */
public final class StrokeTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final StrokeTextView strokeTextOne;

  @NonNull
  public final StrokeTextView strokeTextTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View viewBelow;

  /**
   * Several parameters share a type (four ImageViews, two StrokeTextViews, two TextViews), so an
   * argument swap in bind still compiles.
   */
  private StrokeTextBinding(@NonNull View rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull SVGAImageView animationView, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull StrokeTextView strokeTextOne,
      @NonNull StrokeTextView strokeTextTwo, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull View viewBelow) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.animationView = animationView;
    this.shapeLayout = shapeLayout;
    this.constraintLayout = constraintLayout;
    this.strokeTextOne = strokeTextOne;
    this.strokeTextTwo = strokeTextTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.viewBelow = viewBelow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new StrokeTextBinding instance from the layout XML file.
   */
  @NonNull
  public static StrokeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here by name before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the binding's root is
    // parent itself and getRoot returns it. Calling this twice on one parent adds a second set of
    // the children.
    inflater.inflate(ResourceIds.Layout2.stroke_text, parent);
    return bind(parent);
  }

  /**
   * Bind an inflated view to a new StrokeTextBinding instance.
   */
  @NonNull
  public static StrokeTextBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up when the block is left, so the message names the first view
    // not found. A rootView that is not a ViewGroup makes every lookup return null, so the first
    // ID is reported.
    missingId: {
      id = ResourceIds.Id.stroke_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_animation_view;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_text_one;
      StrokeTextView strokeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextOne == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_text_two;
      StrokeTextView strokeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextTwo == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_text_view_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_text_view_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.Id.stroke_view_below;
      View viewBelow = ViewBindings.findChildViewById(rootView, id);
      if (viewBelow == null) {
        break missingId;
      }

      // rootView is stored uncast, so unlike the other bindings no ClassCastException can arise
      // here.
      return new StrokeTextBinding(rootView, imageOne, imageTwo, imageThree, imageFour, animationView, shapeLayout, constraintLayout, strokeTextOne, strokeTextTwo, textOne, textTwo, viewBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
