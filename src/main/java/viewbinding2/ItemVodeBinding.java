/*
 * Binds the item_vode layout, which has a ConstraintLayout root holding a TXCloudVideoView and a
 * TextView. inflate creates the tree and calls bind on its root. bind finds both children by id
 * and keeps them with the root in final fields. When a child is absent, bind throws a
 * NullPointerException naming the missing id.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tuktak.client.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView itemVideoPlay;

  @NonNull
  public final TextView tvVode;

  private ItemVodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView itemVideoPlay, @NonNull TextView tvVode) {
    this.rootView = rootView;
    this.itemVideoPlay = itemVideoPlay;
    this.tvVode = tvVode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and bound; attaching is
    // a separate opt-in step and fails on a null parent.
    View root = inflater.inflate(R.layout.item_vode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The video view is checked before tv_vode, so if both are missing the error names
      // ItemVideoPlay.
      id = R.id.ItemVideoPlay;
      TXCloudVideoView itemVideoPlay = (TXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
      if (itemVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_vode;
      TextView tvVode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVode == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemVodeBinding((ConstraintLayout) rootView, itemVideoPlay, tvVode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
