package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import me.leefeng.libverify.VerificationView;

/**
 * {@link ViewBinding} for {@code R.layout.verify_list}.
 */
public final class VerifyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationView verification;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  private VerifyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationView verification, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo) {
    this.rootView = rootView;
    this.verification = verification;
    this.listOne = listOne;
    this.listTwo = listTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root that bind needs; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.verify_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This layout uses its own verify_list_verification id, not the shared verification_view id.
      id = R.id.verify_list_verification;
      VerificationView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.verify_list_first;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.verify_list_second;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new VerifyListBinding((ConstraintLayout) rootView, verification, listOne, listTwo);
    }
    // Only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
