/*
 * Binds the toolbar_error layout by inflating it into a caller's parent and then binding that
 * parent, so getRoot returns the parent. bind requires a FrameLayout, a back image and an error
 * ViewStub beneath the root and stores them as typed fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class ToolbarErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up beneath the root by fl_root rather than taken from the root itself, so it is not the
   * view getRoot returns.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ViewStub errorStub;

  private ToolbarErrorBinding(@NonNull View rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView toolbarBack, @NonNull ViewStub vsErrorLayout) {
    this.rootView = rootView;
    this.frame = flRoot;
    this.toolbarBack = toolbarBack;
    this.errorStub = vsErrorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarErrorBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming parent, before inflation.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent. The parent is then bound, so all three lookups search
    // beneath it.
    inflater.inflate(R.layout.toolbar_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order fl_root, toolbar_back, vs_error_layout. The first absent one is the
      // id named in the exception.
      id = R.id.fl_root;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.vs_error_layout;
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      return new ToolbarErrorBinding(rootView, frame, toolbarBack, errorStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
