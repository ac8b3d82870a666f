package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

/**
 * View Binding 类 RecyclerListBinding4
 * 包含对布局中根视图及各个子视图的引用。
 * 使用该类可以直接通过属性引用访问布局中的视图，而不需要调用 findViewById 来获取它们。
 */

public final class RecyclerListBinding4 implements ViewBinding {
  /**
   * 布局的根视图：ShapeConstraintLayout。
   */
  @NonNull
  private final ShapeConstraintLayout rootLayout;

  /**
   * 布局中的其他视图引用：
   * backImage - 返回图标图像。
   */
  @NonNull
  public final AppCompatImageView backImage;

  /**
   * listView - 用于展示列表数据的 RecyclerView 控件。
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * emptyText - 文本控件。
   */
  @NonNull
  public final TextView emptyText;

  /**
   * footerDivider - 用于分隔的视图。
   */
  @NonNull
  public final View footerDivider;

  private RecyclerListBinding4(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull AppCompatImageView backImage, @NonNull RecyclerView listView,
      @NonNull TextView emptyText, @NonNull View footerDivider) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.listView = listView;
    this.emptyText = emptyText;
    this.footerDivider = footerDivider;
  }

  /**
   * 返回当前 Binding 对象的根视图。
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * 膨胀布局，并返回一个新的 RecyclerListBinding4 对象。
   * 不需要父 ViewGroup。
   *
   * @param inflater 用于膨胀布局的 LayoutInflater
   * @return 生成的 RecyclerListBinding4 对象
   */
  @NonNull
  public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 膨胀布局，并返回一个新的 RecyclerListBinding4 对象。
   * 如果 attachToParent 为 true，则将布局添加到父 ViewGroup 中。
   *
   * @param inflater 用于膨胀布局的 LayoutInflater
   * @param parent 父 ViewGroup，用于附加布局时
   * @param attachToParent 是否将膨胀后的布局添加到父 ViewGroup 中
   * @return 生成的 RecyclerListBinding4 对象
   */
  @NonNull
  public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params, with attaching left to addView below. This avoids adding
    // the root twice.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      // parent is nullable, yet attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将传入的根视图绑定给 RecyclerListBinding4 类，并返回绑定后的对象。
   * 本方法通过 ViewBindings.findChildViewById 获取布局中的各个视图引用，如果找不到视图，将抛出异常。
   * @param rootView 根视图对象
   * @return 绑定后的 RecyclerListBinding4 对象
   */
  @NonNull
  public static RecyclerListBinding4 bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id holds the last id tried, so the error names the first missing view in the order back
    // image, recycler, empty text, divider. A view found under the right id but of another class
    // throws ClassCastException instead.
    missingId: {
      id = R.id.list_back;
      // The result is cast to AppCompatImageView, so a plain ImageView under list_back fails here.
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout. A plain ConstraintLayout root throws
      // ClassCastException here, after all children were found.
      return new RecyclerListBinding4((ShapeConstraintLayout) rootView, backImage, listView,
          emptyText, footerDivider);
    }
    // If id cannot be resolved in rootView's resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
