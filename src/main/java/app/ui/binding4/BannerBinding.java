/*
 * Wraps the banner4 layout. inflate builds it, and bind fetches a DotLayout, a ViewPager and a
 * title TextView from under the root, throwing with the resource name of the first one that is
 * absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.ui.widget.my.layout.DotLayout;
import com.jalvedex.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DotLayout dotLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleText;

  private BannerBinding(@NonNull ConstraintLayout root, @NonNull DotLayout dotLayout,
                        @NonNull ViewPager viewPager, @NonNull TextView titleText) {
    this.root = root;
    this.dotLayout = dotLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent without adding
    // it to parent.
    View root = inflater.inflate(R.layout.banner4, parent, false);
    // parent must be non-null when attachToParent is true. Adding happens before bind, so a bind
    // failure leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order only affects the error: dot_layout is checked first, so a layout missing both it and
      // view_pager reports dot_layout.
      id = R.id.dot_layout;
      DotLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The title is looked up by banner_title_text, not by title_text.
      id = R.id.banner_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BannerBinding((ConstraintLayout) rootView, dotLayout, viewPager, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
