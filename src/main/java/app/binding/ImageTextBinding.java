/*
 * Binds the avatar ImageView and title TextView of the image_text_item_app_binding layout, whose
 * root must be a RelativeLayout. inflate creates the views without attaching them unless asked,
 * then passes the root to bind, which resolves both children by id in order and throws on the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView titleView;

  private ImageTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.image_text_item_app_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Lookups run avatar then title; the id variable tracks the current lookup so the
    // NullPointerException message reports the one that was missing.
    int id = R.id.avatar;
    ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (avatarView != null) {
      id = R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        return new ImageTextBinding((RelativeLayout) rootView, avatarView, titleView);
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
