/*
 * Binds the tab_scroll layout, whose root is a HorizontalScrollView containing three LinearLayout
 * containers. inflate inflates the tree on its own, optionally adds it to a parent, and hands the
 * root to bind. bind resolves the default, indicator and title containers by id and exposes the
 * root a second time as scrollView, so scrollView and getRoot return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class TabScrollBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout defaultContainer;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout titleContainer;

  private TabScrollBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout defaultContainer, @NonNull LinearLayout indicatorContainer,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.defaultContainer = defaultContainer;
    this.indicatorContainer = indicatorContainer;
    this.scrollView = scrollView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabScrollBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the root's descendants, never the root itself, which is why
    // scrollView is taken by casting the root instead of by an id lookup; a root of another type
    // throws ClassCastException between the second and third lookups.
    missingId: {
      id = R.id.default_container;
      LinearLayout defaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultContainer == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      // If title_container is absent, the break leaves id set to it, and the message names
      // title_container, since the scroll view step before it does not touch id.
      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new TabScrollBinding((HorizontalScrollView) rootView, defaultContainer,
          indicatorContainer, scrollView, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
