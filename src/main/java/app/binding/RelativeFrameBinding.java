/*
 * Binds a RelativeLayout that must contain a TextView with id title_text and a FrameLayout with id
 * holder_frame. bind looks them up in that order and throws on the first one absent, naming it.
 * inflate creates the layout detached, adds it to the parent on request, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id title_text.
   */
  @NonNull
  public final TextView nameView;

  /**
   * Found under the id holder_frame.
   */
  @NonNull
  public final FrameLayout containerLayout;

  private RelativeFrameBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeFrameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // id tracks the lookup in progress. For example, when title_text is present but holder_frame
      // is not, the break leaves id equal to R.id.holder_frame.
      id = R.id.title_text;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.holder_frame;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Both children exist at this point; the root cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new RelativeFrameBinding((RelativeLayout) rootView, nameView, containerLayout);
    }
    // The message carries the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RelativeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent, since attach is false; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.relative_frame_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
