/*
 * Wraps the lay_live_chat_item layout, whose LinearLayout root must hold a LiveChatConItemLayout
 * with id live_chat_item somewhere below it. inflate creates the tree and hands it to bind, which
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.live.ui.widget.LiveChatConItemLayout;

import app.R;

public final class LiveChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveChatConItemLayout chatItem;

  private LiveChatItemBinding(@NonNull LinearLayout rootView,
      @NonNull LiveChatConItemLayout chatItem) {
    this.rootView = rootView;
    this.chatItem = chatItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToParent true the root is added by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_live_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.live_chat_item;
      // findChildViewById searches only below the root, so a root that itself carries
      // live_chat_item does not satisfy this lookup.
      LiveChatConItemLayout chatItem = ViewBindings.findChildViewById(rootView, id);
      if (chatItem == null) {
        break missingId;
      }

      // This is reached only after the lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LiveChatItemBinding((LinearLayout) rootView, chatItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
