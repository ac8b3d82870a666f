/*
 * Collects forty-two required child views of one inflated layout into final fields. They include
 * images, guidelines, text views, two distinct ShapeTextView classes, a StatusView, and plain View
 * containers and dividers. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks the ids up one at a time in a fixed order, from imageAvatar down to tv_more, and
 * calls the private constructor only after the last one succeeds. The first id that yields no view
 * ends the search with a NullPointerException naming that id, so no lookup after it runs.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.StatusView;
import com.jalvedex.R;

/**
 * Holds the views of the R.layout.user_profile layout so callers read fields instead of looking
 * views up again. Every public field is a required view, and an instance exists only once all of
 * them were found.
 */
public final class UserProfileBinding implements ViewBinding {
  /**
   * This is the inflated root returned by getRoot. bind obtains it by casting the view passed in
   * to ConstraintLayout, so a root of another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageBadge;

  /**
   * Guidelines are looked up like any other child, so a layout without guidelineStart or
   * guidelineEnd fails bind just as a missing image would.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView imageIcon1;

  @NonNull
  public final AppCompatImageView imageIcon2;

  @NonNull
  public final AppCompatImageView imageIcon3;

  @NonNull
  public final AppCompatImageView imageIcon4;

  /**
   * This ShapeTextView comes from the imported com.base.ui.shape package and is a different class
   * from the one the buttonShape fields use. Swapping the widget class in the layout makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView textAction1;

  @NonNull
  public final AppCompatImageView imageIcon5;

  @NonNull
  public final ShapeTextView textAction2;

  @NonNull
  public final AppCompatImageView imageIcon6;

  @NonNull
  public final ShapeTextView textAction3;

  @NonNull
  public final AppCompatImageView imageIcon7;

  @NonNull
  public final AppCompatTextView textName;

  /**
   * This is a StatusView looked up under the id statusView. It is the sixteenth check in bind,
   * after textName and before textBio.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView textBio;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  /**
   * The fully qualified type is needed because the simple name ShapeTextView already refers to the
   * imported com.base.ui.shape class.
   */
  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView buttonShape1;

  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView buttonShape2;

  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView buttonShape3;

  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView buttonShape4;

  /**
   * Typed as plain View, so any widget class under the divider ids passes bind without a cast
   * failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  /**
   * bind finds this under btn_facebook, not a name matching the field. ivGoogle, ivIdLogin,
   * ivNetworkCheck and ivPhone likewise come from btn_google, btn_id_login, btn_network_check and
   * btn_phone.
   */
  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final AppCompatImageView ivIdLogin;

  @NonNull
  public final AppCompatImageView ivNetworkCheck;

  @NonNull
  public final AppCompatImageView ivPhone;

  /**
   * bind reads this from the id btn_guest, while llMoreLogin and llTestMode come from
   * ll_more_login and ll_test_mode. All three are typed as plain View, so any view class is
   * accepted.
   */
  @NonNull
  public final View llGuest;

  @NonNull
  public final View llMoreLogin;

  @NonNull
  public final View llTestMode;

  /**
   * The tv fields map to tv_agreement, tv_customer_service, tv_last_login and tv_more, which are
   * the last four lookups in bind.
   */
  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvCustomerService;

