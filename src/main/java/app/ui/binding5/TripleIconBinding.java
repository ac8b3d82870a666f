/*
 * Binds the lay_triple_icon layout. bind finds three ImageViews, an AppSvgaImageViewV2 and a
 * TextView by id below the ConstraintLayout root, and it takes the root itself as container. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the first missing id.
 * getRoot and container therefore return the same object.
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

import app.R;

public final class TripleIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppSvgaImageViewV2 svgaImage;

  /**
   * This is the root view itself, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  /**
   * leftIcon, centerIcon and rightIcon share a type, so bind's call must keep their positions. A
   * swap would compile but would bind the wrong icons.
   */
  private TripleIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
      @NonNull AppSvgaImageViewV2 svgaImage, @NonNull ConstraintLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.svgaImage = svgaImage;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent true adds it with addView and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_triple_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides the reported id when several are missing. For example, if
      // triple_icon_center and triple_icon_label are both absent, the message names
      // triple_icon_center.
      id = R.id.triple_icon_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.triple_icon_center;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.triple_icon_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.triple_icon_svga;
      AppSvgaImageViewV2 svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches descendants. This cast
      // runs before the label lookup, so a wrong root type throws ClassCastException even when
      // triple_icon_label is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.triple_icon_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This casts the same root again, so rootView and container are one object.
      return new TripleIconBinding((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon,
          svgaImage, container, label);
    }
    // id holds whichever lookup failed, shown by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
