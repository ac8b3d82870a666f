/*
 * Binds main_tab_layout, whose four tab views are inflated directly into a caller-supplied parent.
 * inflate attaches the layout to parent and then binds parent itself, so getRoot returns the
 * container. bind requires all four tabs and keeps them in fields named by position. The first id
 * that cannot be found is reported in a NullPointerException.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ui.widget.MainAnimTab;
import com.tuktak.client.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MainAnimTab mainFourTab;

  @NonNull
  public final MainAnimTab mainOneTab;

  @NonNull
  public final MainAnimTab mainThreeTab;

  @NonNull
  public final MainAnimTab mainTwoTab;

  private MainTabLayoutBinding(@NonNull View rootView, @NonNull MainAnimTab mainFourTab,
      @NonNull MainAnimTab mainOneTab, @NonNull MainAnimTab mainThreeTab,
      @NonNull MainAnimTab mainTwoTab) {
    this.rootView = rootView;
    this.mainFourTab = mainFourTab;
    this.mainOneTab = mainOneTab;
    this.mainThreeTab = mainThreeTab;
    this.mainTwoTab = mainTwoTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No cast is applied to rootView, so any view containing the four tab ids can be bound,
   * including one inflated elsewhere.
   */
  @NonNull
  public static MainTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order four, one, three, two, so with several tabs missing the error
      // names the first absent one in that order, not tab one.
      id = R.id.main_four_tab;
      MainAnimTab mainFourTab = (MainAnimTab) ViewBindings.findChildViewById(rootView, id);
      if (mainFourTab == null) {
        break missingId;
      }

      id = R.id.main_one_tab;
      MainAnimTab mainOneTab = (MainAnimTab) ViewBindings.findChildViewById(rootView, id);
      if (mainOneTab == null) {
        break missingId;
      }

      id = R.id.main_three_tab;
      MainAnimTab mainThreeTab = (MainAnimTab) ViewBindings.findChildViewById(rootView, id);
      if (mainThreeTab == null) {
        break missingId;
      }

      id = R.id.main_two_tab;
      MainAnimTab mainTwoTab = (MainAnimTab) ViewBindings.findChildViewById(rootView, id);
      if (mainTwoTab == null) {
        break missingId;
      }

      return new MainTabLayoutBinding(rootView, mainFourTab, mainOneTab, mainThreeTab, mainTwoTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check makes a null parent fail with the message "parent" before inflating, since
    // @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent, and the tabs end up under parent rather than under
    // a separate root.
    inflater.inflate(R.layout.main_tab_layout, parent);
    return bind(parent);
  }
}
