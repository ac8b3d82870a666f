/*
 * Binds the live_room layout: sixteen views under a ConstraintLayout root, made up of images, text
 * views, a RecyclerView, a nested ConstraintLayout and several custom widgets. inflate creates the
 * view tree and passes its root to bind. bind looks up each view by id in field order and
 * constructs the binding only when every lookup succeeds. The first lookup that comes back empty
 * stops the chain, so later views are never checked, and the resulting NullPointerException names
 * that view's id. The root must be a ConstraintLayout for the final cast to succeed.
 */
package app.ui.databinding;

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
import com.hoho.base.ui.video.TXVideoBaseView;
import com.hoho.base.ui.widget.DitherView;
import com.hoho.base.ui.widget.GiftFloatLayout;
import com.hoho.base.ui.widget.LockChargeView;
import com.hoho.base.ui.widget.UserAvatarStatus;
import com.hoho.base.ui.widget.VideoProgressView;

import com.jalvedex.R;

public final class LiveRoomBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarStatus avatarStatus;

  @NonNull
  public final GiftFloatLayout giftLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final VideoProgressView progressView;

  @NonNull
  public final LockChargeView chargeView;

  @NonNull
  public final TXVideoBaseView videoView;

  /**
   * Found by id below the root, so it is a nested layout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSvgaImageView svgaImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DitherView ditherView;

  /**
   * Private, so instances come only from bind, which checks each argument for null first.
   */
  private LiveRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarStatus avatarStatus, @NonNull GiftFloatLayout giftLayout,
      @NonNull ImageView coverImage, @NonNull ImageView backgroundImage,
      @NonNull VideoProgressView progressView, @NonNull LockChargeView chargeView,
      @NonNull TXVideoBaseView videoView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppSvgaImageView svgaImage,
      @NonNull TextView labelText, @NonNull TextView nameText, @NonNull TextView countText,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull DitherView ditherView) {
    this.rootView = rootView;
    this.avatarStatus = avatarStatus;
    this.giftLayout = giftLayout;
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.progressView = progressView;
    this.chargeView = chargeView;
    this.videoView = videoView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.svgaImage = svgaImage;
    this.labelText = labelText;
    this.nameText = nameText;
    this.countText = countText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.ditherView = ditherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. The caller then adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters for that parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.live_room, parent, false);
    // Attaching after inflation needs a non-null parent. A null parent with true throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup so that, on a break, it still holds the failing id for
    // the message below.
    missingId: {
      id = R.id.live_room_avatar_status;
      // A view with the right id but another class throws ClassCastException here, not the
      // NullPointerException below.
      UserAvatarStatus avatarStatus =
          (UserAvatarStatus) ViewBindings.findChildViewById(rootView, id);
      if (avatarStatus == null) {
        break missingId;
      }

      id = R.id.live_room_gift_layout;
      GiftFloatLayout giftLayout = (GiftFloatLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.live_room_cover_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.live_room_background_image;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.live_room_progress_view;
      VideoProgressView progressView =
          (VideoProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.live_room_charge_view;
      LockChargeView chargeView = (LockChargeView) ViewBindings.findChildViewById(rootView, id);
      if (chargeView == null) {
        break missingId;
      }

      id = R.id.live_room_video_view;
      TXVideoBaseView videoView = (TXVideoBaseView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root cannot satisfy this lookup even
      // though it is also a ConstraintLayout.
      id = R.id.live_room_content_layout;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.live_room_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.live_room_svga_image;
      AppSvgaImageView svgaImage =
          (AppSvgaImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.live_room_label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.live_room_name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.live_room_count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.live_room_time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.live_room_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.live_room_dither_view;
      DitherView ditherView = (DitherView) ViewBindings.findChildViewById(rootView, id);
      if (ditherView == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The cast root and the found views are passed in the
      // constructor's parameter order, which must line up with the fields.
      return new LiveRoomBinding((ConstraintLayout) rootView, avatarStatus, giftLayout, coverImage,
          backgroundImage, progressView, chargeView, videoView, contentLayout, recyclerView,
          svgaImage, labelText, nameText, countText, timeText, titleText, ditherView);
    }
    // Only reached via a break. getResourceName gives the full resource name of the id, in
    // package:type/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
