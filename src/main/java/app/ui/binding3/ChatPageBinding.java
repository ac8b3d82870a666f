/*
 * Gives typed, final references to the views of the chat_page layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and hand its root to bind; bind can also
 * be called on a view inflated elsewhere. bind looks up seven children in a fixed order and throws
 * on the first one missing, so a returned binding always holds all of them. noticeTop and
 * noticeBottom share a type but come from two different ids.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedex.R;
import com.hoho.yy.im.component.widget.ChatInputLayout;
import com.hoho.base.ui.widget.MsgNoticeLayout;
import com.hoho.yy.im.chat.widget.MessageLayoutImpl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MsgNoticeLayout noticeTop;

  @NonNull
  public final ChatInputLayout inputLayout;

  @NonNull
  public final MessageLayoutImpl messageLayout;

  @NonNull
  public final MsgNoticeLayout noticeBottom;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Private, so instances are only built by bind after every lookup has succeeded.
   */
  private ChatPageBinding(@NonNull RelativeLayout rootView,
      @NonNull MsgNoticeLayout noticeTop, @NonNull ChatInputLayout inputLayout,
      @NonNull MessageLayoutImpl messageLayout, @NonNull MsgNoticeLayout noticeBottom,
      @NonNull ImageView iconView, @NonNull TextView textView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.noticeTop = noticeTop;
    this.inputLayout = inputLayout;
    this.messageLayout = messageLayout;
    this.noticeBottom = noticeBottom;
    this.iconView = iconView;
    this.textView = textView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with false the inflater returns the inflated root, which
    // bind requires, and attaching happens below.
    View root = inflater.inflate(R.layout.chat_page, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its id, so the error path below can name whichever view was not
      // found.
      id = R.id.notice_top;
      MsgNoticeLayout noticeTop = ViewBindings.findChildViewById(rootView, id);
      if (noticeTop == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ChatInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      MessageLayoutImpl messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.notice_bottom;
      // Same view type as noticeTop but a separate id, so a layout lacking either one fails here.
      MsgNoticeLayout noticeBottom = ViewBindings.findChildViewById(rootView, id);
      if (noticeBottom == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.chat_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.chat_container;
      // Unlike some sibling bindings, container is a looked-up child, not the root; it is a
      // separate object from getRoot().
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all seven lookups passed; a root of
      // another type throws ClassCastException.
      return new ChatPageBinding((RelativeLayout) rootView, noticeTop, inputLayout, messageLayout,
          noticeBottom, iconView, textView, container);
    }
    // Example: with chat_text missing, id holds R.id.chat_text and the message ends with its
    // package:id/chat_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
