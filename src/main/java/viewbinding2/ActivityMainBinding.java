/*
 * Binds the activity_main layout, whose root must be a FrameLayout. inflate creates the view tree
 * and hands its root to bind. bind finds the content container and the tab layout by id. The
 * mainFrame field is the root itself, so it needs no lookup. If either looked-up view is absent,
 * bind throws a NullPointerException whose message names the first missing resource in lookup
 * order.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvedex.widget.MainTabLayout;
import com.tuktak.client.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final MainTabLayout mainTabLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout mainFrame, @NonNull MainTabLayout mainTabLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.mainFrame = mainFrame;
    this.mainTabLayout = mainTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root and not parent; when
    // attachToParent is true, addView attaches it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // fl_container is checked first, so if both views are absent the error names fl_container.
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // mainFrame is the same object as rootView and getRoot, cast to FrameLayout; a root of any
      // other type fails with ClassCastException here.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.main_tab_layout;
      MainTabLayout mainTabLayout = (MainTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, flContainer, mainFrame,
          mainTabLayout);
    }
    // Resolves the int id held at the failed break into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
