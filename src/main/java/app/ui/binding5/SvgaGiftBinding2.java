/*
 * Exposes the SVGAImageView of the svga_gift layout, whose root is a ConstraintLayout, as a typed
 * field. Inflation always passes through bind, which finds the view by the svgaView id. It either
 * builds the binding or throws a NullPointerException naming that id. The binding only holds the
 * reference and starts no playback.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.jalvedex.R;

public final class SvgaGiftBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaView;

  private SvgaGiftBinding2(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaGiftBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaGiftBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.svga_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaGiftBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a missing svgaView is reported before
      // a wrong root type would be. On success the returned binding's getRoot is the very view
      // passed in.
      return new SvgaGiftBinding2((ConstraintLayout) rootView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
