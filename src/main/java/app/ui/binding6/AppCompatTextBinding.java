/*
 * Wraps a layout whose root is itself an AppCompatTextView, so getRoot() and the textView field
 * return the same object; inflate builds the view and hands it to bind, which only checks for
 * null, casts and wraps it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

public final class AppCompatTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView textView;

  private AppCompatTextBinding(@NonNull AppCompatTextView root,
      @NonNull AppCompatTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static AppCompatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCompatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_compat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCompatTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new AppCompatTextBinding((AppCompatTextView) rootView, textView);
  }
}
