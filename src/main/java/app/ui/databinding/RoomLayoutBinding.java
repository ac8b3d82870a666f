/*
 * Gives typed access to the views of the room_layout resource, so callers read fields instead of
 * repeating ID lookups. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind looks up each required view under the root in a fixed order
 * and, only when all are found, hands them to the private constructor, which stores them in final
 * fields. The first absent ID stops binding with a NullPointerException that names that ID.
 * getRoot then returns the root ConstraintLayout that holds all of these views.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;

import com.base.ui.shape.ShapeLinearLayout;
import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.widget.GiftFloatLayout;
import com.hoho.yy.im.video.videolayout.TRTCVideoLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomLayoutBinding implements ViewBinding {
  /**
   * bind casts the layout's root view to ConstraintLayout before storing it here, so the root of
   * room_layout must be a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant whose ID matches the field name, looked up once
   * in bind. All of them are final and set to non-null views before the constructor can run, so
   * callers can use them without null checks for the life of the binding.
   */
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ShapeConstraintLayout anchorLayout;

  @NonNull
  public final ConstraintLayout bigLayout;

  @NonNull
  public final ConstraintLayout containTopEnd;

  @NonNull
  public final ConstraintLayout layoutFive;

  /**
   * Declared with a class from another module. bind's assignment casts the found view to this
   * type, so if the layout puts a different class under this ID, binding throws ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  public final GiftFloatLayout giftLayout;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final AppCompatImageView ivFive;

  @NonNull
  public final AppCompatImageView ivSix;

  @NonNull
  public final ImageView ivSeven;

  @NonNull
  public final ImageView ivEight;

  @NonNull
  public final ImageView ivNine;

  @NonNull
  public final ImageView ivTen;

  @NonNull
  public final AppCompatImageView ivEleven;

  @NonNull
  public final AppCompatImageView ivTwelve;

  @NonNull
  public final AppCompatImageView ivMinimise;

  @NonNull
  public final ImageView ivRaisedHands;

  @NonNull
  public final ImageView ivThirteen;

  @NonNull
  public final AppCompatImageView ivVoiceOne;

  @NonNull
  public final AppCompatImageView ivVoiceTwo;

  @NonNull
  public final LinearLayoutCompat linearListBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ShapeTextView topView;

  @NonNull
  public final ShapeLinearLayout viewAll;

  @NonNull
  public final ShapeView viewAnchorStatus;

  @NonNull
  public final ShapeView viewAnchorVoice;

  @NonNull
  public final ShapeTextView viewHand;

  @NonNull
  public final ShapeTextView shapeTextOne;

  @NonNull
  public final ShapeTextView shapeTextTwo;

  @NonNull
  public final TextView viewLayoutHandThree;

  @NonNull
  public final TextView viewLayoutHandViewTwo;

  @NonNull
  public final ShapeTextView viewLive;

  @NonNull
  public final TextView viewSp;

  @NonNull
  public final TextView viewSpClose;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvFour;

  @NonNull
  public final AppCompatTextView tvFive;

  @NonNull
  public final ShapeTextView viewTitle;

  /**
   * Like giftLayout, both video fields depend on the layout declaring exactly this class under
   * their IDs, or the cast in bind fails.
   */
  @NonNull
  public final TRTCVideoLayout viewVideoFour;

  @NonNull
  public final TRTCVideoLayout viewVideoOne;

  /**
   * Private so that instances come only from bind, which calls this only after every lookup has
   * returned a view.
   */
  private RoomLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOne,
      @NonNull ImageView ivOne, @NonNull ConstraintLayout layoutOne, @NonNull TextView tvTwo,
      @NonNull ImageView ivTwo, @NonNull ConstraintLayout layoutTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutFour,
      @NonNull ShapeConstraintLayout anchorLayout, @NonNull ConstraintLayout bigLayout,
      @NonNull ConstraintLayout containTopEnd, @NonNull ConstraintLayout layoutFive,
      @NonNull GiftFloatLayout giftLayout, @NonNull ImageView ivThree, @NonNull ImageView ivFour,
      @NonNull AppCompatImageView ivFive, @NonNull AppCompatImageView ivSix,
      @NonNull ImageView ivSeven, @NonNull ImageView ivEight, @NonNull ImageView ivNine,
      @NonNull ImageView ivTen, @NonNull AppCompatImageView ivEleven,
      @NonNull AppCompatImageView ivTwelve, @NonNull AppCompatImageView ivMinimise,
      @NonNull ImageView ivRaisedHands, @NonNull ImageView ivThirteen,
      @NonNull AppCompatImageView ivVoiceOne, @NonNull AppCompatImageView ivVoiceTwo,
      @NonNull LinearLayoutCompat linearListBar, @NonNull RecyclerView recyclerList,
      @NonNull AppCompatTextView title, @NonNull ShapeTextView topView,
      @NonNull ShapeLinearLayout viewAll, @NonNull ShapeView viewAnchorStatus,
      @NonNull ShapeView viewAnchorVoice, @NonNull ShapeTextView viewHand,
      @NonNull ShapeTextView shapeTextOne, @NonNull ShapeTextView shapeTextTwo,
      @NonNull TextView viewLayoutHandThree, @NonNull TextView viewLayoutHandViewTwo,
      @NonNull ShapeTextView viewLive, @NonNull TextView viewSp, @NonNull TextView viewSpClose,
      @NonNull AppCompatTextView tvThree, @NonNull AppCompatTextView tvFour,
      @NonNull AppCompatTextView tvFive, @NonNull ShapeTextView viewTitle,
      @NonNull TRTCVideoLayout viewVideoFour, @NonNull TRTCVideoLayout viewVideoOne) {
    // Arguments are matched by position, and many share a type, such as the ImageView run ivThree
    // to ivTen. Swapping two same-typed arguments in bind's call would still compile but would
    // silently bind one field to another view.
    this.rootView = rootView;
    this.tvOne = tvOne;
    this.ivOne = ivOne;
    this.layoutOne = layoutOne;
    this.tvTwo = tvTwo;
    this.ivTwo = ivTwo;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.anchorLayout = anchorLayout;
    this.bigLayout = bigLayout;
    this.containTopEnd = containTopEnd;
    this.layoutFive = layoutFive;
    this.giftLayout = giftLayout;
    this.ivThree = ivThree;
    this.ivFour = ivFour;
    this.ivFive = ivFive;
    this.ivSix = ivSix;
    this.ivSeven = ivSeven;
    this.ivEight = ivEight;
    this.ivNine = ivNine;
    this.ivTen = ivTen;
    this.ivEleven = ivEleven;
    this.ivTwelve = ivTwelve;
    this.ivMinimise = ivMinimise;
    this.ivRaisedHands = ivRaisedHands;
    this.ivThirteen = ivThirteen;
    this.ivVoiceOne = ivVoiceOne;
    this.ivVoiceTwo = ivVoiceTwo;
    this.linearListBar = linearListBar;
    this.recyclerList = recyclerList;
    this.title = title;
    this.topView = topView;
    this.viewAll = viewAll;
    this.viewAnchorStatus = viewAnchorStatus;
    this.viewAnchorVoice = viewAnchorVoice;
    this.viewHand = viewHand;
    this.shapeTextOne = shapeTextOne;
    this.shapeTextTwo = shapeTextTwo;
    this.viewLayoutHandThree = viewLayoutHandThree;
    this.viewLayoutHandViewTwo = viewLayoutHandViewTwo;
    this.viewLive = viewLive;
    this.viewSp = viewSp;
    this.viewSpClose = viewSpClose;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvFive = tvFive;
    this.viewTitle = viewTitle;
    this.viewVideoFour = viewVideoFour;
    this.viewVideoOne = viewVideoOne;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_width
   * and layout_height on the XML root are not applied until the view is added somewhere.
   */
  @NonNull
  public static RoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build LayoutParams from the
    // XML root. Adding the view is left to the explicit addView below, and bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.room_layout, parent, false);
    // Passing true requires a non-null parent. With a null parent, the addView call would throw
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. That skips the constructor call and falls through to the error path after the block.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first in this
      // sequence is reported. For example, if both tvOne and ivOne are absent, the message names
      // tvOne.
      id = R.id.tvOne;
      // findChildViewById has a generic return type, so this assignment is an unchecked cast: a
      // view under this ID with an incompatible class throws ClassCastException here.
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layoutThree;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.anchorLayout;
      ShapeConstraintLayout anchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorLayout == null) {
        break missingId;
      }

      id = R.id.bigLayout;
      ConstraintLayout bigLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigLayout == null) {
        break missingId;
      }

      id = R.id.containTopEnd;
      ConstraintLayout containTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (containTopEnd == null) {
        break missingId;
      }

      id = R.id.layoutFive;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      // The checks for giftLayout and the later video layouts work the same way as the plain
      // views, so a layout that uses these IDs for other classes fails on the cast, not on the
      // null check.
      id = R.id.giftLayout;
      GiftFloatLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.ivThree;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.ivFour;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.ivFive;
      AppCompatImageView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.ivSix;
      AppCompatImageView ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = R.id.ivSeven;
      ImageView ivSeven = ViewBindings.findChildViewById(rootView, id);
      if (ivSeven == null) {
        break missingId;
      }

      id = R.id.ivEight;
      ImageView ivEight = ViewBindings.findChildViewById(rootView, id);
      if (ivEight == null) {
        break missingId;
      }

      id = R.id.ivNine;
      ImageView ivNine = ViewBindings.findChildViewById(rootView, id);
      if (ivNine == null) {
        break missingId;
      }

      id = R.id.ivTen;
      ImageView ivTen = ViewBindings.findChildViewById(rootView, id);
      if (ivTen == null) {
        break missingId;
      }

      id = R.id.ivEleven;
      AppCompatImageView ivEleven = ViewBindings.findChildViewById(rootView, id);
      if (ivEleven == null) {
        break missingId;
      }

      id = R.id.ivTwelve;
      AppCompatImageView ivTwelve = ViewBindings.findChildViewById(rootView, id);
      if (ivTwelve == null) {
        break missingId;
      }

      id = R.id.ivMinimise;
      AppCompatImageView ivMinimise = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimise == null) {
        break missingId;
      }

      id = R.id.ivRaisedHands;
      ImageView ivRaisedHands = ViewBindings.findChildViewById(rootView, id);
      if (ivRaisedHands == null) {
        break missingId;
      }

      id = R.id.ivThirteen;
      ImageView ivThirteen = ViewBindings.findChildViewById(rootView, id);
      if (ivThirteen == null) {
        break missingId;
      }

      id = R.id.ivVoiceOne;
      AppCompatImageView ivVoiceOne = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceOne == null) {
        break missingId;
      }

      id = R.id.ivVoiceTwo;
      AppCompatImageView ivVoiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTwo == null) {
        break missingId;
      }

      id = R.id.linearListBar;
      LinearLayoutCompat linearListBar = ViewBindings.findChildViewById(rootView, id);
      if (linearListBar == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here. Its adapter and layout manager are not set
      // anywhere in this class and must be attached by the caller.
      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      ShapeTextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewAll;
      ShapeLinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.viewAnchorStatus;
      ShapeView viewAnchorStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorStatus == null) {
        break missingId;
      }

      id = R.id.viewAnchorVoice;
      ShapeView viewAnchorVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorVoice == null) {
        break missingId;
      }

      id = R.id.viewHand;
      ShapeTextView viewHand = ViewBindings.findChildViewById(rootView, id);
      if (viewHand == null) {
        break missingId;
      }

      id = R.id.shapeTextOne;
      ShapeTextView shapeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextOne == null) {
        break missingId;
      }

      id = R.id.shapeTextTwo;
      ShapeTextView shapeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextTwo == null) {
        break missingId;
      }

      id = R.id.viewLayoutHandThree;
      TextView viewLayoutHandThree = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutHandThree == null) {
        break missingId;
      }

      id = R.id.viewLayoutHandViewTwo;
      TextView viewLayoutHandViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutHandViewTwo == null) {
        break missingId;
      }

      id = R.id.viewLive;
      ShapeTextView viewLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      id = R.id.viewSp;
      TextView viewSp = ViewBindings.findChildViewById(rootView, id);
      if (viewSp == null) {
        break missingId;
      }

      id = R.id.viewSpClose;
      TextView viewSpClose = ViewBindings.findChildViewById(rootView, id);
      if (viewSpClose == null) {
        break missingId;
      }

      id = R.id.tvThree;
      AppCompatTextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvFour;
      AppCompatTextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvFive;
      AppCompatTextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ShapeTextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The last two lookups are the video layouts. After both succeed, every field has a view and
      // construction cannot fail except on the root cast.
      id = R.id.viewVideoFour;
      TRTCVideoLayout viewVideoFour = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFour == null) {
        break missingId;
      }

      id = R.id.viewVideoOne;
      TRTCVideoLayout viewVideoOne = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoOne == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded, so a layout missing a
      // view reports that ID even if its root is also the wrong type.
      return new RoomLayoutBinding((ConstraintLayout) rootView, tvOne, ivOne, layoutOne, tvTwo,
          ivTwo, layoutTwo, layoutThree, layoutFour, anchorLayout, bigLayout, containTopEnd,
          layoutFive, giftLayout, ivThree, ivFour, ivFive, ivSix, ivSeven, ivEight, ivNine, ivTen,
          ivEleven, ivTwelve, ivMinimise, ivRaisedHands, ivThirteen, ivVoiceOne, ivVoiceTwo,
          linearListBar, recyclerList, title, topView, viewAll, viewAnchorStatus, viewAnchorVoice,
          viewHand, shapeTextOne, shapeTextTwo, viewLayoutHandThree, viewLayoutHandViewTwo,
          viewLive, viewSp, viewSpClose, tvThree, tvFour, tvFive, viewTitle, viewVideoFour,
          viewVideoOne);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, in package:type/entry
    // form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it reaches whoever called bind or inflate with no
    // checked-exception handling forced on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
