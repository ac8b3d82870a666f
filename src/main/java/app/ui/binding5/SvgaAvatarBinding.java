/*
 * Binds the svga_avatar layout: a ConstraintLayout root holding three ImageViews, an
 * AppSvgaImageViewV2 and three TextViews. inflate builds the tree and calls bind, which looks up
 * each child in a fixed order. bind throws a NullPointerException naming the first missing id, and
 * otherwise fills the binding. The rootLayout field is not looked up but is the root itself, so it
 * always equals getRoot.
 */
package app.ui.binding5;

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

import com.hoho.anim.view.AppSvgaImageViewV2;

import com.jalvedex.R;

public final class SvgaAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppSvgaImageViewV2 svgaImageView;

  /**
   * Same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView17;

  /**
   * Declared between textView17 and textView18 and looked up in that same order in bind, so a
   * missing textView15 is reported only after textView17 has been found.
   */
  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  /**
   * Seven of the parameters are ImageView or TextView, so the argument order in bind must match
   * this list exactly; a swap of two same-typed views still compiles.
   */
  private SvgaAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull AppSvgaImageViewV2 svgaImageView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textView17, @NonNull TextView textView15,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.svgaImageView = svgaImageView;
    this.rootLayout = rootLayout;
    this.textView17 = textView17;
    this.textView15 = textView15;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.svga_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      // Must be an AppSvgaImageViewV2; a view of another class under R.id.svgaImageView throws
      // ClassCastException on this assignment.
      AppSvgaImageViewV2 svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      // Cast in the middle of the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here once the first four children are found, before the text views are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already stored as rootLayout.
      return new SvgaAvatarBinding((ConstraintLayout) rootView, imageView, imageView4, imageView5, svgaImageView, rootLayout, textView17, textView15, textView18);
    }
    // id holds the last failed lookup, so the message names exactly that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
