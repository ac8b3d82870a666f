/*
 * Binds the views of the chat panel layout, which inflate places directly inside a parent the
 * caller supplies rather than under a root of its own. bind looks up seven required children by id
 * in a fixed order and fails on the first one that is absent. inflate fills the parent and then
 * binds the parent itself, so getRoot returns that parent. chatLayout and chatMessageLayout hold
 * one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.FrameContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.jalvedex.R;
import com.hoho.yy.im.chat.widget.MessageLayoutImpl;
import com.hoho.yy.im.component.widget.ChatInputLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class ChatPanelBinding implements ViewBinding {
  /**
   * Either the view passed to bind or, through inflate, the caller's parent; the binding never
   * creates this view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageLayoutImpl chatLayout;

  /** The same view as chatLayout, under the name the chat layout uses. */
  @NonNull
  public final MessageLayoutImpl chatMessageLayout;

  @NonNull
  public final FrameContentContainer frameContainer;

  @NonNull
  public final ChatInputLayout inputLayout;

  @NonNull
  public final PanelView topPanel;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView emojiPanel;

  @NonNull
  public final PanelSwitchLayout panelSwitch;

  private ChatPanelBinding(@NonNull View rootView, @NonNull MessageLayoutImpl chatLayout,
      @NonNull FrameContentContainer frameContainer, @NonNull ChatInputLayout inputLayout,
      @NonNull PanelView topPanel, @NonNull PanelContainer panelContainer,
      @NonNull PanelView emojiPanel, @NonNull PanelSwitchLayout panelSwitch) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.chatMessageLayout = chatLayout;
    this.frameContainer = frameContainer;
    this.inputLayout = inputLayout;
    this.topPanel = topPanel;
    this.panelContainer = panelContainer;
    this.emojiPanel = emojiPanel;
    this.panelSwitch = panelSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails it still holds the id that was not
      // found. For example, if content_container is absent, the break leaves id at
      // R.id.content_container and that name appears in the message.
      id = R.id.chat_layout;
      // The search covers the descendants of rootView. A view under this id of another class fails
      // with ClassCastException at this assignment.
      MessageLayoutImpl chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameContentContainer frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ChatInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.top_panel;
      PanelView topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.emoji_panel;
      PanelView emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.panel_switch;
      PanelSwitchLayout panelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitch == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null.
      return new ChatPanelBinding(rootView, chatLayout, frameContainer, inputLayout, topPanel,
          panelContainer, emojiPanel, panelSwitch);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate methods, this one requires a parent, because the layout is inflated
    // into it and the parent becomes the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the new views to it and returns
    // the parent, so the children are found through it below.
    inflater.inflate(R.layout.chat_panel, parent);
    // The lookups search the whole parent, including any children it held before this call.
    return ChatPanelBinding.bind(parent);
  }
}
