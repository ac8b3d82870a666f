/*
 * Wraps a layout whose root is a LiveUpdateInfoLayout, so getRoot() and infoLayout return the same
 * view; inflate creates it, and bind checks it for null, casts it and wraps it without any child
 * lookups.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.livePush.ui.widget.LiveUpdateInfoLayout;

import com.jalvedex.R;

public final class LiveUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LiveUpdateInfoLayout root;

  @NonNull
  public final LiveUpdateInfoLayout infoLayout;

  private LiveUpdateInfoBinding(@NonNull LiveUpdateInfoLayout root,
      @NonNull LiveUpdateInfoLayout infoLayout) {
    this.root = root;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public LiveUpdateInfoLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent, if any, only provides layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUpdateInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LiveUpdateInfoLayout.
    LiveUpdateInfoLayout infoLayout = (LiveUpdateInfoLayout) rootView;

    return new LiveUpdateInfoBinding((LiveUpdateInfoLayout) rootView, infoLayout);
  }
}
