/*
 * Binds the multi_state_list_app_ui_binding6 layout: a ConstraintLayout root and nine required
 * children, among them a RecyclerView, several text and image views, an inner ConstraintLayout and
 * a MultiStateView. The inflate overloads only produce a root view and delegate to bind, which
 * resolves the nine ids in a fixed order. Callers get either a binding whose fields are all
 * non-null or a NullPointerException naming the first id that was not found.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.layout.MultiStateView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * {@link ViewBinding} for {@code R.layout.multi_state_list_app_ui_binding6}.
 */
public final class MultiStateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Found by R.id.multi_state_layout among the root's descendants, so it is a different
   * ConstraintLayout from rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView selectAllIcon;

  /**
   * Each final field is assigned exactly once from its matching parameter, so the assignment order
   * below, which differs from the parameter order, has no effect.
   */
  private MultiStateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull ShapeTextView shapeText, @NonNull TextView subText,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout layout,
      @NonNull MultiStateView multiStateView, @NonNull AppCompatTextView hintText, @NonNull AppCompatImageView selectAllIcon) {
    this.selectAllIcon = selectAllIcon;
    this.hintText = hintText;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.shapeText = shapeText;
    this.subText = subText;
    this.iconView = iconView;
    this.layout = layout;
    this.multiStateView = multiStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the root itself. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.multi_state_list_app_ui_binding6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiStateListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // There are nine lookups, each setting id first. If every view but select_all_icon is present,
    // the first eight succeed and the break leaves id at R.id.select_all_icon, which the message
    // then names.
    missingId: {
      id = R.id.multi_state_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.multi_state_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.multi_state_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.multi_state_sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.multi_state_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.multi_state_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
          break missingId;
      }

      id = R.id.select_all_icon;
      AppCompatImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
          break missingId;
      }

      // The cast to ConstraintLayout runs only after all nine views were found, and it throws
      // ClassCastException if the root has another type.
      return new MultiStateListBinding((ConstraintLayout) rootView, recyclerView, titleText,
          shapeText, subText, iconView, layout, multiStateView, hintText, selectAllIcon);
    }
    // getResourceName maps the int id to its package:type/entry form for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
