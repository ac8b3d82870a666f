/*
 * Binds the listPanel layout: a ShapeConstraintLayout root with a back button, a RecyclerView,
 * title, subtitle and hint texts, an action button and a footer. bind looks these up in a fixed
 * order that differs from both the field order and the constructor order, then passes them to the
 * private constructor. A missing view aborts with an exception naming its ID. inflate and
 * inflateWithParent only inflate the layout and delegate to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

/** A view binding class for the layout <code>listPanel</code>. */
public final class ListPanelBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final ShapeConstraintLayout root;

  /**
   * Filled from ID actionButton. The lookup casts to ShapeTextView at assignment, so a view of
   * another class with this ID throws ClassCastException.
   */
  @NonNull public final ShapeTextView actionButton;

  @NonNull public final ImageButton backButton;

  /**
   * footer has the same ShapeConstraintLayout class as the root, from
   * com.common.ui.widget.my.shape.
   */
  @NonNull public final ShapeConstraintLayout footer;

  @NonNull public final TextView hintView;

  @NonNull public final RecyclerView list;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView titleView;

  /**
   * Arguments follow the alphabetical order of the fields, not the lookup order. titleView,
   * subtitleView and hintView share a type, so keep their positions aligned with the call in bind.
   */
  private ListPanelBinding(
      @NonNull ShapeConstraintLayout root,
      @NonNull ShapeTextView actionButton,
      @NonNull ImageButton backButton,
      @NonNull ShapeConstraintLayout footer,
      @NonNull TextView hintView,
      @NonNull RecyclerView list,
      @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.root = root;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.footer = footer;
    this.hintView = hintView;
    this.list = list;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  /** Inflate a view binding from the given layout inflater. */
  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static ListPanelBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // rootView is always the layout's own root, because attachToRoot is false; attaching, when
    // requested, is done by addView.
    @NonNull final View rootView = inflater.inflate(R.layout.list_panel, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back button is searched first, so it is the one reported when several views are
      // missing.
      id = R.id.backButton;
      final ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // titleView, subtitleView and hintView are filled from IDs listTitle, listSubtitle and
      // listHint.
      id = R.id.listTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.listSubtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      final ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.listHint;
      final TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call means all seven children were found.
      id = R.id.footer;
      final ShapeConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Views are passed by name in constructor order, not in the order they were found.
      return new ListPanelBinding(
          (ShapeConstraintLayout) rootView,
          actionButton,
          backButton,
          footer,
          hintView,
          list,
          subtitleView,
          titleView);
    }
    // Reached only through a break, with id holding the first missing view's ID, which is turned
    // into its full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
