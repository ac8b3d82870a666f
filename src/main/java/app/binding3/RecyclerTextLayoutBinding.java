/*
 * Gives typed access to a ConstraintLayout that holds a RecyclerView and two text views. inflate
 * goes through R.layout.n3 and then bind, which fetches the three children in a fixed order,
 * recycler first. bind either returns the finished binding or throws, naming the first id it could
 * not find. Callers reach the list and the texts through the public fields and the root through
 * getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * firstText and secondText have the same type, so swapping their arguments would still compile
   * but bind each field to the other view; the order must match the call in bind.
   */
  private RecyclerTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to get layout params; the view is added below, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.n3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If both R.id.rh and R.id.sm are missing, only R.id.rh is reported, because the checks run
      // in this order and the first failure leaves the block.
      id = R.id.rh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sm;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.wn;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast fails if the root is not a
      // ConstraintLayout.
      return new RecyclerTextLayoutBinding((ConstraintLayout) rootView, recyclerView, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
