/*
 * Binds the recycler_panel layout: a RecyclerView, an AppCompatImageView, two text views and a
 * LinearLayoutCompat under a ConstraintLayout root. inflate produces the tree and delegates to
 * bind, which resolves the five views by id in that order. Any absent view aborts bind with a
 * NullPointerException naming the first missing id. On success, every field of the binding is
 * non-null.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root by id. bind sets no adapter or layout manager on it, so callers must set
   * those up.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Typed as LinearLayoutCompat. bind's cast fails with ClassCastException if the view with this
   * id is another class.
   */
  @NonNull
  public final LinearLayoutCompat panelLayout;

  private RecyclerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView iconImage,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull LinearLayoutCompat panelLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.panelLayout = panelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. That keeps the
    // return value the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.recycler_panel, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Breaking out skips the return, so the code after the block runs only when a lookup failed,
    // with id naming that lookup.
    missingId: {
      id = R.id.recycler_panel_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_panel_icon;
      AppCompatImageView iconImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.recycler_panel_first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.recycler_panel_second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.recycler_panel_layout;
      LinearLayoutCompat panelLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // The five found views and the cast root go to the constructor. The cast fails when the root
      // is not a ConstraintLayout.
      return new RecyclerPanelBinding((ConstraintLayout) rootView, recyclerView, iconImage,
          firstText, secondText, panelLayout);
    }
    // Converts the numeric id back to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
