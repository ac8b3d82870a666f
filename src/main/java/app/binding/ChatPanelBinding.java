package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.FrameContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.hoho.yy.im.ImStrings;
import com.hoho.yy.im.chat.widget.MessageLayoutImpl;
import com.hoho.yy.im.component.widget.ChatInputLayout;

import d.e0_2;

import e1.c_2;
import e1.d_2;

import java.util.Objects;

/**
 * Holds the seven child views of the chat panel layout, each required; bind fails on the first one
 * absent.
 */
public final class ChatPanelBinding implements c_2 {
  @e0_2
  private final View rootView;

  @e0_2
  public final MessageLayoutImpl chatLayout;

  @e0_2
  public final FrameContentContainer frameContainer;

  @e0_2
  public final ChatInputLayout inputLayout;

  @e0_2
  public final PanelView topPanel;

  @e0_2
  public final PanelContainer panelContainer;

  @e0_2
  public final PanelView emojiPanel;

  @e0_2
  public final PanelSwitchLayout panelSwitch;

  private ChatPanelBinding(@e0_2 View rootView, @e0_2 MessageLayoutImpl chatLayout,
      @e0_2 FrameContentContainer frameContainer, @e0_2 ChatInputLayout inputLayout,
      @e0_2 PanelView topPanel, @e0_2 PanelContainer panelContainer,
      @e0_2 PanelView emojiPanel, @e0_2 PanelSwitchLayout panelSwitch) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.frameContainer = frameContainer;
    this.inputLayout = inputLayout;
    this.topPanel = topPanel;
    this.panelContainer = panelContainer;
    this.emojiPanel = emojiPanel;
    this.panelSwitch = panelSwitch;
  }

  @Override
  @e0_2
  public View getRoot() {
    return rootView;
  }

  @e0_2
  public static ChatPanelBinding bind(@e0_2 View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Checks run in field order and id always holds the id just tried, so the error names the
    // first missing view even when later ones are absent too.
    missingId: {
      id = ImStrings.ViewIds.chat_layout;
      MessageLayoutImpl chatLayout = d_2.a(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.content_container;
      FrameContentContainer frameContainer = d_2.a(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.input_layout;
      ChatInputLayout inputLayout = d_2.a(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.top_panel;
      // topPanel and emojiPanel share the type PanelView and are told apart only by id.
      PanelView topPanel = d_2.a(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.panel_container;
      PanelContainer panelContainer = d_2.a(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.emoji_panel;
      PanelView emojiPanel = d_2.a(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.panel_switch;
      PanelSwitchLayout panelSwitch = d_2.a(rootView, id);
      if (panelSwitch == null) {
        break missingId;
      }

      return new ChatPanelBinding(rootView, chatLayout, frameContainer, inputLayout, topPanel,
          panelContainer, emojiPanel, panelSwitch);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required because the two-argument LayoutInflater.inflate attaches the layout to it.
   * bind then searches parent, and getRoot returns parent rather than the inflated layout.
   */
  @e0_2
  public static ChatPanelBinding inflate(@e0_2 LayoutInflater inflater,
      @e0_2 ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ImStrings.LayoutIds.chat_panel, parent);
    return ChatPanelBinding.bind(parent);
  }
}
