/*
 * Wraps the center_text_item layout with typed references to its views. inflate creates the tree
 * and calls bind, which finds six child views by id and hands them to the private constructor. The
 * content field is not looked up: it is the root itself, so getRoot() and content return the same
 * object. A missing child stops binding with a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeView;
import com.base.ui.widget.CenterTextView;
import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * 居中文本项组件的ViewBinding类
 * 
 * 用于访问布局中的所有控件。
 */
public final class CenterTextItemBinding implements ViewBinding {
  /** 根布局 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 内容容器：即根布局本身 */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  /** 中央文本 */
  @NonNull
  public final CenterTextView centerText;

  /** 操作文字 */
  @NonNull
  public final ShapeTextView actionText;

  /** 副标题 */
  @NonNull
  public final AppCompatTextView subtitle;

  /** 左侧图标 */
  @NonNull
  public final AppCompatImageView leftIcon;

  /** 右侧图标 */
  @NonNull
  public final AppCompatImageView rightIcon;

  /** 装饰形状 */
  @NonNull
  public final ShapeView shape;

  /**
   * 私有构造函数
   * 
   * 由 {@link #bind(View)} 调用。
   * 
   * @param rootView 根布局视图
   * @param content 内容容器
   * @param centerText 中央文本
   * @param actionText 操作文字
   * @param subtitle 副标题
   * @param leftIcon 左侧图标
   * @param rightIcon 右侧图标
   * @param shape 装饰形状
   */
  private CenterTextItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon,
      @NonNull ShapeView shape,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout content,
      @NonNull CenterTextView centerText,
      @NonNull ShapeTextView actionText,
      @NonNull AppCompatTextView subtitle) {
    // The root arrives twice, once as rootView and once as content. leftIcon and rightIcon share a
    // type, so their positions in the call can be swapped without a compile error.
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.shape = shape;
    this.content = content;
    this.centerText = centerText;
    this.actionText = actionText;
    this.subtitle = subtitle;
  }

  /**
   * 获取根布局视图
   * 
   * @return 根布局 {@link ConstraintLayout}
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建绑定实例（不附加到父视图）
   * 
   * @param inflater 布局填充器
   * @return 绑定实例
   */
  @NonNull
  public static CenterTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add getRoot() to a view group itself, since nothing is attached here.
    return inflate(inflater, null, false);
  }

  /**
   * 创建绑定实例
   * 
   * @param inflater 布局填充器
   * @param parent 父视图（可为null）
   * @param attachToParent 是否附加到父视图
   * @return 绑定实例
   */
  @NonNull
  public static CenterTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.center_text_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定视图到绑定对象
   * 
   * 通过视图ID查找并绑定所有需要的子视图控件。
   * 
   * @param rootView 包含绑定控件的根视图
   * @return 完整的绑定对象
   * @throws NullPointerException 当缺少必需的视图时抛出异常
   */
  @NonNull
  public static CenterTextItemBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id of the lookup that failed, and the error message
    // below reports it.
    int id;
    missingId:
    {
      // 左侧图标
      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // 右侧图标
      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // 装饰形状
      id = R.id.shape_view;
      ShapeView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      // 内容容器
      androidx.constraintlayout.widget.ConstraintLayout content = (ConstraintLayout) rootView;

      // 中央文本
      id = R.id.center_text;
      // The root is cast to ConstraintLayout only after the left_icon, right_icon and shape_view
      // lookups. For a root of another type, a missing one of those three is reported as a
      // NullPointerException before any ClassCastException can occur.
      CenterTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      // 操作文字
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // 副标题
      id = R.id.caption_text;
      // subtitle is filled from the view with id caption_text.
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // content is passed for both the root and the content parameters, so the two fields refer to
      // one view.
      return new CenterTextItemBinding(content, leftIcon, rightIcon, shape, content, centerText, actionText, subtitle);
    }
    // Reached only when a lookup failed; the resource name of the missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
