/*
 * Binds the panel_frame layout from the com.hoho.anim resources to a FrameLayout root that holds a
 * fallback image and an SVGA view. inflate builds the layout and calls bind. bind finds both
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.hoho.anim.view.AppSvgaImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivFallback;

  @NonNull
  public final AppSvgaImageView svgaCenter;

  private PanelFrameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivFallback, @NonNull AppSvgaImageView svgaCenter) {
    this.rootView = rootView;
    this.ivFallback = ivFallback;
    this.svgaCenter = svgaCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and ids come from com.hoho.anim.R, not from the app's own R, so they must exist
    // in that resource set.
    View root = inflater.inflate(com.hoho.anim.R.layout.panel_frame, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_fallback is checked first, so when both views are absent the message names it.
      id = com.hoho.anim.R.id.iv_fallback;
      AppCompatImageView ivFallback = ViewBindings.findChildViewById(rootView, id);
      if (ivFallback == null) {
        break missingId;
      }

      id = com.hoho.anim.R.id.svga_center;
      AppSvgaImageView svgaCenter = ViewBindings.findChildViewById(rootView, id);
      if (svgaCenter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PanelFrameBinding((FrameLayout) rootView, ivFallback, svgaCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
