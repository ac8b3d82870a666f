/*
 * Wraps the live_full_screen_gift layout, whose root is a LiveFullScreenGiftView with no children
 * being looked up. inflate creates the view and bind casts it, so getRoot and giftView return the
 * same object.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.fullgift.LiveFullScreenGiftView;

import res.R;

public final class LiveFullScreenGiftBinding implements ViewBinding {
  @NonNull
  private final LiveFullScreenGiftView rootView;

  /**
   * Same instance as rootView, exposed under its own name.
   */
  @NonNull
  public final LiveFullScreenGiftView giftView;

  private LiveFullScreenGiftBinding(@NonNull LiveFullScreenGiftView rootView,
      @NonNull LiveFullScreenGiftView giftView) {
    this.rootView = rootView;
    this.giftView = giftView;
  }

  @Override
  @NonNull
  public LiveFullScreenGiftView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFullScreenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a parent apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFullScreenGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_full_screen_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFullScreenGiftBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails with message "rootView" rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LiveFullScreenGiftView throws ClassCastException here.
    LiveFullScreenGiftView giftView = (LiveFullScreenGiftView) rootView;

    return new LiveFullScreenGiftBinding((LiveFullScreenGiftView) rootView, giftView);
  }
}
