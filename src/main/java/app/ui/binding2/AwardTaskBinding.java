/*
 * Binds the award_task layout, whose ConstraintLayout root holds an icon, a task name, an awards
 * grid and an action button. Both inflate overloads end in bind, and callers can also call bind on
 * a view they inflated themselves. bind finds all four children or throws, so a returned binding
 * never holds a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;
import com.hoho.base.ui.widget.GridAwardsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AwardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeTextView action;

  @NonNull
  public final GridAwardsListView awardsList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView taskName;

  /**
   * Takes the views in the order bind passes them, which differs from the field order, so any new
   * view must be added to both in step.
   */
  private AwardTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridAwardsListView gridAwardsListView, @NonNull ImageView ivIcon,
      @NonNull ShapeTextView stvAction, @NonNull TextView tvTaskName) {
    this.root = rootView;
    this.awardsList = gridAwardsListView;
    this.icon = ivIcon;
    this.action = stvAction;
    this.taskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AwardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout parameters; adding to
    // parent, if wanted, happens just below.
    View root = inflater.inflate(R.layout.award_task, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if the grid is found but iv_icon is not, id holds R.id.iv_icon and the message names that
    // resource.
    missingId: {
      id = R.id.grid_awards_list_view;
      GridAwardsListView awardsList = (GridAwardsListView)ViewBindings.findChildViewById(rootView, id);
      if (awardsList == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stv_action;
      ShapeTextView action = (ShapeTextView)ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView taskName = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new AwardTaskBinding((ConstraintLayout) rootView, awardsList, icon, action, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
