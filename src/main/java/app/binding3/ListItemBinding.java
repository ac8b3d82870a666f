/*
 * Binds the views of R.layout.list_item after inflating that layout straight into a
 * caller-supplied parent, so the binding's root is the parent itself rather than a view of the
 * layout. inflate attaches the content, then calls bind on parent. bind searches parent's children
 * for thirteen required ids and throws on the first one absent. getRoot returns whatever view was
 * passed to bind, typed as plain View, and no cast is made.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvSeventh;

  /**
   * Kept as a plain View, so bind accepts a root of any type; with inflate it is the parent
   * ViewGroup.
   */
  @NonNull
  private final View root;

  /**
   * Checks each id in declaration order among the children of view and breaks out at the first one
   * not found. Typed locals mean a view of another class under one of these ids throws
   * ClassCastException instead.
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View view) {
    // Tracks the id currently being looked up, so the error names the first missing view. Example:
    // if the three image views resolve but rvOne does not, the message names R.id.rvOne.
    int id ;
    missingId: {
      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(view, id);
      if (ivOne == null) {
        break missingId;
      }
      id = R.id.ivTwo;
      ImageView ivTwo = ViewBindings.findChildViewById(view, id);
      if (ivTwo == null) {
        break missingId;
      }
      id = R.id.ivThree;
      ImageView ivThree = ViewBindings.findChildViewById(view, id);
      if (ivThree == null) {
        break missingId;
      }
      id = R.id.rvOne;
      RecyclerView rvOne = ViewBindings.findChildViewById(view, id);
      if (rvOne == null) {
        break missingId;
      }
      id = R.id.rvTwo;
      RecyclerView rvTwo = ViewBindings.findChildViewById(view, id);
      if (rvTwo == null) {
        break missingId;
      }
      id = R.id.rvThree;
      RecyclerView rvThree = ViewBindings.findChildViewById(view, id);
      if (rvThree == null) {
        break missingId;
      }
      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(view, id);
      if (tvFirst == null) {
        break missingId;
      }
      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(view, id);
      if (tvSecond == null) {
        break missingId;
      }
      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(view, id);
      if (tvThird == null) {
        break missingId;
      }
      id = R.id.tvFourth;
      TextView tvFourth = ViewBindings.findChildViewById(view, id);
      if (tvFourth == null) {
        break missingId;
      }
      id = R.id.tvFifth;
      TextView tvFifth = ViewBindings.findChildViewById(view, id);
      if (tvFifth == null) {
        break missingId;
      }
      id = R.id.tvSixth;
      TextView tvSixth = ViewBindings.findChildViewById(view, id);
      if (tvSixth == null) {
        break missingId;
      }
      id = R.id.tvSeventh;
      TextView tvSeventh = ViewBindings.findChildViewById(view, id);
      if (tvSeventh == null) {
        break missingId;
      }
      // view is passed through uncast, since the root field is a plain View.
      return new ListItemBinding(view, ivOne, ivTwo, ivThree, rvOne, rvTwo, rvThree, tvFirst, tvSecond,  tvThird, tvFourth, tvFifth, tvSixth, tvSeventh);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ListItemBinding(@NonNull View root, @NonNull ImageView ivOne,
      @NonNull ImageView ivTwo, @NonNull ImageView ivThree,
      @NonNull RecyclerView rvOne, @NonNull RecyclerView rvTwo,
      @NonNull RecyclerView rvThree, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
      @NonNull TextView tvThird, @NonNull TextView tvFourth, @NonNull TextView tvFifth,
      @NonNull TextView tvSixth, @NonNull TextView tvSeventh) {
    this.root = root;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
    this.rvOne = rvOne;
    this.rvTwo = rvTwo;
    this.rvThree = rvThree;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
  }

  /**
   * There is no detached form: parent is required, and the layout is always attached to it.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this two-argument inflate attaches the inflated views to parent.
    // Its return value is dropped, since binding works from parent.
    inflater.inflate(R.layout.list_item, parent);
    // Lookups cover all children of parent, not only the views just inflated. This relies on each
    // of these ids occurring once within parent; otherwise the first match in child order is
    // bound.
    return bind(parent);
  }
}
