/*
 * Inflates msg_conversion_swipe_item, whose root is a FrameLayout, and binds a content frame, a
 * conversation item layout and a swipe layout beneath it. The root can be left detached or added
 * to a parent after inflation, and bind can also wrap an existing tree. Construction succeeds only
 * when all three children are present and the root is a FrameLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.SwipeLayout;
import com.jalvedex.R;
import com.hoho.msg.ui.widget.MsgConversionItemLayout;

public final class MsgConversionSwipeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child distinct from the FrameLayout root; the two are separate fields and
   * separate views.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MsgConversionItemLayout conversionItem;

  @NonNull
  public final SwipeLayout swipeLayout;

  private MsgConversionSwipeItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull MsgConversionItemLayout conversionItem,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.conversionItem = conversionItem;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgConversionSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgConversionSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. Adding is done explicitly below.
    View root = inflater.inflate(R.layout.msg_conversion_swipe_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgConversionSwipeItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Checked as content_frame, conversion_item, then swipe_layout. The first absent one is the
    // one reported.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.conversion_item;
      // A view with this ID that is not a MsgConversionItemLayout fails the assignment cast with
      // ClassCastException.
      MsgConversionItemLayout conversionItem = ViewBindings.findChildViewById(rootView, id);
      if (conversionItem == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root cast happens last, after all three children are known.
      return new MsgConversionSwipeItemBinding((FrameLayout) rootView, contentFrame,
          conversionItem, swipeLayout);
    }
    // id holds whichever of the three IDs was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
