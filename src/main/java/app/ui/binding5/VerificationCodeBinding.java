package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hoho.base.ui.VerificationCode;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binding for a layout whose only required child is the verification code view.
 */
public final class VerificationCodeBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final VerificationCode verificationCodeView;

  private VerificationCodeBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 VerificationCode verificationCodeView) {
    this.rootView = rootView;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static VerificationCodeBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static VerificationCodeBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root, not the parent.
    // attachToParent with a null parent throws.
    View root = inflater.inflate(ResourceIds.Layout2.verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static VerificationCodeBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.verification_code_view;
      VerificationCode verificationCodeView = d_2.a(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new VerificationCodeBinding((ConstraintLayout) rootView, verificationCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
