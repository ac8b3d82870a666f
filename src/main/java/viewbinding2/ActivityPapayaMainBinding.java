/*
 * Binds the activity_papaya_main layout, whose root must be a ConstraintLayout. inflate creates
 * the view tree and passes its root to bind. bind finds the bottom navigation bar and the content
 * frame by id. constraintRoot is the root view itself under a second name. A missing child stops
 * binding with a NullPointerException naming its resource, so a layout change that drops or
 * renames either id fails at bind time, not on first use.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.layout.BottomNavigationBar;
import com.tuktak.client.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPapayaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationBar mainBottomView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ConstraintLayout constraintRoot;

  private ActivityPapayaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationBar mainBottomView, @NonNull FrameLayout mainContent,
      @NonNull ConstraintLayout constraintRoot) {
    this.rootView = rootView;
    this.mainBottomView = mainBottomView;
    this.mainContent = mainContent;
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPapayaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPapayaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets inflate use parent for layout params without
    // adding the view; addView below attaches only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_papaya_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPapayaMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // MainBottomView is looked up before MainContent, so when both are absent the error names
      // MainBottomView.
      id = R.id.MainBottomView;
      BottomNavigationBar mainBottomView = (BottomNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (mainBottomView == null) {
        break missingId;
      }

      id = R.id.MainContent;
      FrameLayout mainContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // No lookup is needed: constraintRoot and getRoot return the same view.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      return new ActivityPapayaMainBinding((ConstraintLayout) rootView, mainBottomView, mainContent,
          constraintRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name, for example package:id/MainContent, so the missing
    // id can be matched to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
