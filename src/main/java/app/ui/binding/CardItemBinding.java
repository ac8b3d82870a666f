/*
 * Holds typed references to the views of the card_item layout. inflate creates the layout and
 * hands the root to bind. bind looks up each child by id in order and throws a
 * NullPointerException naming the first id it cannot find. The root ConstraintLayout is stored
 * both as rootView and as rowDefault.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import card.R;

import com.hoho.anim.view.AppSvgaImageViewV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconMale;

  /**
   * Bound to the item_name id, not to an id called name.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rowDefault;

  @NonNull
  public final AppSvgaImageViewV2 svgaCenter;

  @NonNull
  public final TextView userAname;

  @NonNull
  public final TextView userAtime;

  @NonNull
  public final TextView userBname;

  @NonNull
  public final TextView userBtime;

  @NonNull
  public final TextView userCname;

  @NonNull
  public final AppCompatImageView userDicon;

  /**
   * Only stores references; bind has already checked every view.
   */
  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconMale,
      @NonNull TextView name, @NonNull ConstraintLayout rowDefault,
      @NonNull AppSvgaImageViewV2 svgaCenter, @NonNull TextView userAname,
      @NonNull TextView userAtime, @NonNull TextView userBname, @NonNull TextView userBtime,
      @NonNull TextView userCname, @NonNull AppCompatImageView userDicon) {
    this.rootView = rootView;
    this.iconMale = iconMale;
    this.name = name;
    this.rowDefault = rowDefault;
    this.svgaCenter = svgaCenter;
    this.userAname = userAname;
    this.userAtime = userAtime;
    this.userBname = userBname;
    this.userBtime = userBtime;
    this.userCname = userCname;
    this.userDicon = userDicon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block. id then holds the failed id for the message.
    missingId: {
      id = R.id.icon_male;
      AppCompatImageView iconMale = ViewBindings.findChildViewById(rootView, id);
      if (iconMale == null) {
        break missingId;
      }

      // The lookup uses item_name, so a layout that has only a name id fails at this step.
      id = R.id.item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root doubles as rowDefault with no id check. A root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout rowDefault = (ConstraintLayout) rootView;

      id = R.id.svga_center;
      AppSvgaImageViewV2 svgaCenter = ViewBindings.findChildViewById(rootView, id);
      if (svgaCenter == null) {
        break missingId;
      }

      // The user_a to user_d views are looked up in letter order. For example, if both user_a_name
      // and user_d_icon were absent, the message would name user_a_name.
      id = R.id.user_a_name;
      TextView userAname = ViewBindings.findChildViewById(rootView, id);
      if (userAname == null) {
        break missingId;
      }

      id = R.id.user_a_time;
      TextView userAtime = ViewBindings.findChildViewById(rootView, id);
      if (userAtime == null) {
        break missingId;
      }

      id = R.id.user_b_name;
      TextView userBname = ViewBindings.findChildViewById(rootView, id);
      if (userBname == null) {
        break missingId;
      }

      id = R.id.user_b_time;
      TextView userBtime = ViewBindings.findChildViewById(rootView, id);
      if (userBtime == null) {
        break missingId;
      }

      id = R.id.user_c_name;
      TextView userCname = ViewBindings.findChildViewById(rootView, id);
      if (userCname == null) {
        break missingId;
      }

      id = R.id.user_d_icon;
      AppCompatImageView userDicon = ViewBindings.findChildViewById(rootView, id);
      if (userDicon == null) {
        break missingId;
      }

      // Argument order must follow the constructor, because many TextView parameters sit next to
      // each other and a swap would compile.
      return new CardItemBinding((ConstraintLayout) rootView, iconMale, name, rowDefault, svgaCenter,
          userAname, userAtime, userBname, userBtime, userCname, userDicon);
    }
    // getResourceName gives the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
