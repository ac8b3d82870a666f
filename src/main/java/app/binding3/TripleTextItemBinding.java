/*
 * Binds a constraint-layout item holding three text views and gives typed access to them. bind
 * searches the given root for each id in turn. It stops at the first missing id and throws with
 * its resource name. Only when all three are found does it cast the root and build the binding.
 * The inflate overloads create a new item view, optionally add it to a parent, and then bind it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleTextItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  private TripleTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConsume, @NonNull TextView tvCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvConsume = tvConsume;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing the message names tv_consume
      // first, then tv_count, then tv_time.
      id = R.id.tv_consume;
      TextView tvConsume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type shows up here as
      // ClassCastException rather than as a missing-id error.
      return new TripleTextItemBinding((ConstraintLayout) rootView, tvConsume, tvCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TripleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.triple_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
