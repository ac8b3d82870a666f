/*
 * Binds the text_view layout, whose root view is itself an AppCompatTextView. No child lookups are
 * made. getRoot() and textView refer to the same view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  private TextViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * False is passed to inflate, so the parent only gives layout params; a non-null parent is
   * required when attachToParent is true.
   */
  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws a NullPointerException with the message "rootView". A root that is not an
   * AppCompatTextView throws ClassCastException at the cast.
   */
  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textView = (AppCompatTextView) rootView;

    // The same object fills both fields, so changing textView also changes the root.
    return new TextViewBinding((AppCompatTextView) rootView, textView);
  }
}
