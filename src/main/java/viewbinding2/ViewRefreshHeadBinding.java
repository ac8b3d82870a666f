/*
 * Binds the view_refresh_head layout: a FrameLayout root holding a single required ImageView.
 * inflate builds the tree and passes its root to bind. bind finds the image by id and keeps it
 * with the root. If the image is missing, bind throws a NullPointerException naming its resource.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tuktak.client.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRefreshHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private ViewRefreshHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned and bound; it is attached only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ViewRefreshHeadBinding((FrameLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
