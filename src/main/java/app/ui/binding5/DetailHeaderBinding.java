/*
 * Wraps the live_user_card layout, whose root is a ConstraintLayout, and exposes its many child
 * views as typed public final fields. inflate creates the tree and bind fills every field by
 * looking up an id under the root, in one long fixed sequence. The first lookup that finds nothing
 * ends the sequence, and the id it was searching for is reported in a NullPointerException. When
 * all lookups succeed, the values go positionally into the private constructor. Several fields
 * carry names that do not match the layout id they are read from, so the id in bind is the
 * reliable guide to which view a field holds.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.widget.CenterTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.ui.widget.BadgeView;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class DetailHeaderBinding implements ViewBinding {
  /**
   * The object handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Declared as ShapeImageView although named imageView, so the view under R.id.imageView must be
   * a ShapeImageView or a subclass of it.
   */
  @NonNull
  public final ShapeImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Filled from R.id.svgaImageView and must be an AppSvgaImageView; a plain ImageView under that
   * id fails the cast in bind.
   */
  @NonNull
  public final AppSvgaImageView svgaImageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Read from R.id.tv_cancel_block, and that view must be a ShapeConstraintLayout.
   */
  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout;

  /**
   * A child found by R.id.constraintLayout, a separate view from rootView even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final TextView textView4;

  /**
   * Must be a CenterTextView. A plain TextView under R.id.centerTextView fails the cast in bind
   * even though textView and the other TextView fields accept any TextView.
   */
  @NonNull
  public final CenterTextView centerTextView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final ShapeTextView shapeTextView2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ShapeTextView shapeTextView3;

  @NonNull
  public final ImageView imageView3;

  /**
   * This field and view2 through view7 are typed as plain View, so bind checks only that a view
   * with each id exists, never its class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Read from R.id.action_button and typed as ShapeTextView.
   */
  @NonNull
  public final ShapeTextView actionButton;

  /**
   * Read from R.id.tv_personal_center and must be an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Read from R.id.tv_remove_seat.
   */
  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final AppCompatTextView centerText;

  /**
   * Read from R.id.tv_mute and typed as plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View dividerFifth;

  /**
   * Read from R.id.tv_report and typed as plain View.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerSeventh;

  @NonNull
  public final View dividerSixth;

  @NonNull
  public final View dividerThird;

  /**
   * Read from R.id.tv_set_admin.
   */
  @NonNull
  public final AppCompatTextView fifteenthText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Read from R.id.iv_svga and typed as AppCompatImageView, unlike svgaImageView above, which
   * needs the AppSvgaImageView class.
   */
  @NonNull
  public final AppCompatImageView ivSvga;

  /**
   * Read from R.id.tv_lock_seat.
   */
  @NonNull
  public final AppCompatTextView lockText;

  /**
   * Read from R.id.main_layout and typed as plain View; seatLayout below is handled the same way
   * with R.id.seat_layout.
   */
  @NonNull
  public final View mainLayout;

  /**
   * Read from R.id.tv_mute_seat, whereas dividerFifth holds R.id.tv_mute; the two ids are distinct
   * lookups.
   */
  @NonNull
  public final AppCompatTextView muteText;

  /**
   * Read from R.id.tv_kick, while tenthText below holds R.id.tv_kick_out.
   */
  @NonNull
  public final AppCompatTextView ninthText;

  @NonNull
  public final View seatLayout;

  @NonNull
  public final AppCompatTextView seatText;

  @NonNull
  public final ShapeTextView shapeTextFirst;

  /**
   * Read from R.id.iv_more and typed as plain View.
   */
  @NonNull
  public final View shapeTextFourth;

  /**
   * Read from R.id.tv_chat and typed as plain View.
   */
  @NonNull
  public final View shapeTextSecond;

  /**
   * Read from R.id.tv_follow and must be a ShapeTextView.
   */
  @NonNull
  public final ShapeTextView shapeTextThird;

  @NonNull
  public final AppCompatTextView tenthText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView thirteenthText;

  @NonNull
  public final AppCompatImageView trailingImage;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Every parameter is positional, and many share a type: dozens of TextView, AppCompatTextView
   * and View arguments sit side by side. The argument list in bind must follow this exact order,
   * because two swapped arguments of the same type still compile but bind the wrong views.
   */
  private DetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull BadgeView badgeView, @NonNull ImageButton imageButton,
      @NonNull ShapeImageView imageView, @NonNull ImageView imageView2, @NonNull AppSvgaImageView svgaImageView,
      @NonNull LinearLayout linearLayout, @NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textView3, @NonNull ShapeTextView shapeTextView, @NonNull TextView textView4,
      @NonNull CenterTextView centerTextView, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull ShapeTextView shapeTextView2, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull ShapeTextView shapeTextView3, @NonNull ImageView imageView3, @NonNull View view, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull ShapeTextView actionButton, @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView bottomText, @NonNull AppCompatTextView centerText, @NonNull View dividerFifth, @NonNull View dividerFirst, @NonNull View dividerSecond, @NonNull View dividerSeventh, @NonNull View dividerSixth, @NonNull View dividerThird, @NonNull AppCompatTextView fifteenthText, @NonNull AppCompatTextView fourthText, @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView ivSvga, @NonNull AppCompatTextView lockText, @NonNull View mainLayout, @NonNull AppCompatTextView muteText, @NonNull AppCompatTextView ninthText, @NonNull View seatLayout, @NonNull AppCompatTextView seatText, @NonNull ShapeTextView shapeTextFirst, @NonNull View shapeTextFourth, @NonNull View shapeTextSecond, @NonNull ShapeTextView shapeTextThird, @NonNull AppCompatTextView tenthText, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView thirteenthText, @NonNull AppCompatImageView trailingImage, @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvName) {
    // Assignments run in a different order from the parameters, which has no effect: each final
    // field is set exactly once, and nothing reads a field during construction.
    this.tvName = tvName;
    this.tvId = tvId;
    this.trailingImage = trailingImage;
    this.thirteenthText = thirteenthText;
    this.thirdText = thirdText;
    this.tenthText = tenthText;
    this.shapeTextThird = shapeTextThird;
    this.shapeTextSecond = shapeTextSecond;
    this.shapeTextFourth = shapeTextFourth;
    this.shapeTextFirst = shapeTextFirst;
    this.seatText = seatText;
    this.seatLayout = seatLayout;
    this.ninthText = ninthText;
    this.muteText = muteText;
    this.mainLayout = mainLayout;
    this.lockText = lockText;
    this.ivSvga = ivSvga;
    this.iconImage = iconImage;
    this.fourthText = fourthText;
    this.fifteenthText = fifteenthText;
    this.dividerThird = dividerThird;
    this.dividerSixth = dividerSixth;
    this.dividerSeventh = dividerSeventh;
    this.dividerSecond = dividerSecond;
    this.dividerFirst = dividerFirst;
    this.dividerFifth = dividerFifth;
    this.centerText = centerText;
    this.bottomText = bottomText;
    this.avatarImage = avatarImage;
    this.actionButton = actionButton;
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.badgeView = badgeView;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.svgaImageView = svgaImageView;
    this.linearLayout = linearLayout;
    this.shapeConstraintLayout = shapeConstraintLayout;
    this.constraintLayout = constraintLayout;
    this.textView3 = textView3;
    this.shapeTextView = shapeTextView;
    this.textView4 = textView4;
    this.centerTextView = centerTextView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.shapeTextView2 = shapeTextView2;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.shapeTextView3 = shapeTextView3;
    this.imageView3 = imageView3;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since bind; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the root are not applied until some later parent assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated unattached, and when
    // attachToParent is true it is added by hand below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.live_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout change that drops or retypes a required view
    // surfaces here as an exception rather than later as a null field.
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in this order. When several views are missing, only the first one in this
    // sequence is reported, so reordering changes the message but not whether bind succeeds.
    missingId: {
      id = R.id.textView;
      // findChildViewById searches below rootView, not rootView itself. Because it is generic, a
      // view of the wrong class under an id throws ClassCastException at the assignment instead of
      // returning null.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.badgeView;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      AppSvgaImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_block;
      // The id is tv_cancel_block, but the required type is ShapeConstraintLayout.
      ShapeConstraintLayout shapeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.centerTextView;
      CenterTextView centerTextView = ViewBindings.findChildViewById(rootView, id);
      if (centerTextView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.shapeTextView2;
      ShapeTextView shapeTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.shapeTextView3;
      ShapeTextView shapeTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView3 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.view;
      // Plain View lookups such as this one and the six after it cannot fail on type, only on
      // absence.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
          break missingId;
      }

      id = R.id.tv_personal_center;
      // The id here is tv_personal_center, but the value is stored as avatarImage and must be an
      // AppCompatImageView.
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
          break missingId;
      }

      id = R.id.tv_remove_seat;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
          break missingId;
      }

      id = R.id.center_text;
      AppCompatTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
          break missingId;
      }

      id = R.id.tv_mute;
      // The lookup for R.id.tv_mute fills dividerFifth, and R.id.tv_report below fills
      // dividerFirst; the divider_* ids further down fill the remaining divider fields.
      View dividerFifth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFifth == null) {
          break missingId;
      }

      id = R.id.tv_report;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
          break missingId;
      }

      id = R.id.divider_second;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
          break missingId;
      }

      id = R.id.divider_seventh;
      View dividerSeventh = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeventh == null) {
          break missingId;
      }

      id = R.id.divider_sixth;
      View dividerSixth = ViewBindings.findChildViewById(rootView, id);
      if (dividerSixth == null) {
          break missingId;
      }

      id = R.id.divider_third;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
          break missingId;
      }

      id = R.id.tv_set_admin;
      AppCompatTextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
          break missingId;
      }

      id = R.id.fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
          break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
          break missingId;
      }

      id = R.id.iv_svga;
      AppCompatImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
          break missingId;
      }

      id = R.id.tv_lock_seat;
      AppCompatTextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
          break missingId;
      }

      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
          break missingId;
      }

      id = R.id.tv_mute_seat;
      AppCompatTextView muteText = ViewBindings.findChildViewById(rootView, id);
      if (muteText == null) {
          break missingId;
      }

      id = R.id.tv_kick;
      AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
          break missingId;
      }

      id = R.id.seat_layout;
      View seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
          break missingId;
      }

      id = R.id.seat_text;
      AppCompatTextView seatText = ViewBindings.findChildViewById(rootView, id);
      if (seatText == null) {
          break missingId;
      }

      id = R.id.shape_text_first;
      ShapeTextView shapeTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextFirst == null) {
          break missingId;
      }

      id = R.id.iv_more;
      // R.id.iv_more and R.id.tv_chat feed shapeTextFourth and shapeTextSecond as plain View, so
      // neither needs to be a ShapeTextView, unlike shapeTextFirst and shapeTextThird.
      View shapeTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextFourth == null) {
          break missingId;
      }

      id = R.id.tv_chat;
      View shapeTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextSecond == null) {
          break missingId;
      }

      id = R.id.tv_follow;
      ShapeTextView shapeTextThird = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextThird == null) {
          break missingId;
      }

      id = R.id.tv_kick_out;
      AppCompatTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
          break missingId;
      }

      id = R.id.third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
          break missingId;
      }

      id = R.id.thirteenth_text;
      AppCompatTextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
          break missingId;
      }

      id = R.id.trailing_image;
      AppCompatImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
          break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
          break missingId;
      }

      id = R.id.tv_name;
      // Last lookup; reaching the return below means every required id was found with a compatible
      // type.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
          break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException after
      // all lookups passed. The argument order mirrors the constructor's parameter list one to
      // one.
      return new DetailHeaderBinding((ConstraintLayout) rootView, textView, textView2, badgeView, imageButton, imageView, imageView2, svgaImageView, linearLayout,
          shapeConstraintLayout, constraintLayout, textView3, shapeTextView, textView4, centerTextView, textView5, textView6, textView7, textView8, textView9, textView10, shapeTextView2, textView11, textView12, textView13, textView14, textView15, textView16, shapeTextView3, imageView3, view,
          view2, view3, view4, view5, view6, view7, actionButton, avatarImage, bottomText, centerText, dividerFifth, dividerFirst, dividerSecond, dividerSeventh, dividerSixth, dividerThird, fifteenthText, fourthText, iconImage, ivSvga, lockText, mainLayout, muteText, ninthText, seatLayout, seatText, shapeTextFirst, shapeTextFourth, shapeTextSecond, shapeTextThird, tenthText, thirdText, thirteenthText, trailingImage, tvId, tvName);
    }
    // id still holds the value from the lookup that failed, so the resource name in the message
    // points at exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
