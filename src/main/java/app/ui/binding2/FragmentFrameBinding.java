/*
 * Binds the fragment_frame layout, a FrameLayout root that also carries a ViewStub for an error
 * view. inflate produces the detached root, adds it to a parent when asked, and passes it to bind.
 * bind requires only the stub to be present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class FragmentFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root FrameLayout itself, so frame and getRoot return the same view.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ViewStub errorStub;

  private FragmentFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFragmentRoot,
      @NonNull ViewStub vsErrorLayout) {
    this.rootView = rootView;
    this.frame = flFragmentRoot;
    this.errorStub = vsErrorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent is handled by addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout frame = (FrameLayout) rootView;
      id = R.id.vs_error_layout;
      // Only the stub is looked up. If it is absent, the block exits with id set to
      // vs_error_layout, and the exception below names it.
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      return new FragmentFrameBinding((FrameLayout) rootView, frame, errorStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