  @NonNull
  public final AppCompatTextView tvLastLogin;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind calls it only
   * after every one of the forty-two lookups returned a view, which is what keeps the NonNull
   * annotations true.
   */
  private UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull AppCompatImageView imageBadge,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatImageView imageIcon1, @NonNull AppCompatImageView imageIcon2,
      @NonNull AppCompatImageView imageIcon3, @NonNull AppCompatImageView imageIcon4,
      @NonNull ShapeTextView textAction1, @NonNull AppCompatImageView imageIcon5,
      @NonNull ShapeTextView textAction2, @NonNull AppCompatImageView imageIcon6,
      @NonNull ShapeTextView textAction3, @NonNull AppCompatImageView imageIcon7,
      @NonNull AppCompatTextView textName, @NonNull StatusView statusView,
      @NonNull AppCompatTextView textBio, @NonNull TextView textLabel1, @NonNull TextView textLabel2,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView buttonShape1,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView buttonShape2,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView buttonShape3,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView buttonShape4,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull AppCompatImageView ivAgree, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivGoogle, @NonNull AppCompatImageView ivIdLogin, @NonNull AppCompatImageView ivNetworkCheck, @NonNull AppCompatImageView ivPhone, @NonNull View llGuest, @NonNull View llMoreLogin, @NonNull View llTestMode, @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvCustomerService, @NonNull AppCompatTextView tvLastLogin, @NonNull AppCompatTextView tvMore) {
    // The assignments run in a different order from the parameters, which has no effect: each
    // final field is assigned exactly once from the parameter of the same name.
    this.tvMore = tvMore;
    this.tvLastLogin = tvLastLogin;
    this.tvCustomerService = tvCustomerService;
    this.tvAgreement = tvAgreement;
    this.llTestMode = llTestMode;
    this.llMoreLogin = llMoreLogin;
    this.llGuest = llGuest;
    this.ivPhone = ivPhone;
    this.ivNetworkCheck = ivNetworkCheck;
    this.ivIdLogin = ivIdLogin;
    this.ivGoogle = ivGoogle;
    this.ivFacebook = ivFacebook;
    this.ivBackground = ivBackground;
    this.ivBack = ivBack;
    this.ivAgree = ivAgree;
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.textAction1 = textAction1;
    this.imageIcon5 = imageIcon5;
    this.textAction2 = textAction2;
    this.imageIcon6 = imageIcon6;
    this.textAction3 = textAction3;
    this.imageIcon7 = imageIcon7;
    this.textName = textName;
    this.statusView = statusView;
    this.textBio = textBio;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.buttonShape1 = buttonShape1;
    this.buttonShape2 = buttonShape2;
    this.buttonShape3 = buttonShape3;
    this.buttonShape4 = buttonShape4;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes from the XML have no parent to turn
    // them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The explicit
    // addView below runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Every step stores the id in id before searching, and every failure breaks out of this block.
    // The throw below therefore names the exact view missing. For example, if the first five views
    // exist but imageIcon2 does not, id holds R.id.imageIcon2, and the lookups for imageIcon3
    // onward never run.
    missingId: {
      id = R.id.imageAvatar;
      AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageBadge;
      AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.imageIcon1;
      AppCompatImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.imageIcon2;
      AppCompatImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.imageIcon3;
      AppCompatImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = R.id.imageIcon4;
      AppCompatImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = R.id.textAction1;
      // findChildViewById is generic, and the cast to the declared type happens at this
      // assignment. A view under textAction1 that is not this ShapeTextView class throws
      // ClassCastException instead of the missing-id error.
      ShapeTextView textAction1 = ViewBindings.findChildViewById(rootView, id);
      if (textAction1 == null) {
        break missingId;
      }

      id = R.id.imageIcon5;
      AppCompatImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon5 == null) {
        break missingId;
      }

      id = R.id.textAction2;
      ShapeTextView textAction2 = ViewBindings.findChildViewById(rootView, id);
      if (textAction2 == null) {
        break missingId;
      }

      id = R.id.imageIcon6;
      AppCompatImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon6 == null) {
        break missingId;
      }

      id = R.id.textAction3;
      ShapeTextView textAction3 = ViewBindings.findChildViewById(rootView, id);
      if (textAction3 == null) {
        break missingId;
      }

      id = R.id.imageIcon7;
      AppCompatImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon7 == null) {
        break missingId;
      }

      id = R.id.textName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textBio;
      AppCompatTextView textBio = ViewBindings.findChildViewById(rootView, id);
      if (textBio == null) {
        break missingId;
      }

      id = R.id.textLabel1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.textLabel2;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.buttonShape1;
      // This lookup uses the other ShapeTextView class, the one in com.common.ui.widget.my.shape.
      // The two classes are not interchangeable here.
      com.common.ui.widget.my.shape.ShapeTextView buttonShape1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShape1 == null) {
        break missingId;
      }

      id = R.id.buttonShape2;
      com.common.ui.widget.my.shape.ShapeTextView buttonShape2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShape2 == null) {
        break missingId;
      }

      id = R.id.buttonShape3;
      com.common.ui.widget.my.shape.ShapeTextView buttonShape3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShape3 == null) {
        break missingId;
      }

      id = R.id.buttonShape4;
      com.common.ui.widget.my.shape.ShapeTextView buttonShape4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShape4 == null) {
        break missingId;
      }

      id = R.id.divider1;
      // The divider lookups assign to View, so only a missing id, never the view's class, can fail
      // them.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // From here on, the lookups use snake_case ids while the fields keep camelCase names, so the
      // field name alone does not give the layout id.
      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
          break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
          break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
          break missingId;
      }

      // The id btn_facebook fills the field ivFacebook; the next four lookups follow the same btn
      // id to iv field pattern.
      id = R.id.btn_facebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
          break missingId;
      }

      id = R.id.btn_google;
      AppCompatImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
          break missingId;
      }

      id = R.id.btn_id_login;
      AppCompatImageView ivIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivIdLogin == null) {
          break missingId;
      }

      id = R.id.btn_network_check;
      AppCompatImageView ivNetworkCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkCheck == null) {
          break missingId;
      }

      id = R.id.btn_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
          break missingId;
      }

      id = R.id.btn_guest;
      // The id btn_guest is stored in the field llGuest, typed as plain View.
      View llGuest = ViewBindings.findChildViewById(rootView, id);
      if (llGuest == null) {
          break missingId;
      }

      id = R.id.ll_more_login;
      View llMoreLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMoreLogin == null) {
          break missingId;
      }

      id = R.id.ll_test_mode;
      View llTestMode = ViewBindings.findChildViewById(rootView, id);
      if (llTestMode == null) {
          break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
          break missingId;
      }

      id = R.id.tv_customer_service;
      AppCompatTextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
          break missingId;
      }

      id = R.id.tv_last_login;
      AppCompatTextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
          break missingId;
      }

      // tv_more is the final lookup. Only when it returns a view does control reach the return and
      // skip the throw.
      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
          break missingId;
      }

      // The root is cast to ConstraintLayout only after all forty-two children are found, so a
      // wrong root class surfaces last.
      return new UserProfileBinding((ConstraintLayout) rootView, imageAvatar, imageBadge,
          guidelineStart, guidelineEnd, imageIcon1, imageIcon2, imageIcon3, imageIcon4, textAction1,
          imageIcon5, textAction2, imageIcon6, textAction3, imageIcon7, textName, statusView,
          textBio, textLabel1, textLabel2, buttonShape1, buttonShape2, buttonShape3, buttonShape4,
          divider1, divider2, divider3, divider4, ivAgree, ivBack, ivBackground, ivFacebook, ivGoogle, ivIdLogin, ivNetworkCheck, ivPhone, llGuest, llMoreLogin, llTestMode, tvAgreement, tvCustomerService, tvLastLogin, tvMore);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a
    // package:type/entry name, so the message ends with the layout id, for example id/imageIcon2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
