/*
 * Binds a layout made of a single TextView root; bind checks for null and casts it, and that one
 * view fills both the root and textView. The inflate overloads create the view detached and attach
 * it to the parent only on request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class HintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final TextView textView;

  private HintBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    TextView textView = (TextView) rootView;

    return new HintBinding((TextView) rootView, textView);
  }

  @NonNull
  public static HintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, inflate returns the new view, which bind needs. The parent is used
    // here only for layout parameters.
    View root = inflater.inflate(R.layout.hint_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
