/*
 * Wraps a layout whose root is a single TextView, so that one view is exposed both as the root and
 * as textView. Both inflate overloads end in bind, which only rejects null and casts.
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

public final class CaptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final TextView textView;

  private CaptionBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and enforces nothing at runtime, so a null root is rejected
    // here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView textView = (TextView) rootView;

    return new CaptionBinding((TextView) rootView, textView);
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new view rather than the parent, which is what bind
    // needs. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.caption_item, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
