/*
 * Binds the image_state layout by inflating it straight into a caller-supplied parent instead of
 * giving it its own root. inflateInto adds the layout's views to that parent and then binds the
 * parent, so getRoot returns the parent and the single image is found among its children.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class ImageStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  private ImageStateBinding(@NonNull View rootView, @NonNull ImageView stateLoadImage) {
    this.rootView = rootView;
    this.image = stateLoadImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageStateBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent. The parent, not the inflated view,
    // becomes the root passed to bind.
    inflater.inflate(R.layout.image_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.state_load_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImageStateBinding(rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
