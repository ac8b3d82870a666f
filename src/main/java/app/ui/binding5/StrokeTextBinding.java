/*
 * Binds the stroke_text layout, which is inflated straight into a parent the caller supplies, so
 * that the parent becomes the binding's root. The one inflate overload requires a non-null parent,
 * adds the layout's views to it, then calls bind on that parent. bind looks up eighteen views by
 * id under whatever root it is given and stops at the first missing one with a
 * NullPointerException naming it. It never casts the root, so any View type is accepted.
 */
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

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class StrokeTextBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; after inflate it is the parent,
   * not a view created from the layout.
   */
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

  @NonNull
  public final AppCompatImageView GifFloatFrame;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivLuckMute;

  /**
   * tvCount is a StrokeTextView like strokeTextOne and strokeTextTwo, while tvNickName is an
   * AppCompatTextView, and the views under these ids must match those types.
   */
  @NonNull
  public final StrokeTextView tvCount;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * The body assigns fields in a different order than the parameters. Each final field is set
   * exactly once from its own parameter, so the order does not matter.
   */
  private StrokeTextBinding(@NonNull View rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull SVGAImageView animationView, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull StrokeTextView strokeTextOne,
      @NonNull StrokeTextView strokeTextTwo, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull View viewBelow, @NonNull AppCompatImageView GifFloatFrame, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivLuckMute, @NonNull StrokeTextView tvCount, @NonNull AppCompatTextView tvNickName) {
    this.tvNickName = tvNickName;
    this.tvCount = tvCount;
    this.ivLuckMute = ivLuckMute;
    this.ivGift = ivGift;
    this.ivAvatar = ivAvatar;
    this.GifFloatFrame = GifFloatFrame;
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
    // Checked despite the NonNull annotation, which does not stop a null at run time; without a
    // parent there is nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. The returned view is
    // therefore not needed, and the parent is what gets bound.
    inflater.inflate(R.layout.stroke_text, parent);
    // Binding the parent means the lookups search everything under it. If the parent already held
    // a view with one of these ids, the lookup may return that view rather than the newly inflated
    // one.
    return bind(parent);
  }

  /**
   * Bind an inflated view to a new StrokeTextBinding instance.
   */
  @NonNull
  public static StrokeTextBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the first view in this
    // order that was not found, and the throw below reports exactly that id.
    missingId: {
      id = R.id.stroke_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.stroke_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.stroke_image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.stroke_image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.stroke_animation_view;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.stroke_shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.stroke_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.stroke_text_one;
      StrokeTextView strokeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextOne == null) {
        break missingId;
      }

      id = R.id.stroke_text_two;
      StrokeTextView strokeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextTwo == null) {
        break missingId;
      }

      id = R.id.stroke_text_view_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.stroke_text_view_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.stroke_view_below;
      View viewBelow = ViewBindings.findChildViewById(rootView, id);
      if (viewBelow == null) {
        break missingId;
      }

      // The last six lookups use ids without the stroke_ prefix but are just as required; if
      // gif_float_frame is the first one missing, its name is reported.
      id = R.id.gif_float_frame;
      AppCompatImageView GifFloatFrame = ViewBindings.findChildViewById(rootView, id);
      if (GifFloatFrame == null) {
          break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
          break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
          break missingId;
      }

      id = R.id.iv_luck_mute;
      AppCompatImageView ivLuckMute = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckMute == null) {
          break missingId;
      }

      id = R.id.tv_count;
      StrokeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
          break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
          break missingId;
      }

      // The root is passed through without a cast, so bind succeeds on any View root as long as
      // all eighteen children resolve.
      return new StrokeTextBinding(rootView, imageOne, imageTwo, imageThree, imageFour, animationView, shapeLayout, constraintLayout, strokeTextOne, strokeTextTwo, textOne, textTwo, viewBelow, GifFloatFrame, ivAvatar, ivGift, ivLuckMute, tvCount, tvNickName);
    }
    // Turns the failing id into its resource name; for example, a missing nickname view produces a
    // message naming tv_nick_name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
