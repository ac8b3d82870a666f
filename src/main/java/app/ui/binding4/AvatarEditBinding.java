/*
 * Holds typed references to the views of the avatar_edit layout, so callers read them as fields
 * instead of looking each one up. inflate builds the layout and hands its root to bind. bind looks
 * up twenty views under that root in a fixed order and passes them to the private constructor only
 * when every one is found. If any lookup fails, bind stops there and throws with that id's
 * resource name, so a binding never holds a missing view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.base.ui.widget.CenterTextView;
import com.hoho.base.ui.widget.ClearEditText;
import com.jalvedex.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Several fields are filled from ids whose names do not match them: saveButton from
 * birthday_button, cancelButton from mCountryLabel, phoneLabel from mLinkErrorTv, genderText from
 * phone_tab, birthdayButton from mNextBtn and confirmText from mVerificationCode. avatarImage
 * comes from avatar_photo, while ivPic comes from avatar_image.
 */
public final class AvatarEditBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final ShapeView nameShape;

  @NonNull
  public final ShapeTextView saveButton;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ClearEditText nameInput;

  @NonNull
  public final ShapeView phoneShape;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final CenterTextView genderText;

  @NonNull
  public final ShapeTextView birthdayButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CenterTextView confirmText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatEditText svName;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * assignments do not follow parameter order, which has no effect because each one sets a
   * different field.
   */
  private AvatarEditBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
                            @NonNull AppCompatImageView backIcon,
                            @NonNull CircleImageView avatarImage,
                            @NonNull AppCompatImageView cameraIcon, @NonNull ShapeView nameShape,
                            @NonNull ShapeTextView saveButton, @NonNull ShapeTextView cancelButton,
                            @NonNull ClearEditText nameInput, @NonNull ShapeView phoneShape,
                            @NonNull ClearEditText phoneInput, @NonNull AppCompatTextView nameLabel,
                            @NonNull AppCompatTextView phoneLabel, @NonNull CenterTextView genderText,
                            @NonNull ShapeTextView birthdayButton, @NonNull AppCompatTextView titleText,
                            @NonNull CenterTextView confirmText, @NonNull View divider, @NonNull AppCompatImageView ivCountry, @NonNull AppCompatImageView ivPic, @NonNull AppCompatEditText svName) {
    this.svName = svName;
    this.ivPic = ivPic;
    this.ivCountry = ivCountry;
    this.root = root;
    this.guideline = guideline;
    this.backIcon = backIcon;
    this.avatarImage = avatarImage;
    this.cameraIcon = cameraIcon;
    this.nameShape = nameShape;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.phoneShape = phoneShape;
    this.phoneInput = phoneInput;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.genderText = genderText;
    this.birthdayButton = birthdayButton;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the root gets no layout params from a parent until someone adds it to one.
   */
  @NonNull
  public static AvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarEditBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. Passing parent still lets the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.avatar_edit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so it stays in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Any break jumps past the return to the throw below. The block can only end by returning or
    // by breaking.
    missingId: {
      id = R.id.guideline;
      // findChildViewById returns null when no view under rootView has this id. The result type
      // comes from the variable, so a view of another class fails here with ClassCastException
      // rather than returning null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.avatar_photo;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      AppCompatImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.name_shape;
      ShapeView nameShape = ViewBindings.findChildViewById(rootView, id);
      if (nameShape == null) {
        break missingId;
      }

      id = R.id.birthday_button;
      ShapeTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.mCountryLabel;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      ClearEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_shape;
      ShapeView phoneShape = ViewBindings.findChildViewById(rootView, id);
      if (phoneShape == null) {
        break missingId;
      }

      id = R.id.phone_input;
      ClearEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.name_label;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.mLinkErrorTv;
      AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_tab;
      CenterTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.mNextBtn;
      ShapeTextView birthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (birthdayButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mVerificationCode;
      CenterTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
          break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
          break missingId;
      }

      id = R.id.sv_name;
      AppCompatEditText svName = ViewBindings.findChildViewById(rootView, id);
      if (svName == null) {
          break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root throws ClassCastException
      // here, after every lookup has passed.
      return new AvatarEditBinding((ConstraintLayout) rootView, guideline, backIcon, avatarImage,
          cameraIcon, nameShape, saveButton, cancelButton, nameInput, phoneShape, phoneInput,
          nameLabel, phoneLabel, genderText, birthdayButton, titleText, confirmText, divider, ivCountry, ivPic, svName);
    }
    // getResourceName turns the int id into a name of the form package:id/back_icon, so the
    // message names the view. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if back_icon and camera_icon are both
    // absent, the message names back_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
