/*
 * Holds typed references to the views of the apk_download_item layout, so callers can reach them
 * without repeated id lookups. The inflate overloads build the view tree from
 * R.layout.apk_download_item and hand its root to bind. bind finds nine child views by id under
 * that root and passes them, with the root, to the private constructor. bind also works on a tree
 * inflated elsewhere. Every public field is final and set once, so a binding stays tied to the
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.base.ui.widget.ApkDownloadProgress;

/**
 * APK下载项组件的ViewBinding类
 * 
 * 用于访问布局中的所有控件。
 */
public final class ApkDownloadItemBinding implements ViewBinding {
  /** 根布局 */
  @NonNull
  private final ConstraintLayout rootView;

  /** APK图标容器 */
  @NonNull
  public final ShapeConstraintLayout container;

  /** 下载进度条 */
  @NonNull
  public final ApkDownloadProgress downloadProgress;

  /** APK应用图标 */
  @NonNull
  public final ImageView image;

  /** APK图标显示 */
  @NonNull
  public final AppCompatImageView icon;

  /** 应用标题 */
  @NonNull
  public final AppCompatTextView title;

  /** 操作按钮 */
  @NonNull
  public final ShapeTextView action;

  /** 文件大小 */
  @NonNull
  public final TextView size;

  /** 状态信息 */
  @NonNull
  public final TextView status;

  /** 进度百分比 */
  @NonNull
  public final AppCompatTextView percent;

  /**
   * 私有构造函数
   * 
   * 由 {@link #bind(View)} 调用。
   * 
   * @param rootView 根布局视图
   * @param container APK图标容器
   * @param downloadProgress 下载进度条
   * @param image APK应用图标
   * @param icon APK图标显示
   * @param title 应用标题
   * @param action 操作按钮
   * @param size 文件大小
   * @param status 状态信息
   * @param percent 进度百分比
   */
  private ApkDownloadItemBinding(
      @NonNull ConstraintLayout rootView, 
      @NonNull AppCompatImageView icon,
      @NonNull ShapeConstraintLayout container, 
      @NonNull ApkDownloadProgress downloadProgress,
      @NonNull ImageView image, 
      @NonNull AppCompatTextView title, 
      @NonNull ShapeTextView action,
      @NonNull TextView size, 
      @NonNull TextView status, 
      @NonNull AppCompatTextView percent) {
    // Parameters arrive in the order bind passes them (icon before container), not in field order.
    // size and status are both TextView, so swapping them in the call would still compile and
    // would bind each field to the other's view.
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.downloadProgress = downloadProgress;
    this.image = image;
    this.title = title;
    this.action = action;
    this.size = size;
    this.status = status;
    this.percent = percent;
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
  public static ApkDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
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
  public static ApkDownloadItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it. attachToRoot is
    // false, so inflate returns the inflated root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.apk_download_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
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
  public static ApkDownloadItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found. For example, if icon and icon_container are found but download_progress
    // is not, the error reports the download_progress resource name.
    int id;
    missingId:
    {
      // APK图标显示
      id = R.id.icon;
      // findChildViewById searches the views below rootView, so rootView's own id does not count
      // as a match. Lookups run in the constructor's argument order and stop at the first miss.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // APK图标容器
      id = R.id.icon_container;
      ShapeConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // 下载进度条
      id = R.id.download_progress;
      ApkDownloadProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // APK应用图标
      id = R.id.item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // 应用标题
      id = R.id.title_text;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // 操作按钮
      id = R.id.action_button;
      ShapeTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // 文件大小
      id = R.id.size_text;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // 状态信息
      id = R.id.status_text;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // 进度百分比
      id = R.id.percent_text;
      AppCompatTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type fails here
      // with ClassCastException, and only after all nine lookups have succeeded.
      return new ApkDownloadItemBinding((ConstraintLayout) rootView, icon, container, downloadProgress, image, title, action, size, status, percent);
    }
    // Reached only on the failure path; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
