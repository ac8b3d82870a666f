/*
 * Binds the verify_list layout: a ConstraintLayout root with a VerificationView and two
 * RecyclerViews, each required. Both inflate overloads end in bind, which finds the three ids in
 * order. It returns a binding with every field non-null, or throws NullPointerException naming the
 * first id it could not find.
 */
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

  /**
   * Found by R.id.verify_list_verification.
   */
  @NonNull
  public final VerificationView passwordView;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  private VerifyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationView passwordView, @NonNull RecyclerView typeRecyclerView,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.passwordView = passwordView;
    this.typeRecyclerView = typeRecyclerView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes are not applied to any parent
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the root. A true attachToParent with a null
    // parent fails at the addView below.
    View root = inflater.inflate(R.layout.verify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is set before its lookup. With the verification view and verify_list_first present
    // but verify_list_second missing, id ends at R.id.verify_list_second.
    missingId: {
      id = R.id.verify_list_verification;
      VerificationView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.verify_list_first;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.verify_list_second;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, and it throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new VerifyListBinding((ConstraintLayout) rootView, passwordView, typeRecyclerView, tagRecyclerView);
    }
    // getResourceName yields the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
