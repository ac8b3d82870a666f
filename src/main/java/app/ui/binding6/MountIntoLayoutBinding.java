/*
 * Wraps the mount_into_layout layout, whose root is a MountIntoLayout. bind only checks for null
 * and casts, so mountLayout and getRoot always give the same view. Both inflate overloads end in
 * bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.MountIntoLayout;

import res.R;

public final class MountIntoLayoutBinding implements ViewBinding {
  @NonNull
  private final MountIntoLayout rootView;

  /**
   * Identical to rootView; no separate child exists.
   */
  @NonNull
  public final MountIntoLayout mountLayout;

  private MountIntoLayoutBinding(@NonNull MountIntoLayout rootView,
      @NonNull MountIntoLayout mountLayout) {
    this.rootView = rootView;
    this.mountLayout = mountLayout;
  }

  @Override
  @NonNull
  public MountIntoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MountIntoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MountIntoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachToParent true with null parent fails at addView.
    View root = inflater.inflate(R.layout.mount_into_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MountIntoLayoutBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException for null input instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a MountIntoLayout.
    MountIntoLayout mountLayout = (MountIntoLayout) rootView;

    return new MountIntoLayoutBinding((MountIntoLayout) rootView, mountLayout);
  }
}
