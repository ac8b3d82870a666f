/*
 * Binds the live_room_overlay layout, gathering eighteen child views under its ConstraintLayout
 * root. These are five ImageViews, three ConstraintLayout containers, an SVGA view and a
 * LiveRoomSvgView, two auto-scrolling texts, a video view, a guideline and four
 * AppCompatImageViews. The inflate methods build the tree from R.layout.live_room_overlay and hand
 * its root to bind. bind looks up every child by id and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it passes all eighteen views to the private
 * constructor.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.widget.AutoScrollTextView;
import com.hoho.base.ui.video2.LiveRoomVideoView;
import com.module.live.ui.widget.fullgift.LiveRoomSvgView;
import com.opensource.svgaplayer.SVGAImageView;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;

public final class LiveRoomOverlayBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * These containers are ConstraintLayouts found under the root, and the view under each id must
   * be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final LiveRoomSvgView svgView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AutoScrollTextView firstScrollText;

  @NonNull
  public final AutoScrollTextView secondScrollText;

  @NonNull
  public final LiveRoomVideoView videoView;

  /**
   * These four fields use underscore ids (iv_level_join, iv_level_mount, iv_live_join,
   * iv_mount_bg), unlike the overlay-prefixed ids of the others, and bind checks them last.
   */
  @NonNull
  public final AppCompatImageView ivLevelJoin;

  @NonNull
  public final AppCompatImageView ivLevelMount;

  @NonNull
  public final AppCompatImageView ivLiveJoin;

  @NonNull
  public final AppCompatImageView ivMountBg;

  /**
   * The order of assignments in the body does not matter, because the compiler requires each final
   * field to be assigned exactly once.
   */
  private LiveRoomOverlayBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ConstraintLayout firstContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ConstraintLayout thirdContainer,
      @NonNull SVGAImageView svgaImage, @NonNull LiveRoomSvgView svgView,
      @NonNull Guideline guideline, @NonNull AutoScrollTextView firstScrollText,
      @NonNull AutoScrollTextView secondScrollText, @NonNull LiveRoomVideoView videoView, @NonNull AppCompatImageView ivLevelJoin, @NonNull AppCompatImageView ivLevelMount, @NonNull AppCompatImageView ivLiveJoin, @NonNull AppCompatImageView ivMountBg) {
    this.ivMountBg = ivMountBg;
    this.ivLiveJoin = ivLiveJoin;
    this.ivLevelMount = ivLevelMount;
    this.ivLevelJoin = ivLevelJoin;
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.thirdContainer = thirdContainer;
    this.svgaImage = svgaImage;
    this.svgView = svgView;
    this.guideline = guideline;
    this.firstScrollText = firstScrollText;
    this.secondScrollText = secondScrollText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOverlayBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, which the caller adds to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverlayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, because the addView call below uses it
    // directly.
    View root = inflater.inflate(R.layout.live_room_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomOverlayBinding2 bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // The guideline is checked first and the four AppCompatImageView lookups last. With both
    // overlayGuideline and iv_mount_bg missing, the message names overlayGuideline.
    missingId: {
      id = R.id.overlayGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.overlayFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.overlaySecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.overlayThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.overlayFirstContainer;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.overlaySecondContainer;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.overlayFourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.overlayFifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.overlayThirdContainer;
      ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.overlaySvgaImage;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.overlaySvgView;
      LiveRoomSvgView svgView = ViewBindings.findChildViewById(rootView, id);
      if (svgView == null) {
        break missingId;
      }

      id = R.id.overlayFirstScrollText;
      AutoScrollTextView firstScrollText = ViewBindings.findChildViewById(rootView, id);
      if (firstScrollText == null) {
        break missingId;
      }

      id = R.id.overlaySecondScrollText;
      AutoScrollTextView secondScrollText = ViewBindings.findChildViewById(rootView, id);
      if (secondScrollText == null) {
        break missingId;
      }

      id = R.id.overlayVideoView;
      // The view under overlayVideoView must be a LiveRoomVideoView, or the assignment throws
      // ClassCastException instead of reaching the null check.
      LiveRoomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // These lookups follow the same pattern, so any failure still lands in the shared error path
      // below, with id set to the view that is missing.
      id = R.id.iv_level_join;
      AppCompatImageView ivLevelJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelJoin == null) {
          break missingId;
      }

      id = R.id.iv_level_mount;
      AppCompatImageView ivLevelMount = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelMount == null) {
          break missingId;
      }

      id = R.id.iv_live_join;
      AppCompatImageView ivLiveJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveJoin == null) {
          break missingId;
      }

      id = R.id.iv_mount_bg;
      AppCompatImageView ivMountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMountBg == null) {
          break missingId;
      }

      // Nineteen arguments in constructor order. The guideline is placed twelfth although it was
      // looked up first, and the five ImageView and three ConstraintLayout arguments can be
      // swapped without a compile error.
      return new LiveRoomOverlayBinding2((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, firstContainer, secondContainer, fourthImage, fifthImage, thirdContainer,
          svgaImage, svgView, guideline, firstScrollText, secondScrollText, videoView, ivLevelJoin, ivLevelMount, ivLiveJoin, ivMountBg);
    }
    // getResourceName turns id into its package:type/entry form, for example ending in
    // id/iv_mount_bg when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
