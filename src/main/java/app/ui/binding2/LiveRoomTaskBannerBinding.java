/*
 * Binds a layout whose ShapeLinearLayout root contains one BannerViewPager. With a single required
 * child, bind needs no labeled block: it looks the banner up, throws at once if it is absent, and
 * otherwise casts the root and builds the binding. Both inflate overloads inflate detached and
 * call bind on the inflated root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeLinearLayout;
import com.hoho.base.R;
import com.zhpan.bannerview.BannerViewPager;

public final class LiveRoomTaskBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout root;

  @NonNull
  public final BannerViewPager banner;

  private LiveRoomTaskBannerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull BannerViewPager liveRoomTaskBanner) {
    this.root = rootView;
    this.banner = liveRoomTaskBanner;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomTaskBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTaskBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_task_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTaskBannerBinding bind(@NonNull View rootView) {
    int id = R.id.banner;
    BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      // Uses the resource name of R.id.banner rather than the bare int, so a missing view can be
      // identified from the message alone.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing banner is reported before a wrong root type
    // would be.
    return new LiveRoomTaskBannerBinding((ShapeLinearLayout) rootView, banner);
  }
}
