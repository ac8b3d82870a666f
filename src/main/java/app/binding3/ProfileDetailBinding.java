/*
 * Binds the profile_detail layout to one object of final typed fields: a ConstraintLayout root
 * holding an avatar, several text views, two containers, a divider and many BindOtherIDLayout
 * rows. Callers either inflate the layout through one of the two inflate overloads or hand an
 * already inflated root to bind. Both paths end in bind, which resolves every child by id in a
 * fixed order before the private constructor runs. Nothing is stored unless all twenty-two lookups
 * succeed, so every field is non-null once an instance exists.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.yy.me.ui.widget.BindOtherIDLayout;

import com.jalvedex.R;

public final class ProfileDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as ConstraintLayout so callers
   * avoid a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Rows typed BindOtherIDLayout are told apart only by the id each was looked up with in bind;
   * for example bindOtherIdLayout3 comes from bind_other_id_layout3.
   */
  @NonNull
  public final BindOtherIDLayout bindOtherIdLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final BindOtherIDLayout bindOtherIdLayout1;

  @NonNull
  public final BindOtherIDLayout bindOtherIdLayout2;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final BindOtherIDLayout bindOtherIdLayout3;

  @NonNull
  public final BindOtherIDLayout bindOtherIdLayout4;

  @NonNull
  public final BindOtherIDLayout bindOtherIdLayout5;

  @NonNull
  public final BindOtherIDLayout bindOtherIdLayout6;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * deleteAccountLayout is kept as a plain View, as is setPasswordLayout, so bind assumes no
   * concrete class for them and callers get only View methods without a cast.
   */
  @NonNull
  public final View deleteAccountLayout;

  @NonNull
  public final BindOtherIDLayout idCheckLayout;

  @NonNull
  public final View setPasswordLayout;

  @NonNull
  public final BindOtherIDLayout tvBindPhone;

  @NonNull
  public final BindOtherIDLayout AppleBind;

  @NonNull
  public final BindOtherIDLayout facebookBind;

  @NonNull
  public final BindOtherIDLayout googleBind;

  /**
   * Takes all views already resolved by bind; it assigns fields in a different order from its
   * parameters, which has no effect since each is an independent final assignment.
   */
  private ProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BindOtherIDLayout bindOtherIdLayout, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatTextView nameText, @NonNull BindOtherIDLayout bindOtherIdLayout1,
      @NonNull BindOtherIDLayout bindOtherIdLayout2, @NonNull ConstraintLayout containerTop,
      @NonNull ConstraintLayout containerBottom, @NonNull View divider,
      @NonNull BindOtherIDLayout bindOtherIdLayout3, @NonNull BindOtherIDLayout bindOtherIdLayout4,
      @NonNull BindOtherIDLayout bindOtherIdLayout5, @NonNull BindOtherIDLayout bindOtherIdLayout6,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView titleText,
      @NonNull AppCompatTextView actionText, @NonNull View deleteAccountLayout, @NonNull BindOtherIDLayout idCheckLayout, @NonNull View setPasswordLayout, @NonNull BindOtherIDLayout tvBindPhone, @NonNull BindOtherIDLayout AppleBind, @NonNull BindOtherIDLayout facebookBind, @NonNull BindOtherIDLayout googleBind) {
    this.googleBind = googleBind;
    this.facebookBind = facebookBind;
    this.AppleBind = AppleBind;
    this.tvBindPhone = tvBindPhone;
    this.setPasswordLayout = setPasswordLayout;
    this.idCheckLayout = idCheckLayout;
    this.deleteAccountLayout = deleteAccountLayout;
    this.rootView = rootView;
    this.bindOtherIdLayout = bindOtherIdLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.bindOtherIdLayout1 = bindOtherIdLayout1;
    this.bindOtherIdLayout2 = bindOtherIdLayout2;
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.divider = divider;
    this.bindOtherIdLayout3 = bindOtherIdLayout3;
    this.bindOtherIdLayout4 = bindOtherIdLayout4;
    this.bindOtherIdLayout5 = bindOtherIdLayout5;
    this.bindOtherIdLayout6 = bindOtherIdLayout6;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; the manual addView follows only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // The labelled block acts as a single failure exit: id is updated before each lookup, so when
    // any check breaks out, id still holds the one that failed. Lookups run in the order below and
    // only the first missing view is reported; if both avatar_image and name_text were absent, the
    // message would name avatar_image.
    missingId: {
      id = R.id.bind_other_id_layout;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      BindOtherIDLayout bindOtherIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherIdLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.bind_other_id_layout1;
      BindOtherIDLayout bindOtherIdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherIdLayout1 == null) {
        break missingId;
      }

      id = R.id.bind_other_id_layout2;
      BindOtherIDLayout bindOtherIdLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherIdLayout2 == null) {
        break missingId;
      }

      id = R.id.container_top;
      ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      ConstraintLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bind_other_id_layout3;
      BindOtherIDLayout bindOtherIdLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherIdLayout3 == null) {
        break missingId;
      }

      id = R.id.bind_other_id_layout4;
      BindOtherIDLayout bindOtherIdLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherIdLayout4 == null) {
        break missingId;
      }

      id = R.id.bind_other_id_layout5;
      BindOtherIDLayout bindOtherIdLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherIdLayout5 == null) {
        break missingId;
      }

      id = R.id.bind_other_id_layout6;
      BindOtherIDLayout bindOtherIdLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherIdLayout6 == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // From here on the lookups follow the same pattern; each adds one more required id, so
      // removing any of these views from the layout makes bind throw for every caller.
      id = R.id.delete_account_layout;
      View deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
          break missingId;
      }

      id = R.id.id_check_layout;
      BindOtherIDLayout idCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCheckLayout == null) {
          break missingId;
      }

      id = R.id.set_password_layout;
      View setPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordLayout == null) {
          break missingId;
      }

      id = R.id.tv_bind_phone;
      BindOtherIDLayout tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
          break missingId;
      }

      id = R.id.apple_bind;
      BindOtherIDLayout AppleBind = ViewBindings.findChildViewById(rootView, id);
      if (AppleBind == null) {
          break missingId;
      }

      id = R.id.facebook_bind;
      BindOtherIDLayout facebookBind = ViewBindings.findChildViewById(rootView, id);
      if (facebookBind == null) {
          break missingId;
      }

      id = R.id.google_bind;
      BindOtherIDLayout googleBind = ViewBindings.findChildViewById(rootView, id);
      if (googleBind == null) {
          break missingId;
      }

      // Reached only when all lookups above returned non-null; the root is cast to
      // ConstraintLayout here, so a root of another class throws ClassCastException after the
      // lookups instead of the missing-view error.
      return new ProfileDetailBinding((ConstraintLayout) rootView, bindOtherIdLayout,
          avatarImage, nameText, bindOtherIdLayout1, bindOtherIdLayout2, containerTop,
          containerBottom, divider, bindOtherIdLayout3, bindOtherIdLayout4, bindOtherIdLayout5,
          bindOtherIdLayout6, subtitleText, titleText, actionText, deleteAccountLayout, idCheckLayout, setPasswordLayout, tvBindPhone, AppleBind, facebookBind, googleBind);
    }
    // getResourceName turns the failing id into its package-qualified name of the form
    // package:id/name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
