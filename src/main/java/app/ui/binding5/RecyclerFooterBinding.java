package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 该类为 View Binding 类。
 * 该布局包含一个 RecyclerView、一个 TextView 和一个分隔视图。
 *
 * <p>此类可让开发者直接使用对应布局中各个 View 的变量，而不需要手动使用 findViewById() 去绑定。</p>
 *
 * <ul>
 *   <li>listView：RecyclerView，用于展示列表项。</li>
 *   <li>hintText：TextView，用于显示提示文本。</li>
 *   <li>footerDivider：视图用于实现视觉分隔效果。</li>
 * </ul>
 *
 * <p>推荐使用方式：</p>
 * <pre>
 *   RecyclerFooterBinding binding = RecyclerFooterBinding.inflate(layoutInflater);
 *   ShapeConstraintLayout root = binding.getRoot(); // 根布局
 * </pre>
 */

public final class RecyclerFooterBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootLayout;

  /**
   * 列表 RecyclerView 的引用。
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * 提示文字（hintText）组件的引用。
   */
  @NonNull
  public final TextView hintText;

  /**
   * 分隔线视图（footerDivider）的引用，用于在布局中添加视觉分隔效果。
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final AppCompatTextView tvFooter;

  private RecyclerFooterBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull RecyclerView listView, @NonNull TextView hintText, @NonNull View footerDivider, @NonNull RecyclerView recycle, @NonNull AppCompatTextView tvFooter) {
    this.tvFooter = tvFooter;
    this.recycle = recycle;
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.hintText = hintText;
    this.footerDivider = footerDivider;
  }

  /**
   * 获取当前绑定对象的根视图。该方法返回布局的根 View。
   *
   * @return 布局的根 View
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * 用于将布局 XML 膨胀为绑定对象，但不将根视图添加到父视图中。
   *
   * @param inflater 布局膨胀器，用于将 XML 文件转换为 View 对象。
   * @return 创建并返回 RecyclerFooterBinding 实例。
   */
  @NonNull
  public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 将布局 XML 膨胀为绑定对象。
   *
   * @param inflater 布局膨胀器
   * @param parent   父布局。膨胀后的根视图可选择性地附加到该父布局
   * @param attachToParent 是否将根视图附加到父布局中
   * @return 新建的 RecyclerFooterBinding 实例
   */
  @NonNull
  public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. The root is attached solely by the addView below.
    View root = inflater.inflate(R.layout.recycler_footer, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已有的根视图绑定到 RecyclerFooterBinding，通过视图子元素的 ID 获取控件引用。
   *
   * @param rootView 布局的根视图
   * @return 创建并返回 RecyclerFooterBinding 实例。
   * @throws NullPointerException 如果必须的子视图不存在（例如 listView、hintText、footerDivider 缺失）时抛出该异常。
   */
  @NonNull
  public static RecyclerFooterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id holds the last id tried, so when several views are missing only the first in the order
    // list, hint, divider is named.
    missingId: {
      id = R.id.footer_list;
      // The result is cast to RecyclerView. A view of another class under footer_list throws
      // ClassCastException, not the missing-view error.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.footer_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      // footerDivider is typed as View, so any view class with this id passes.
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
          break missingId;
      }

      id = R.id.tv_footer;
      AppCompatTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
          break missingId;
      }

      // The root must be a ShapeConstraintLayout, and this cast runs only after all three children
      // were found.
      return new RecyclerFooterBinding((ShapeConstraintLayout) rootView, listView, hintText,
          footerDivider, recycle, tvFooter);
    }
    // getResourceName throws Resources.NotFoundException if id does not resolve in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
