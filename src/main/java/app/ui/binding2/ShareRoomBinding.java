/*
 * Binds the share_room layout, which has a ConstraintLayout root. inflate loads the layout and
 * calls bind. bind resolves four views and one further view by ID, stopping at the first absent
 * one with a NullPointerException naming it. The view found at viewRoomShareLine is not stored
 * raw. It is passed to SimpleViewBinding.bind, and callers reach it through the nested binding
 * that call returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ShareRoomBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivShareRoomCover;

  @NonNull
  public final TextView tvCustomJump;

  @NonNull
  public final TextView tvShareRoomDesc;

  @NonNull
  public final TextView tvShareRoomTitle;

  /**
   * Holds the binding built from the view found at viewRoomShareLine, not the view itself.
   */
  @NonNull
  public final SimpleViewBinding viewRoomShareLine;

  private ShareRoomBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivShareRoomCover,
      @NonNull TextView tvCustomJump,
      @NonNull TextView tvShareRoomDesc,
      @NonNull TextView tvShareRoomTitle,
      @NonNull SimpleViewBinding viewRoomShareLine
      ) {
    this.rootView = rootView;
    this.ivShareRoomCover = ivShareRoomCover;
    this.tvCustomJump = tvCustomJump;
    this.tvShareRoomDesc = tvShareRoomDesc;
    this.tvShareRoomTitle = tvShareRoomTitle;
    this.viewRoomShareLine = viewRoomShareLine;
  }

  @NonNull
  public static ShareRoomBinding bind(@NonNull View rootView) {
    // The last assigned ID is what the throw reports, so lookup order decides which name appears
    // when several views are missing.
    int id;
    missingId: {
      id = R.id.ivShareRoomCover;
      AppCompatImageView ivShareRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRoomCover == null) {
        break missingId;
      }

      id = R.id.tvCustomJump;
      TextView tvCustomJump = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomJump == null) {
        break missingId;
      }

      id = R.id.tvShareRoomDesc;
      TextView tvShareRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRoomDesc == null) {
        break missingId;
      }

      id = R.id.tvShareRoomTitle;
      TextView tvShareRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRoomTitle == null) {
        break missingId;
      }

      id = R.id.viewRoomShareLine;
      // Typed as a plain View because it is only handed on to SimpleViewBinding.bind.
      View shareLineView = ViewBindings.findChildViewById(rootView, id);
      if (shareLineView == null) {
        break missingId;
      }
      // Whatever this nested call throws propagates as is. It is not turned into the missing-ID
      // message below, which covers only the lookups in this block.
      SimpleViewBinding viewRoomShareLine = SimpleViewBinding.bind(shareLineView);

      // The root cast to ConstraintLayout runs only after every lookup and the nested bind
      // succeed.
      return new ShareRoomBinding((ConstraintLayout) rootView, ivShareRoomCover, tvCustomJump, tvShareRoomDesc, tvShareRoomTitle, viewRoomShareLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ShareRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that bind gets the layout root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.share_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
