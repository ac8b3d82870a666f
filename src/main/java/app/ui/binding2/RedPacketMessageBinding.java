/*
 * Binds the red_packet_message layout, a LinearLayout with one required TextView. The inflate
 * overloads build the tree, and bind either wraps the found text view or throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class RedPacketMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the view with ID red_packet_message; it is non-null whenever a binding exists.
   */
  @NonNull
  public final TextView messageText;

  private RedPacketMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redPacketMessage) {
    this.rootView = rootView;
    this.messageText = redPacketMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.red_packet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketMessageBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block. The missing-ID message is built
    // right here, in the form "Missing required view with ID: package:id/red_packet_message".
    int id = R.id.red_packet_message;
    TextView redPacketMessage = ViewBindings.findChildViewById(rootView, id);
    if (redPacketMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a LinearLayout; the text view has already been found by this
    // point.
    return new RedPacketMessageBinding((LinearLayout) rootView, redPacketMessage);
  }
}
