/*
 * Gives typed access to the float_notice_list layout: a FloatNoticeLayout, two image buttons, a
 * logo, a RecyclerView, status and multi-state views, a submit button and a title text. inflate
 * builds the tree and passes its root to bind. bind finds the nine children by id in a fixed order
 * and hands them, with the root cast to ConstraintLayout, to the private constructor. The fields
 * are final, so binding a different tree needs a new instance. A missing child makes bind throw a
 * NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.StatusView;
import com.hoho.home.ui.widget.FloatNoticeLayout;

public final class FloatNoticeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatNoticeLayout noticeLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageView logo;


  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final com.common.ui.widget.my.layout.MultiStateView multiStateView;

  @NonNull
  public final ShapeTextView submitButton;

  /**
   * Filled from the view with id caption_text, the same id CenterTextItemBinding uses for its
   * subtitle. Each bind searches only under the root it is given.
   */
  @NonNull
  public final TextView titleText;

  /**
   * backButton and moreButton share the ImageButton type, so swapping their positions in the call
   * compiles but binds each to the other's view.
   */
  private FloatNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatNoticeLayout noticeLayout, @NonNull ImageButton backButton,
      @NonNull ImageButton moreButton, @NonNull ImageView logo,
      @NonNull RecyclerView recyclerView, @NonNull StatusView statusView,
      @NonNull com.common.ui.widget.my.layout.MultiStateView multiStateView,
      @NonNull ShapeTextView submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.noticeLayout = noticeLayout;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.multiStateView = multiStateView;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload attaches nothing, so the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind expects.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.float_notice_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatNoticeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.float_notice_layout;
      FloatNoticeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      com.common.ui.widget.my.layout.MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Although the field is titleText, the id looked up is caption_text.
      id = R.id.caption_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all nine lookups succeed. A root of
      // another type then fails with ClassCastException.
      return new FloatNoticeListBinding((ConstraintLayout) rootView, noticeLayout, backButton, moreButton, logo, recyclerView, statusView, multiStateView, submitButton, titleText);
    }
    // For example, if every view through status_view is found but multi_state_view is not, id
    // still holds R.id.multi_state_view and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
