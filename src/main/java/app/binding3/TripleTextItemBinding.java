package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import api.AppResources;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the three text views of the triple_text_item layout. The binding exists only if all three
 * are found.
 */
public final class TripleTextItemBinding implements c_2 {

  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final TextView tvConsume;

  @e0_2
  public final TextView tvCount;

  @e0_2
  public final TextView tvTime;

  private TripleTextItemBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 TextView tvConsume, @e0_2 TextView tvCount, @e0_2 TextView tvTime) {
    this.rootView = rootView;
    this.tvConsume = tvConsume;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static TripleTextItemBinding bind(@e0_2 View rootView) {
    int id;
    // Lookups run tv_consume, tv_count, tv_time. Because id is left at the failing value when the
    // block is exited, the exception names the first view that is missing.
    missingId: {
      id = AppResources.id.tv_consume;
      TextView tvConsume = (TextView) d_2.a(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = AppResources.id.tv_count;
      TextView tvCount = (TextView) d_2.a(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      TextView tvTime = (TextView) d_2.a(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TripleTextItemBinding((ConstraintLayout) rootView, tvConsume, tvCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static TripleTextItemBinding inflate(@e0_2 LayoutInflater inflater) {
    // With no parent, the returned root is unattached and gets no parent layout params; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @e0_2
  public static TripleTextItemBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.triple_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
