/*
 * Holds typed references to the root ConstraintLayout and the four child views of the double_image
 * layout, so callers can reach them without repeated lookups. Both inflate overloads end in bind,
 * which resolves every child by id once and builds the immutable holder. A binding can also be
 * made directly from an already inflated view through bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * 双图文布局 Binding
 * <p>
 * 布局结构说明：
 * - ConstraintLayout（根容器）
 *   - leftImage（ImageView）：左侧图片
 *   - rightImage（ImageView）：右侧图片
 *   - titleText（TextView）：标题文本
 *   - subtitleText（TextView）：副标题文本
 */

public final class DoubleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /** 左侧图片组件引用 */
  @NonNull
  public final ImageView leftImage;

  /** 右侧图片组件引用 */
  @NonNull
  public final ImageView rightImage;

  /** 标题文本组件引用 */
  @NonNull
  public final TextView titleText;

  /** 副标题文本组件引用 */
  @NonNull
  public final TextView subtitleText;

  private DoubleImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DoubleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it. Attaching
    // is done separately below, and attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.double_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleImageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. For
    // example, if both images are found but double_title is not, the block exits there,
    // double_subtitle is never searched, and the message names double_title.
    missingId: {
      id = R.id.double_left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.double_right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.double_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.double_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DoubleImageBinding((ConstraintLayout) rootView, leftImage, rightImage, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
