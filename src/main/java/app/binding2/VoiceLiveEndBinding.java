/*
 * Wraps a layout whose root is a VoiceLiveEndLayout, returning that one view both from getRoot()
 * and as endLayout; bind performs a null check and a cast but no id lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.livepull.ui.VoiceLiveEndLayout;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jalvedex.R;

public final class VoiceLiveEndBinding implements ViewBinding {
  @NonNull
  private final VoiceLiveEndLayout root;

  @NonNull
  public final VoiceLiveEndLayout endLayout;

  private VoiceLiveEndBinding(@NonNull VoiceLiveEndLayout root,
      @NonNull VoiceLiveEndLayout endLayout) {
    this.root = root;
    this.endLayout = endLayout;
  }

  @Override
  @NonNull
  public VoiceLiveEndLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceLiveEndBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // root and endLayout end up as the same object; passing a view that is not a
    // VoiceLiveEndLayout throws ClassCastException here.
    VoiceLiveEndLayout endLayout = (VoiceLiveEndLayout) rootView;

    return new VoiceLiveEndBinding((VoiceLiveEndLayout) rootView, endLayout);
  }

  @NonNull
  public static VoiceLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind can then cast;
    // the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
