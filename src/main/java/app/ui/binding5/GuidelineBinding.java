/*
 * Wraps the guideline layout, a ConstraintLayout root holding one Guideline, and exposes both as
 * typed references. The inflate methods build the tree from R.layout.guideline and pass its root
 * to bind. bind throws a NullPointerException naming the id when the Guideline is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class GuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  private GuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineBinding bind(@NonNull View rootView) {
    int id = R.id.guideline;
    // The result is typed by assignment, so a view of another class under this id throws
    // ClassCastException here instead of reaching the null check.
    Guideline guideline = ViewBindings.findChildViewById(rootView, id);
    if (guideline == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new GuidelineBinding((ConstraintLayout) rootView, guideline);
  }
}
