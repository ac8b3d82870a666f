/*
 * Binds the cover_count layout, whose root is a LinearLayoutCompat holding a cover image, a shape
 * background, a count text and a title text. Both inflate overloads end in bind, which finds the
 * four children by id, throws a NullPointerException naming the first one missing, and only then
 * casts the root. The layout is inflated as its own tree, so getRoot returns the inflated view
 * rather than a parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeView;
import com.jalvedex.R;

public final class CoverCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ShapeView ivCoverBg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private CoverCountBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivCover,
      @NonNull ShapeView ivCoverBg, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from the parent without adding it; attaching is left to the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cover_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverBg;
      ShapeView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoverCountBinding((LinearLayoutCompat) rootView, ivCover, ivCoverBg, tvCount,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
