/*
 * Binds the pause_layout layout, whose root view is itself the LivePauseLayout. No child lookups
 * are needed. rootView and pauseLayout both end up referring to that single view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.live.ui.widget.LivePauseLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;

public final class PauseLayoutBinding implements ViewBinding {
  @NonNull
  private final LivePauseLayout rootView;

  @NonNull
  public final LivePauseLayout pauseLayout;

  private PauseLayoutBinding(@NonNull LivePauseLayout rootView,
      @NonNull LivePauseLayout pauseLayout) {
    this.rootView = rootView;
    this.pauseLayout = pauseLayout;
  }

  @Override
  @NonNull
  public LivePauseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; a non-null parent is required when
   * attachToParent is true.
   */
  @NonNull
  public static PauseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pause_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseLayoutBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this is the only guard before the cast. A null root
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched; a root of another type fails with ClassCastException.
    LivePauseLayout pauseLayout = (LivePauseLayout) rootView;

    // The same object is passed twice, so getRoot() and pauseLayout are always identical.
    return new PauseLayoutBinding((LivePauseLayout) rootView, pauseLayout);
  }
}
