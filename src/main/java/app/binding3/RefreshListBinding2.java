/*
 * Inflates refresh_list_layout and resolves its header, three lists, refresh layout and empty_text
 * view into final fields. inflate passes no parent to inflateAndAttach. inflateAndAttach inflates
 * without attaching, optionally adds the root to viewGroup, then calls bind, the only caller of
 * the private constructor. bind checks the children in order and throws on the first absent one,
 * so a returned binding holds all six views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jalvedex.R;

/**
 * {@link ViewBinding} for the refreshable layout with three lists.
 */
public final class RefreshListBinding2 implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ShapeLinearLayout headerLayout;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RecyclerView tertiaryList;

  /**
   * Three RecyclerView parameters sit side by side. Their order must match the call in bind, since
   * a swap compiles yet binds each list to the wrong field.
   */
  private RefreshListBinding2(
      @NonNull ConstraintLayout root,
      @NonNull ShapeLinearLayout headerLayout,
      @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList,
      @NonNull RecyclerView tertiaryList,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView emptyText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.tertiaryList = tertiaryList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With viewGroup null and the flag false, the root gets no parent-derived layout params and
    // stays unattached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean shouldAttachViewGroup) {
    // attachToRoot is false so inflate returns this layout's root, the view bind expects; with
    // true it would return viewGroup instead.
    View rootView = inflater.inflate(R.layout.refresh_list_layout, viewGroup, false);
    // A true flag with a null viewGroup throws NullPointerException here.
    if (shouldAttachViewGroup) viewGroup.addView(rootView);
    return bind(rootView);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // Reused for every lookup so a failure message names the ID being resolved.
    int id;

    id = R.id.header_layout;
    ShapeLinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
    if (headerLayout == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.primary_list;
    // findChildViewById finds views at any depth under the root's children, so the lists need not
    // be direct children of the root.
    RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
    if (primaryList == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.secondary_list;
    RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
    if (secondaryList == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.tertiary_list;
    RecyclerView tertiaryList = ViewBindings.findChildViewById(rootView, id);
    if (tertiaryList == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.refresh_layout;
    // The refresh layout is checked after the lists. If both a list and the refresh layout are
    // missing, the error names the list.
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.empty_text;
    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
    if (emptyText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout. The arguments follow the
    // constructor's parameter order, not the lookup order.
    return new RefreshListBinding2((ConstraintLayout) rootView, headerLayout, primaryList,
        secondaryList, tertiaryList, refreshLayout, emptyText);
  }
}
