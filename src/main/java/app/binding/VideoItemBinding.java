/*
 * Collects five views of the video_item layout: a FrameLayout container, a SquareImageView cover,
 * a ProgressBar, a TXCloudVideoView and a duration TextView. inflate places the layout's contents
 * straight into the required parent and binds the parent itself, so getRoot returns the caller's
 * ViewGroup. bind looks up the children by id in a fixed order and throws on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvedex.R;
import com.hoho.yy.im.video.videolayout.SquareImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SquareImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final TextView durationText;

  private VideoItemBinding(@NonNull View rootView, @NonNull FrameLayout container,
      @NonNull SquareImageView coverImage, @NonNull ProgressBar progressBar,
      @NonNull TXCloudVideoView videoView, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.container = container;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches to parent, so the layout's views become children of
    // parent and bind then searches under parent.
    inflater.inflate(R.layout.video_item, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the NullPointerException names the first missing id;
    // views after that one are not searched for. Like SynthesizedImageBinding, the root is kept as
    // a plain View and never cast, so any parent type is accepted.
    int id = R.id.container;
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = R.id.cover_image;
      SquareImageView coverImage = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage != null) {
        id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          id = R.id.video_view;
          TXCloudVideoView videoView = (TXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
          if (videoView != null) {
            id = R.id.duration_text;
            TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationText != null) {
              return new VideoItemBinding(rootView, container, coverImage, progressBar, videoView,
                  durationText);
            }
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
