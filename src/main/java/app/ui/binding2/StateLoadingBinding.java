/*
 * Binds the state_loading layout, a FrameLayout root containing one loading image. Both inflate
 * overloads end in bind, which finds the image and casts the root, so the result gives typed
 * access to both views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class StateLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loading;

  private StateLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStateLoading) {
    this.rootView = rootView;
    this.loading = ivStateLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params. Callers that need a parent use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true flag leads to addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the exception below can only name iv_state_loading.
      id = R.id.iv_state_loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new StateLoadingBinding((FrameLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
