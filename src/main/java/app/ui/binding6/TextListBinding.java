/*
 * Holds the views of the text_list layout, whose ShapeConstraintLayout root contains an action
 * ShapeTextView, a title TextView and a RecyclerView. inflate produces the tree and passes it to
 * bind. bind resolves the three children in a fixed order and throws, naming the first absent ID,
 * before a binding is made.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class TextListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView listView;

  private TextListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView actionView, @NonNull TextView titleView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.titleView = titleView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The field names differ from the IDs: titleView comes from list_title_view and listView from
   * text_list_view. Renaming an ID in the layout must be matched here.
   */
  @NonNull
  public static TextListBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; if action_view is found but list_title_view is not,
    // the exception names list_title_view.
    int id;
    missingId: {
      id = R.id.action_view;
      ShapeTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.list_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.text_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new TextListBinding((ShapeConstraintLayout) rootView, actionView, titleView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
