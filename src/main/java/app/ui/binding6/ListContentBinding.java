/*
 * Binds the list_content layout to a ShapeConstraintLayout root plus a RecyclerView and three text
 * views, each found once by id and kept in a final field. The one-argument inflate passes no
 * parent. The three-argument one inflates and can attach the root. Both hand the root to bind,
 * which checks the four views in a fixed order and throws NullPointerException naming the first
 * absent id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * {@link ViewBinding} for {@code R.layout.list_content}.
 */
public final class ListContentBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TextView detail;

  private ListContentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView shapeText,
      @NonNull AppCompatTextView subtitle, @NonNull TextView detail) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shapeText = shapeText;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the return value as the inflated
    // root, not the parent. A given parent only supplies layout params, and a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // findChildViewById searches the root's descendants, so each id has to belong to a child of
    // the root. Because the id is set before each lookup, a missing subtitle with a present
    // recycler and shape text leaves id at R.id.list_content_subtitle.
    missingId: {
      id = R.id.list_content_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_content_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.list_content_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // detail_text has no list_content prefix, and ListTextBinding looks up this same id for its
      // second text view.
      id = R.id.detail_text;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeConstraintLayout. That
      // happens only after all four lookups have succeeded.
      return new ListContentBinding((ShapeConstraintLayout) rootView, recyclerView, shapeText,
          subtitle, detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
