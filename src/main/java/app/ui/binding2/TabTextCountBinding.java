/*
 * Binds the tab_text_count layout by inflating it directly into a given parent and then treating
 * that parent as the root. bind finds the count text and the tab text among the root's children
 * and stores both alongside the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class TabTextCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView tabText;

  private TabTextCountBinding(@NonNull View rootView, @NonNull TextView tvNumberCount,
      @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.count = tvNumberCount;
    this.tabText = tvTabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextCountBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException naming parent, before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so bind receives parent
    // rather than the inflated view.
    inflater.inflate(R.layout.tab_text_count, parent);
    return bind(parent);
  }

  @NonNull
  public static TabTextCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_number_count is checked before tv_tab_text, so when both are absent the message names
      // tv_number_count.
      id = R.id.tv_number_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new TabTextCountBinding(rootView, count, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
