/*
 * Wraps the live_pk_progress layout, whose root is a single LivePkProgress. bind does no child
 * lookups; it casts the root and stores it twice, so getRoot and progress return one object.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.LivePkProgress;

import res.R;

public final class LivePkProgressBinding implements ViewBinding {
  @NonNull
  private final LivePkProgress rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final LivePkProgress progress;

  private LivePkProgressBinding(@NonNull LivePkProgress rootView, @NonNull LivePkProgress progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LivePkProgress getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout params are not derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.live_pk_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePkProgressBinding bind(@NonNull View rootView) {
    // Null input is rejected with message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    LivePkProgress progress = (LivePkProgress) rootView;

    return new LivePkProgressBinding((LivePkProgress) rootView, progress);
  }
}
