/*
 * Binds the head_list layout: a ConstraintLayout root with a head image, a RecyclerView and a
 * shaped confirm button. inflate builds the views and then calls bind. bind resolves the three
 * children in order and fails on the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView head;

  /**
   * The RecyclerView is handed over as laid out; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShapeTextView confirm;

  /**
   * The argument order matches bind's lookup order: head, list, confirm.
   */
  private HeadListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull RecyclerView rvList, @NonNull ShapeTextView tvConfirm) {
    this.root = rootView;
    this.head = ivHead;
    this.list = rvList;
    this.confirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; it gets the view only if attachToParent asks for it.
    View root = inflater.inflate(R.layout.head_list, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // After a break, id holds the lookup that failed; if rv_list is missing, the message names
    // rv_list even though iv_head was found.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = (ShapeTextView)ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if head_list's root is another
      // type.
      return new HeadListBinding((ConstraintLayout) rootView, ivHead, rvList, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
