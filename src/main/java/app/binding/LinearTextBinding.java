package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;
import e1.d_2;

/**
 * Binding for a LinearLayout root holding one required TextView.
 */
public final class LinearTextBinding implements c_2 {
  @e0_2
  private final LinearLayout rootView;

  @e0_2
  public final TextView textView;

  private LinearTextBinding(@e0_2 LinearLayout rootView, @e0_2 TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @e0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static LinearTextBinding bind(@e0_2 View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id holds the id being checked so the thrown message can name it.
    missingId: {
      id = ImStrings.ViewIds.linear_text;
      TextView textView = d_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after the text view is found; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new LinearTextBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static LinearTextBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static LinearTextBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(ImStrings.LayoutIds.linear_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
