/*
 * Binds the video_call layout, whose root must be a ConstraintLayout, to sixteen typed child
 * references. inflate loads the layout detached, optionally adds it to a parent, and passes the
 * root to bind. bind resolves the children by ID in field order. The first ID it does not find
 * ends the lookups and is reported in a NullPointerException. Once all are found, the private
 * constructor stores them in final fields, and getRoot hands back the root for the host to attach.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.anim.view.AppSvgaImageView;
import com.jalvedex.R;
import com.hoho.base.ui.video.TXVideoBaseView;
import com.hoho.base.ui.widget.DitherView;
import com.hoho.base.ui.widget.GiftFloatLayout;
import com.hoho.base.ui.widget.LockChargeView;
import com.hoho.base.ui.widget.UserAvatarStatus;
import com.hoho.base.ui.widget.VideoProgressView;

public final class VideoCallBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarStatus avatarStatus;

  @NonNull
  public final GiftFloatLayout giftLayout;

  @NonNull
  public final ImageView ivCountries;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final VideoProgressView ivVideoCall;

  @NonNull
  public final LockChargeView lockView;

  @NonNull
  public final TXVideoBaseView txVideoBaseView;

  /**
   * A nested ConstraintLayout found by ID. It is separate from the root ConstraintLayout returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout rlVideoUserInfo;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final AppSvgaImageView svgaVideoLike;

  @NonNull
  public final TextView tvCountries;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVideoChat;

  @NonNull
  public final TextView tvVideoGift;

  @NonNull
  public final TextView tvVideoLike;

  @NonNull
  public final DitherView viewDither;

  /**
   * Takes seventeen parameters in field order, and only bind calls it. Several share a type: five
   * TextViews, two ImageViews and two ConstraintLayouts. Swapping two of these arguments therefore
   * compiles without error but binds the wrong views.
   */
  private VideoCallBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull UserAvatarStatus avatarStatus,
      @NonNull GiftFloatLayout giftLayout,
      @NonNull ImageView ivCountries,
      @NonNull ImageView ivReport,
      @NonNull VideoProgressView ivVideoCall,
      @NonNull LockChargeView lockView,
      @NonNull TXVideoBaseView txVideoBaseView,
      @NonNull ConstraintLayout rlVideoUserInfo,
      @NonNull RecyclerView rvVideoList,
      @NonNull AppSvgaImageView svgaVideoLike,
      @NonNull TextView tvCountries,
      @NonNull TextView tvNickname,
      @NonNull TextView tvVideoChat,
      @NonNull TextView tvVideoGift,
      @NonNull TextView tvVideoLike,
      @NonNull DitherView viewDither
      ) {
    this.rootView = rootView;
    this.avatarStatus = avatarStatus;
    this.giftLayout = giftLayout;
    this.ivCountries = ivCountries;
    this.ivReport = ivReport;
    this.ivVideoCall = ivVideoCall;
    this.lockView = lockView;
    this.txVideoBaseView = txVideoBaseView;
    this.rlVideoUserInfo = rlVideoUserInfo;
    this.rvVideoList = rvVideoList;
    this.svgaVideoLike = svgaVideoLike;
    this.tvCountries = tvCountries;
    this.tvNickname = tvNickname;
    this.tvVideoChat = tvVideoChat;
    this.tvVideoGift = tvVideoGift;
    this.tvVideoLike = tvVideoLike;
    this.viewDither = viewDither;
  }

  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, and the throw converts it to a name. For example, a
    // layout lacking lockView reports lockView after the five lookups before it have succeeded.
    int id;
    missingId: {
      id = R.id.avatarStatus;
      // findChildViewById is generic, so the cast to the declared type happens on assignment. A
      // view with this ID but another class throws ClassCastException here, not the missing-ID
      // message.
      UserAvatarStatus avatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (avatarStatus == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      GiftFloatLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.ivCountries;
      ImageView ivCountries = ViewBindings.findChildViewById(rootView, id);
      if (ivCountries == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      VideoProgressView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.lockView;
      LockChargeView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.txVideoBaseView;
      // Lookups continue in declaration order. A failure here means the seven views above were
      // found, but none is kept.
      TXVideoBaseView txVideoBaseView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoBaseView == null) {
        break missingId;
      }

      id = R.id.rlVideoUserInfo;
      ConstraintLayout rlVideoUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoUserInfo == null) {
        break missingId;
      }

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.svgaVideoLike;
      AppSvgaImageView svgaVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (svgaVideoLike == null) {
        break missingId;
      }

      id = R.id.tvCountries;
      TextView tvCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvCountries == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvVideoChat;
      TextView tvVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChat == null) {
        break missingId;
      }

      id = R.id.tvVideoGift;
      TextView tvVideoGift = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoGift == null) {
        break missingId;
      }

      id = R.id.tvVideoLike;
      TextView tvVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLike == null) {
        break missingId;
      }

      id = R.id.viewDither;
      DitherView viewDither = ViewBindings.findChildViewById(rootView, id);
      if (viewDither == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws.
      return new VideoCallBinding((ConstraintLayout) rootView, avatarStatus, giftLayout, ivCountries, ivReport, ivVideoCall, lockView, txVideoBaseView, rlVideoUserInfo, rvVideoList, svgaVideoLike, tvCountries, tvNickname, tvVideoChat, tvVideoGift, tvVideoLike, viewDither);
    }
    // Reached only by a break, so id always holds one of the sixteen IDs assigned in the block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params come from it while the root
    // stays detached. Attaching afterwards with addView keeps bind working on the layout's own
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, the view a host adds to its hierarchy.
    return rootView;
  }
}
