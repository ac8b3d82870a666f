/*
 * Wraps the views of the float_window layout in typed, non-null fields so callers skip repeated
 * lookups. inflate builds the view tree and hands its root to bind, which resolves five required
 * children by id in a fixed order and fails on the first absent one. Each field is final, so a
 * binding keeps the views it found at construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ui.manager.window.FloatWindowLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TXCloudVideoView player;

  @NonNull
  public final TextView title;

  @NonNull
  public final FloatWindowLayout windowLayout;

  /**
   * Parameters take windowLayout before title, unlike the field order, so bind must pass its
   * arguments in this order.
   */
  private FloatWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageButton button, @NonNull TXCloudVideoView player,
      @NonNull FloatWindowLayout windowLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.player = player;
    this.title = title;
    this.windowLayout = windowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build LayoutParams
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the inflated root rather than
    // the parent, and the parent only supplies LayoutParams; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.float_window, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, and parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several views are missing, the order here decides which one is reported; for example,
    // with float_image present and float_button absent, id holds float_button when the block is
    // left.
    missingId: {
      id = R.id.float_image;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.float_button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.float_player;
      TXCloudVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.float_window_layout;
      FloatWindowLayout windowLayout = ViewBindings.findChildViewById(rootView, id);
      if (windowLayout == null) {
        break missingId;
      }

      id = R.id.float_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all five lookups
      // succeed.
      return new FloatWindowBinding((FrameLayout) rootView, image, button, player, windowLayout,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout entry and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
