/*
 * Binds the three required TextViews of one inflated stats layout to final fields. inflate builds
 * the layout and passes its root to bind. bind looks up the three ids in order and constructs the
 * binding only when all are found; otherwise it throws naming the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * Binding for R.layout.stats. The fields textFirst to textThird map to the ids statsFirst to
 * statsThird, so the field names differ from the layout ids.
 */
public final class StatsBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; bind casts the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private StatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent supplies layout params only. When attachToParent is true,
    // the view is added below, and parent must not be null.
    View root = inflater.inflate(R.layout.stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // id is set before each lookup, so a break reports the id just tried. If statsFirst and
    // statsSecond exist but statsThird does not, the message names statsThird, and no binding is
    // built with only some fields set.
    missingId: {
      id = R.id.statsFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.statsSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.statsThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new StatsBinding((ConstraintLayout) rootView, textFirst, textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
