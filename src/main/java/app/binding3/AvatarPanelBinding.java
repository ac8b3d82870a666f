/*
 * Wraps one inflated avatar panel layout and keeps a direct reference to its root and to each of
 * the nineteen child views that bind looks up, so callers avoid repeated view searches. Callers
 * either inflate the layout through inflate or inflateWithParent, which both end in bind, or call
 * bind on a view tree they already hold. bind resolves every required child by ID in a fixed
 * order. It then either builds the binding from all of them or throws an exception naming the
 * first ID it could not find. All references are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeView;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/** A view binding class for the layout <code>avatarPanel</code>. */
public final class AvatarPanelBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final ConstraintLayout root;

  @NonNull public final ConstraintLayout container;

  /**
   * Filled from the view with ID panelImage, whose name differs from this field's name.
   */
  @NonNull public final ImageView imageView;

  /**
   * Filled from the view with ID panelImageTwo.
   */
  @NonNull public final ImageView imageTwo;

  @NonNull public final ShapeImageView shapeImage;

  @NonNull public final ShapeTextView shapeTextA;

  /**
   * Filled from the view with ID actionButton.
   */
  @NonNull public final ShapeTextView shapeTextB;

  /**
   * Filled from the view with ID footer; if that view is not a ShapeView, bind throws
   * ClassCastException at the lookup.
   */
  @NonNull public final ShapeView shapeView;

  @NonNull public final SVGAImageView svgaFirst;

  @NonNull public final SVGAImageView svgaSecond;

  @NonNull public final TextView textA;

  @NonNull public final TextView textB;

  @NonNull
  public final View hiddenView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivFrame;

  @NonNull
  public final AppCompatImageView ivMount;

  @NonNull
  public final AppCompatImageView ivPngFrame;

  @NonNull
  public final View mountContainer;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvUse;

  /**
   * Parameters follow the order in which bind resolves the views, not the field order. Several
   * share a type or a superclass (ImageView, AppCompatImageView, SVGAImageView, View), so swapping
   * two arguments still compiles; keep this signature and the call in bind in step.
   */
  private AvatarPanelBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container,
      @NonNull ImageView imageView,
      @NonNull ShapeImageView shapeImage,
      @NonNull SVGAImageView svgaFirst,
      @NonNull SVGAImageView svgaSecond,
      @NonNull ImageView imageTwo,
      @NonNull ShapeTextView shapeTextA,
      @NonNull TextView textA,
      @NonNull ShapeTextView shapeTextB,
      @NonNull TextView textB,
      @NonNull ShapeView shapeView, @NonNull View hiddenView, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivFrame, @NonNull AppCompatImageView ivMount, @NonNull AppCompatImageView ivPngFrame, @NonNull View mountContainer, @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvUse) {
    this.tvUse = tvUse;
    this.tvNickName = tvNickName;
    this.mountContainer = mountContainer;
    this.ivPngFrame = ivPngFrame;
    this.ivMount = ivMount;
    this.ivFrame = ivFrame;
    this.ivAvatar = ivAvatar;
    this.hiddenView = hiddenView;
    this.root = root;
    this.container = container;
    this.imageView = imageView;
    this.shapeImage = shapeImage;
    this.svgaFirst = svgaFirst;
    this.svgaSecond = svgaSecond;
    this.imageTwo = imageTwo;
    this.shapeTextA = shapeTextA;
    this.textA = textA;
    this.shapeTextB = shapeTextB;
    this.textB = textB;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return root;
  }

  /** Inflate a view binding from the given layout inflater. */
  @NonNull
  public static AvatarPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static AvatarPanelBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so rootView is always the layout's own
    // root, which bind expects. The parent only supplies layout params, and attaching is done
    // separately below.
    @NonNull final View rootView = inflater.inflate(R.layout.avatar_panel, parent, false);
    // Attaching requires a non-null parent, because addView is called on it whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // bind runs after any attachment, so the returned binding's root may already sit inside the
    // parent.
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static AvatarPanelBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after an early exit it still names the view
    // that was missing.
    int id;
    // Labeled block used as an early exit: a missing view breaks out to the exception below, while
    // the success path returns from inside the block and never reaches it.
    missingId: {
      // findChildViewById searches below the root and infers its return type from the assignment,
      // so a view with this ID but of another class throws ClassCastException here rather than
      // yielding null.
      id = R.id.container;
      final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if container is found but panelImage is not, id still
      // equals R.id.panelImage at the break, and only panelImage is reported even if later views
      // are also absent.
      id = R.id.panelImage;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shapeImage;
      final ShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.svgaFirst;
      final SVGAImageView svgaFirst = ViewBindings.findChildViewById(rootView, id);
      if (svgaFirst == null) {
        break missingId;
      }

      id = R.id.svgaSecond;
      final SVGAImageView svgaSecond = ViewBindings.findChildViewById(rootView, id);
      if (svgaSecond == null) {
        break missingId;
      }

      id = R.id.panelImageTwo;
      final ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.shapeTextA;
      final ShapeTextView shapeTextA = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextA == null) {
        break missingId;
      }

      id = R.id.textA;
      final TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.actionButton;
      final ShapeTextView shapeTextB = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextB == null) {
        break missingId;
      }

      id = R.id.textB;
      final TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.footer;
      final ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // The lookups from here on follow the same pattern, and each of them is required as well.
      id = R.id.hidden_view;
      final View hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
          break missingId;
      }

      id = R.id.iv_avatar;
      final AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
          break missingId;
      }

      id = R.id.iv_frame;
      final AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
          break missingId;
      }

      id = R.id.iv_mount;
      final AppCompatImageView ivMount = ViewBindings.findChildViewById(rootView, id);
      if (ivMount == null) {
          break missingId;
      }

      id = R.id.iv_png_frame;
      final AppCompatImageView ivPngFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPngFrame == null) {
          break missingId;
      }

      id = R.id.mount_container;
      final View mountContainer = ViewBindings.findChildViewById(rootView, id);
      if (mountContainer == null) {
          break missingId;
      }

      id = R.id.tv_nick_name;
      final AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
          break missingId;
      }

      id = R.id.tv_use;
      final AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
          break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a tree whose top view has another type
      // throws ClassCastException even when every child was found.
      return new AvatarPanelBinding(
          (ConstraintLayout) rootView,
          container,
          imageView,
          shapeImage,
          svgaFirst,
          svgaSecond,
          imageTwo,
          shapeTextA,
          textA,
          shapeTextB,
          textB,
          shapeView, hiddenView, ivAvatar, ivFrame, ivMount, ivPngFrame, mountContainer, tvNickName, tvUse);
    }
    // Reached only through a break; getResourceName turns the saved integer ID into its full
    // resource name so the message is readable.
    String resourceName = rootView.getResources().getResourceName(id);
    // Failure is all or nothing: no partial binding is returned when any single child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
