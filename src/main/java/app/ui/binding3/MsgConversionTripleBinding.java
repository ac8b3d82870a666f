/*
 * Inflates msg_conversion_triple, a LinearLayout root holding three conversation item layouts, and
 * binds them as first, second and third items. All three share one view class and differ only by
 * ID, so the layout must give each item its own ID for the lookups to resolve to distinct views.
 * Inflation may attach the root to a parent afterwards. bind throws for the first item it cannot
 * find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.msg.ui.widget.MsgConversionItemLayout;

public final class MsgConversionTripleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * firstItem, secondItem and thirdItem have the same type. Only the ID each was found under tells
   * them apart.
   */
  @NonNull
  public final MsgConversionItemLayout firstItem;

  @NonNull
  public final MsgConversionItemLayout secondItem;

  @NonNull
  public final MsgConversionItemLayout thirdItem;

  private MsgConversionTripleBinding(@NonNull LinearLayout rootView,
      @NonNull MsgConversionItemLayout firstItem, @NonNull MsgConversionItemLayout secondItem,
      @NonNull MsgConversionItemLayout thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgConversionTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgConversionTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.msg_conversion_triple, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true is not supported.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgConversionTripleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Lookups run first, second, third. A layout containing only the first item reports
    // second_conversion_item as missing.
    missingId: {
      id = R.id.first_conversion_item;
      MsgConversionItemLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_conversion_item;
      MsgConversionItemLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_conversion_item;
      MsgConversionItemLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups succeed.
      return new MsgConversionTripleBinding((LinearLayout) rootView, firstItem, secondItem,
          thirdItem);
    }
    // Turns the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
