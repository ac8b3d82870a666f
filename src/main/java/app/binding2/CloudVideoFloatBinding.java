/*
 * Holds typed references to the four views of the cloud_video_float layout under its FrameLayout
 * root: a TXCloudVideoView, a circular avatar, a FloatWindowLayout and an image view. The inflate
 * overloads build the tree and pass it to bind, which looks the children up in a fixed order and
 * builds the binding only when all four exist. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the tree it was made from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.common.ui.manager.window.FloatWindowLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.appcompat.widget.AppCompatImageView;

public final class CloudVideoFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final FloatWindowLayout floatLayout;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final AppCompatImageView VoiceFloatImage;

  private CloudVideoFloatBinding(@NonNull FrameLayout rootView,
      @NonNull TXCloudVideoView videoView, @NonNull CircleImageView avatarView,
      @NonNull FloatWindowLayout floatLayout, @NonNull AppCompatImageView VoiceFloatImage) {
    // Assignment order does not matter, but the constructor's parameter order (video, avatar,
    // float layout, image) must match the arguments bind passes.
    this.VoiceFloatImage = VoiceFloatImage;
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.floatLayout = floatLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // attach, if asked for, happens only through addView, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.cloud_video_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoFloatBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // Each step sets id before its lookup, so after a break the code below the block knows which
    // view was missing; if several are missing, only the first in this order (video, avatar, float
    // layout, voice image) is reported.
    missingId: {
      id = R.id.float_video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.float_layout;
      FloatWindowLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.voice_float_image;
      AppCompatImageView VoiceFloatImage = ViewBindings.findChildViewById(rootView, id);
      if (VoiceFloatImage == null) {
          break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new CloudVideoFloatBinding((FrameLayout) rootView, videoView, avatarView, floatLayout, VoiceFloatImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
