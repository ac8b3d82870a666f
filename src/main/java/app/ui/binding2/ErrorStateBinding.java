/*
 * Binds the error_state layout, a NestedScrollView root wrapping a LinearLayout that holds an
 * error icon, a loading icon, a description and a retry label. inflate creates the views and then
 * calls bind. bind requires all five children and throws if one is missing. The scroll view is the
 * root, and errorRoot is the inner layout found by id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageView errorIcon;

  /**
   * The inner container found under the scroll view, not the binding's root.
   */
  @NonNull
  public final LinearLayout errorRoot;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final ImageView loadIcon;

  /**
   * The two ImageView arguments and the two TextView arguments have matching types, so swapping
   * either pair still compiles but binds the wrong views; keep this order aligned with the call in
   * bind.
   */
  private ErrorStateBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout errorRootView, @NonNull ImageView ivErrorIcon,
      @NonNull ImageView ivLoad, @NonNull TextView tvErrorDesc, @NonNull TextView tvErrorRetry) {
    this.root = rootView;
    this.errorRoot = errorRootView;
    this.errorIcon = ivErrorIcon;
    this.loadIcon = ivLoad;
    this.errorDesc = tvErrorDesc;
    this.errorRetry = tvErrorRetry;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is a separate step controlled
    // by attachToParent.
    View root = inflater.inflate(R.layout.error_state, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // The lookups run from error_root_view to tv_error_retry. If only tv_error_desc is absent, the
    // first three succeed, id ends as R.id.tv_error_desc, and that name appears in the exception.
    missingId: {
      id = R.id.error_root_view;
      LinearLayout errorRootView = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (errorRootView == null) {
        break missingId;
      }

      id = R.id.iv_error_icon;
      ImageView ivErrorIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      TextView tvErrorDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_error_retry;
      TextView tvErrorRetry = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      // rootView must be the NestedScrollView at the top of error_state; any other type fails this
      // cast.
      return new ErrorStateBinding((NestedScrollView) rootView, errorRootView, ivErrorIcon, ivLoad,
          tvErrorDesc, tvErrorRetry);
    }
    // getResourceName turns the stored numeric id into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
