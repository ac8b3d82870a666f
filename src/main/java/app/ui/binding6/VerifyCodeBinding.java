/*
 * Wraps the verify_code layout, a ConstraintLayout root with one required VerificationView from
 * the libverify library. inflate builds the tree and delegates to bind. bind finds verify_view
 * before constructing the binding.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.leefeng.libverify.VerificationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationView verifyView;

  private VerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationView verifyView) {
    this.rootView = rootView;
    this.verifyView = verifyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches because false is passed; the explicit addView needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing verify_view makes the block break, and the exception names that ID.
   */
  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.verify_view;
      VerificationView verifyView = ViewBindings.findChildViewById(rootView, id);
      if (verifyView == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other type throws ClassCastException.
      return new VerifyCodeBinding((ConstraintLayout) rootView, verifyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
