/*
 * Binds the video_cover_item layout, a ConstraintLayout holding six image views and one play-count
 * text. inflate builds the tree, and bind resolves seven required children in a fixed order before
 * constructing the binding. Any absent child stops the lookups and throws with that child's
 * resource name, so a returned binding never has null fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.R;

public final class VideoCoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field maps to one layout ID by its position in the constructor, e.g.
   * lockBackground to iv_lock_bg and videoPlayCount to tv_video_play_count. Reordering same-typed
   * constructor parameters without matching the call in bind would compile but swap views.
   */
  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView lockBackground;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final AppCompatImageView videoCover;

  @NonNull
  public final AppCompatImageView videoPlay;

  @NonNull
  public final ImageView vipIcon;

  /**
   * The layout's tv_video_play_count must be this com.base ShapeTextView class, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeTextView videoPlayCount;

  private VideoCoverItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivLockBg, @NonNull AppCompatImageView ivUserAvatar,
      @NonNull AppCompatImageView ivVideoCover, @NonNull AppCompatImageView ivVideoPlay,
      @NonNull ImageView ivVip, @NonNull ShapeTextView tvVideoPlayCount) {
    this.rootView = rootView;
    this.lockIcon = ivLock;
    this.lockBackground = ivLockBg;
    this.userAvatar = ivUserAvatar;
    this.videoCover = ivVideoCover;
    this.videoPlay = ivVideoPlay;
    this.vipIcon = ivVip;
    this.videoPlayCount = tvVideoPlayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root rather than parent, which is
    // what bind needs for its root cast. Attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.video_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCoverItemBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in order. If iv_lock, iv_lock_bg and iv_user_avatar are found but
    // iv_video_cover is missing, the break leaves id equal to R.id.iv_video_cover and the later
    // lookups never run.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_lock_bg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_video_play_count;
      ShapeTextView tvVideoPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayCount == null) {
        break missingId;
      }

      return new VideoCoverItemBinding((ConstraintLayout) rootView, ivLock, ivLockBg, ivUserAvatar,
          ivVideoCover, ivVideoPlay, ivVip, tvVideoPlayCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
