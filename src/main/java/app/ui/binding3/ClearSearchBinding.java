/*
 * Inflates the clear_search layout directly into a parent supplied by the caller, then binds that
 * parent as the root. The binding keeps references to the search input and the cancel text found
 * beneath it. Because the views are attached during inflation, the only entry points are inflate
 * with a parent and bind on a view that already holds them.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.widget.ClearEditText;
import com.jalvedex.R;

import java.util.Objects;

public final class ClearSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final TextView cancelText;

  private ClearSearchBinding(@NonNull View rootView, @NonNull ClearEditText searchInput,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added into parent itself, so a null parent is rejected here with a
    // named message instead of failing later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.clear_search, parent);
    // The value returned by the inflater is ignored. bind searches parent because the inflated
    // children now live under it.
    return bind(parent);
  }

  @NonNull
  public static ClearSearchBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // The lookups run in this order, and the first miss decides which ID the error reports.
    missingId: {
      id = R.id.search_input;
      ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new ClearSearchBinding(rootView, searchInput, cancelText);
    }
    // id still holds the lookup that failed. For example, a parent with search_input but no
    // cancel_text reports the resource name of cancel_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
