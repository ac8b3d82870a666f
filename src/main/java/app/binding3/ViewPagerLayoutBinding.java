/*
 * Gives typed access to a FrameLayout that holds an ImageView, an AppCompatImageView, a
 * ShapeTextView and a ViewPager2. inflate builds R.layout.q0 and passes it to bind, which looks up
 * the four children in a fixed order. bind returns a binding once all are found, or throws naming
 * the first absent id. Callers reach the root through getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvedex.R;

import com.base.ui.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * This ShapeTextView comes from the base shape package, not the common widget one that
   * RefreshListLayoutBinding imports; the view under R.id.lq must be this class.
   */
  @NonNull
  public final ShapeTextView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * imageView and iconImage are related types, and an AppCompatImageView can be passed as an
   * ImageView, so swapping the first two view arguments would still compile.
   */
  private ViewPagerLayoutBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView imageView,
      @NonNull AppCompatImageView iconImage, @NonNull ShapeTextView titleView,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand; attachToParent set to true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, R.id.kb is reported before
      // R.id.Eb, R.id.lq and R.id.Ct.
      id = R.id.kb;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Eb;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lq;
      ShapeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Ct;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws if the root is not a
      // FrameLayout.
      return new ViewPagerLayoutBinding((FrameLayout) rootView, imageView, iconImage, titleView,
          viewPager);
    }
    // id still holds the lookup that failed, so getResourceName gives the name of exactly that
    // view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
