/*
 * Binds the message_container layout, which is inflated directly into a caller-supplied parent, so
 * the binding's root is that parent rather than a view created here. bind resolves the message
 * layout, the frame container and an included bar, and wraps the bar in its own
 * SearchInputBinding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.yy.im.chat.widget.MessageLayoutImpl;

import java.util.Objects;

/**
 * View Binding 类：MessageContainerBinding
 * 该 Binding 类用于消息容器的 UI 控件访问，包含：
 *   - messageLayout：主消息布局（MessageLayoutImpl）；
 *   - container：容器布局（FrameLayout）；
 *   - includedBar：包含的子布局（使用 SearchInputBinding 绑定）。
 *
 * 使用方法：
 *   - 通过 inflate 方法把布局填充进父视图并获取 Binding 实例，如：
 *       MessageContainerBinding binding =
 *          MessageContainerBinding.inflate(layoutInflater, parentView);
 *   - 然后可通过 binding 对象访问包含的所有 UI 控件。
 */

public final class MessageContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * 消息显示的主体布局，通过 MessageLayoutImpl 进行展示。
   */
  @NonNull
  public final MessageLayoutImpl messageLayout;

  /**
   * 消息容器布局（FrameLayout）。
   */
  @NonNull
  public final FrameLayout container;

  /**
   * 包含的子布局的 Binding 实例。
   */
  @NonNull
  public final SearchInputBinding includedBar;

  private MessageContainerBinding(@NonNull View rootView, @NonNull MessageLayoutImpl messageLayout,
      @NonNull FrameLayout container, @NonNull SearchInputBinding includedBar) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.container = container;
    this.includedBar = includedBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation takes
    // place.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. That is why bind receives
    // parent itself and getRoot returns the parent.
    inflater.inflate(R.layout.message_container, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageContainerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.message_layout;
      MessageLayoutImpl messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_frame;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.included_bar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The included view is bound by SearchInputBinding.bind, so any failure there propagates
      // from that call rather than through the missing-view path below.
      SearchInputBinding includedBar_binding = SearchInputBinding.bind(includedBar);

      return new MessageContainerBinding(rootView, messageLayout, container, includedBar_binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
