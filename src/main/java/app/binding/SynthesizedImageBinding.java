/*
 * Binds the single SynthesizedImageView of the synthesized_image_item layout. inflate adds the
 * layout's views directly into the given parent and binds that parent, so the binding's root is
 * the caller's ViewGroup rather than a separate inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvedex.R;
import com.hoho.yy.im.component.gatherimage.SynthesizedImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class SynthesizedImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SynthesizedImageView synthesizedImage;

  private SynthesizedImageBinding(@NonNull View rootView,
      @NonNull SynthesizedImageView synthesizedImage) {
    this.rootView = rootView;
    this.synthesizedImage = synthesizedImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SynthesizedImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException whose message is parent, before
    // any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.synthesized_image_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SynthesizedImageBinding bind(@NonNull View rootView) {
    int id = R.id.synthesized_image;
    SynthesizedImageView synthesizedImage = (SynthesizedImageView) ViewBindings.findChildViewById(rootView, id);
    // Only one view is required, so this single null check decides between the exception and the
    // new binding.
    if (synthesizedImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new SynthesizedImageBinding(rootView, synthesizedImage);
  }
}
