/*
 * Binds the shape_text_row layout: a ConstraintLayout root with a ShapeTextView, four TextViews
 * and a separator View. The inflate overloads create the root and hand it to bind. bind resolves
 * the six children in field order and either builds the binding or throws naming the first absent
 * id.
 */
package app.ui.binding5;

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
import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * View Binding 类：ShapeTextRowBinding
 *
 * 此类实现了 ViewBinding 接口。
 * 使用方式如下：
 *   ShapeTextRowBinding binding = ShapeTextRowBinding.inflate(layoutInflater);
 *   ConstraintLayout root = binding.getRoot(); // 获取根布局
 * 通过此类可直接访问以下组件：
 *   - actionButton：ShapeTextView。
 *   - labelText：TextView。
 *   - hintText：TextView。
 *   - valueText：TextView。
 *   - statusText：TextView。
 *   - separator：View。
 */

public final class ShapeTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * 布局中对应的 ShapeTextView 控件。
   */
  @NonNull
  public final ShapeTextView actionButton;

  /**
   * 布局中对应的标签 TextView 控件。
   */
  @NonNull
  public final TextView labelText;

  /**
   * 布局中对应的提示信息 TextView 控件。
   */
  @NonNull
  public final TextView hintText;

  /**
   * 布局中对应的数值 TextView 控件。
   */
  @NonNull
  public final TextView valueText;

  /**
   * 布局中对应的状态 TextView 控件。
   */
  @NonNull
  public final TextView statusText;

  /**
   * 布局中对应的分隔 View。
   */
  @NonNull
  public final View separator;

  /**
   * Four TextView parameters sit side by side, so their order must match the call in bind.
   * Swapping labelText and hintText, for instance, still compiles but points each field at the
   * other view.
   */
  private ShapeTextRowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeTextView actionButton, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull View separator) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShapeTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to generate layout params from, so the root's
    // layout_ attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shape_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTextRowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.row_action_button;
      // The ShapeTextView type is enforced by the assignment. A view with row_action_button of
      // another class throws ClassCastException here instead of reaching the missing-id path.
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.row_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.row_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.row_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.row_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.row_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ShapeTextRowBinding((ConstraintLayout) rootView, actionButton, labelText, hintText,
          valueText, statusText, separator);
    }
    // Reached only through a break, so id names the one view not found. For example, if row_status
    // is absent, row_separator is never searched and the message carries the resource name of
    // row_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
