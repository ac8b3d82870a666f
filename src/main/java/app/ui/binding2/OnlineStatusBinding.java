/*
 * Holds the status text and indicator view that the online_status layout merges into a parent.
 * inflate demands a parent, inflates into it and binds that parent, whose children bind searches
 * for the two ids in turn, throwing a NullPointerException that names the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

public final class OnlineStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final View viewOnlinePoint;

  private OnlineStatusBinding(@NonNull View rootView, @NonNull TextView tvOnlineStatus,
      @NonNull View viewOnlinePoint) {
    this.rootView = rootView;
    this.tvOnlineStatus = tvOnlineStatus;
    this.viewOnlinePoint = viewOnlinePoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.view_online_point;
      // Typed as plain View, so any view with this id satisfies the lookup; only tv_online_status
      // must be a TextView.
      View viewOnlinePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlinePoint == null) {
        break missingId;
      }

      return new OnlineStatusBinding(rootView, tvOnlineStatus, viewOnlinePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OnlineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's root is a <merge> tag, so its views go straight into the parent.
    inflater.inflate(R.layout.online_status, parent);
    // The returned binding's getRoot is the parent passed in, since the merged layout contributes
    // no root view of its own.
    return bind(parent);
  }
}
