/*
 * Binds the arrow image, progress image and title text that the classics_header layout adds into a
 * parent view. inflate checks that a parent is given, inflates into it, then bind looks the three
 * views up among the parent's children in a fixed order. The first absent id stops the lookups and
 * is reported by resource name in a NullPointerException; otherwise a binding rooted at the parent
 * is returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

public final class ClassicsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  private ClassicsHeaderBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
      @NonNull ImageView srlClassicsProgress, @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The label and the local String named missingId below do not clash, because Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      return new ClassicsHeaderBinding(rootView, srlClassicsArrow, srlClassicsProgress,
          srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's root is a <merge> tag, so its views go straight into the parent.
    inflater.inflate(R.layout.classics_header, parent);
    // The merged views have no root of their own, so the parent is bound and each search runs over
    // all of the parent's children in order, including any it held before.
    return bind(parent);
  }
}
