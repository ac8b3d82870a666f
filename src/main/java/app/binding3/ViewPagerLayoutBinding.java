package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import api.AppResources;

import com.base.ui.shape.ShapeTextView;

import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binding for layout q0, with a FrameLayout root and four required children, one of them a
 * ViewPager2.
 */
public final class ViewPagerLayoutBinding implements c_2 {
  @e0_2
  private final FrameLayout rootLayout;

  @e0_2
  public final ImageView imageView;

  @e0_2
  public final AppCompatImageView iconImage;

  @e0_2
  public final ShapeTextView titleView;

  @e0_2
  public final ViewPager2 viewPager;

  private ViewPagerLayoutBinding(@e0_2 FrameLayout rootLayout, @e0_2 ImageView imageView,
      @e0_2 AppCompatImageView iconImage, @e0_2 ShapeTextView titleView,
      @e0_2 ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @e0_2
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @e0_2
  public static ViewPagerLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
    // With no parent, the root keeps unresolved layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ViewPagerLayoutBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because false is passed. Manual attaching below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static ViewPagerLayoutBinding bind(@e0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the most recent lookup, so a break reports the first view that came back
    // null.
    missingId: {
      id = AppResources.id.kb;
      ImageView imageView = d_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.Eb;
      AppCompatImageView iconImage = d_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.id.lq;
      ShapeTextView titleView = d_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.id.Ct;
      ViewPager2 viewPager = d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws ClassCastException.
      return new ViewPagerLayoutBinding((FrameLayout) rootView, imageView, iconImage, titleView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
