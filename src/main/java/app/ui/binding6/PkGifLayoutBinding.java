/*
 * Wraps the pk_gif_layout layout, whose root is one PkGifLayoutView. bind casts the root and
 * stores it as both rootView and gifLayout; there are no child lookups.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.gifView.PkGifLayoutView;

import res.R;

public final class PkGifLayoutBinding implements ViewBinding {
  @NonNull
  private final PkGifLayoutView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final PkGifLayoutView gifLayout;

  private PkGifLayoutBinding(@NonNull PkGifLayoutView rootView,
      @NonNull PkGifLayoutView gifLayout) {
    this.rootView = rootView;
    this.gifLayout = gifLayout;
  }

  @Override
  @NonNull
  public PkGifLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static PkGifLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkGifLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pk_gif_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkGifLayoutBinding bind(@NonNull View rootView) {
    // Null input fails here with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a PkGifLayoutView.
    PkGifLayoutView gifLayout = (PkGifLayoutView) rootView;

    return new PkGifLayoutBinding((PkGifLayoutView) rootView, gifLayout);
  }
}
