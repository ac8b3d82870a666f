/*
 * Binds the video_chat_item layout, a ConstraintLayout root holding an avatar, a video-call icon,
 * a toolbar container, a RecyclerView, four text views and a UserStatusView. inflate forwards to
 * inflateWithParent with no parent; inflateWithParent inflates detached, adds the root to the
 * parent only when asked, then calls bind. bind fetches the nine children in a fixed order and
 * returns a binding only when all are present, otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.base.ui.widget.UserStatusView;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views found at bind time; re-inflating needs a new binding.
 */
public final class VideoChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivVideoCall;

  @NonNull
  public final RelativeLayout rlVideoToolbarContainer;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVideoChat;

  @NonNull
  public final TextView tvVideoGift;

  @NonNull
  public final TextView tvVideoLike;

  @NonNull
  public final UserStatusView viewVideoOnline;

  private VideoChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivVideoCall,
      @NonNull RelativeLayout rlVideoToolbarContainer, @NonNull RecyclerView rvVideoList,
      @NonNull TextView tvNickname, @NonNull TextView tvVideoChat, @NonNull TextView tvVideoGift,
      @NonNull TextView tvVideoLike, @NonNull UserStatusView viewVideoOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVideoCall = ivVideoCall;
    this.rlVideoToolbarContainer = rlVideoToolbarContainer;
    this.rvVideoList = rvVideoList;
    this.tvNickname = tvNickname;
    this.tvVideoChat = tvVideoChat;
    this.tvVideoGift = tvVideoGift;
    this.tvVideoLike = tvVideoLike;
    this.viewVideoOnline = viewVideoOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes get no container to build params from,
    // and the view is left unattached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static VideoChatItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_chat_item, parent, false);
    // Attachment comes before bind, so a bind failure leaves the root already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      AppCompatImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.rl_video_toolbar_container;
      RelativeLayout rlVideoToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoToolbarContainer == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      // The RecyclerView is only located here; nothing in this binding sets its adapter or layout
      // manager.
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_video_chat;
      TextView tvVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChat == null) {
        break missingId;
      }

      id = R.id.tv_video_gift;
      TextView tvVideoGift = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoGift == null) {
        break missingId;
      }

      id = R.id.tv_video_like;
      TextView tvVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLike == null) {
        break missingId;
      }

      id = R.id.view_video_online;
      UserStatusView viewVideoOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoOnline == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new VideoChatItemBinding((ConstraintLayout) rootView, ivAvatar, ivVideoCall,
          rlVideoToolbarContainer, rvVideoList, tvNickname, tvVideoChat, tvVideoGift, tvVideoLike,
          viewVideoOnline);
    }
    // Reached only through a break; id then holds the failing lookup's id, for example
    // R.id.tv_video_gift when the first six lookups succeed and the seventh returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
