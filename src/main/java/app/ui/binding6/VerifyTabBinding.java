/*
 * Binds the verify_tab layout: a ConstraintLayout root with a VerificationView, a TabLayout and
 * two RecyclerViews, all required. The inflate overloads only produce the root and hand it to
 * bind. bind checks the four ids in a fixed order and either returns a fully populated binding or
 * throws NullPointerException naming the first id that did not resolve.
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

import com.google.android.material.tabs.TabLayout;

import me.leefeng.libverify.VerificationView;

/**
 * {@link ViewBinding} for {@code R.layout.verify_tab}.
 */
public final class VerifyTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationView verification;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  private VerifyTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationView verification, @NonNull TabLayout tabs,
      @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo) {
    this.rootView = rootView;
    this.verification = verification;
    this.tabs = tabs;
    this.listOne = listOne;
    this.listTwo = listTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the root. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups search only the root's descendants and each sets id first. If the verification view
    // and tabs exist but verify_tab_list_first does not, the break leaves id at
    // R.id.verify_tab_list_first.
    missingId: {
      // This is the same verification_view id that VerifyImageBinding resolves for its
      // verification field.
      id = R.id.verification_view;
      VerificationView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.verify_tab_tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.verify_tab_list_first;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.verify_tab_list_second;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      // The root is cast after all four views are found, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new VerifyTabBinding((ConstraintLayout) rootView, verification, tabs, listOne,
          listTwo);
    }
    // The remembered id becomes its package:type/entry resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
