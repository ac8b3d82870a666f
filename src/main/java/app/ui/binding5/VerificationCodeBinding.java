/*
 * Binds the verification_code layout, a ConstraintLayout root with one required VerifyCodeView
 * under verification_code_view. inflate creates the layout and passes its root to bind, which
 * throws a NullPointerException naming that id if the view is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hoho.base.ui.VerifyCodeView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeView verificationCodeView;

  private VerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeView verificationCodeView) {
    this.rootView = rootView;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.verification_code_view;
      VerifyCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new VerificationCodeBinding((ConstraintLayout) rootView, verificationCodeView);
    }
    // Reached only after the break, with id still holding verification_code_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
