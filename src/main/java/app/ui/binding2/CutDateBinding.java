/*
 * Binds the cut_date layout: a LinearLayoutCompat root with a cut image, a date label and a send
 * view. inflate builds the view tree and hands it to bind. bind checks the three children in a
 * fixed order and builds the binding only when all are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CutDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView cut;

  @NonNull
  public final AppCompatTextView dateTop;

  @NonNull
  public final View send;

  /**
   * Arguments come in the order of the id lookups in bind, not the order of the fields.
   */
  private CutDateBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivCut,
      @NonNull AppCompatTextView tvDateTop, @NonNull View viewSend) {
    this.root = rootView;
    this.cut = ivCut;
    this.dateTop = tvDateTop;
    this.send = viewSend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static CutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps parent's layout parameters on the root while leaving the
    // choice to add it to attachToParent.
    View root = inflater.inflate(R.layout.cut_date, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutDateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cut;
      AppCompatImageView ivCut = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.tv_date_top;
      AppCompatTextView tvDateTop = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (tvDateTop == null) {
        break missingId;
      }

      id = R.id.view_send;
      // This lookup is not cast, so view_send may be any View subclass in the layout.
      View viewSend = ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      // The cast needs the root of cut_date to be a LinearLayoutCompat; a different root type
      // throws ClassCastException here.
      return new CutDateBinding((LinearLayoutCompat) rootView, ivCut, tvDateTop, viewSend);
    }
    // Only the first missing id is reported, because the block is left as soon as one lookup
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
