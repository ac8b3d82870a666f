/*
 * Binds the list_text layout: a ShapeConstraintLayout root, a RecyclerView, a ShapeTextView and
 * two plain TextViews, held in final fields. Every instance comes from bind, reached directly or
 * through either inflate overload. bind returns only when all four child ids resolve; otherwise it
 * throws NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * {@link ViewBinding} for {@code R.layout.list_text}.
 */
public final class ListTextBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  private ListTextBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView shapeText,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shapeText = shapeText;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. parent only shapes its
    // layout params, and the explicit addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order and each sets id first. If the recycler and shape text exist
    // but list_text_first does not, the break leaves id at R.id.list_text_first and later views
    // are never searched.
    missingId: {
      id = R.id.list_text_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_text_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.list_text_first;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // This is the same detail_text id that ListContentBinding uses for its detail view.
      id = R.id.detail_text;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new ListTextBinding((ShapeConstraintLayout) rootView, recyclerView, shapeText, textOne,
          textTwo);
    }
    // The id is converted to its resource name so the exception text reads as package:type/entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
