/*
 * Inflates button_bar_layout and gathers its icon, state view, five buttons and title bar into
 * final fields, so callers reach them without repeated lookups. inflate hands a null parent to
 * inflateAndAttach. inflateAndAttach inflates the layout, optionally attaches it, then calls bind.
 * bind is the only caller of the private constructor, and it throws on the first required child it
 * cannot find, so a returned binding never holds a null field. Each inflate call builds a new view
 * tree, and each bind call builds a new wrapper.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.CommonTitleBarView;
import com.common.ui.widget.my.layout.MultiStateView;

import com.jalvedex.R;

/**
 * {@link ViewBinding} for the layout with a title bar and five buttons.
 */
public final class ButtonBarBinding implements ViewBinding {

  /**
   * Private and final, so the root cannot be replaced after bind; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final MultiStateView stateLayout;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final CommonTitleBarView titleBar;

  /**
   * Arguments are positional and must line up with the call at the end of bind. The five Button
   * parameters share a type, so swapping two would compile and silently wire the wrong button.
   */
  private ButtonBarBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView icon,
      @NonNull MultiStateView stateLayout,
      @NonNull Button firstButton,
      @NonNull Button secondButton,
      @NonNull Button thirdButton,
      @NonNull Button fourthButton,
      @NonNull Button fifthButton,
      @NonNull CommonTitleBarView titleBar) {
    this.root = root;
    this.icon = icon;
    this.stateLayout = stateLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's XML
    // layout attributes are not applied until it is added to a container.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ButtonBarBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean shouldAttachViewGroup) {
    // attachToRoot stays false so inflate returns this layout's root, which is what bind needs;
    // with true it would return viewGroup. The parent is passed only so layout params are built.
    View rootView = inflater.inflate(R.layout.button_bar_layout, viewGroup, false);
    // A true flag requires a non-null viewGroup; otherwise addView is called on null and throws
    // NullPointerException.
    if (shouldAttachViewGroup) viewGroup.addView(rootView);
    return bind(rootView);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // One variable is reused so each failure message resolves the ID that was being looked up.
    int id;

    id = R.id.bar_icon;
    // findChildViewById searches the children of rootView and their descendants, not rootView
    // itself. The generic result is cast at assignment, so a view with this ID but another type
    // throws ClassCastException.
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      // getResourceName gives the full name, such as package:id/bar_icon, so the message is
      // readable instead of a raw integer.
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.state_layout;
    MultiStateView stateLayout = ViewBindings.findChildViewById(rootView, id);
    if (stateLayout == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.first_button;
    Button firstButton = ViewBindings.findChildViewById(rootView, id);
    if (firstButton == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.second_button;
    Button secondButton = ViewBindings.findChildViewById(rootView, id);
    if (secondButton == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.third_button;
    Button thirdButton = ViewBindings.findChildViewById(rootView, id);
    if (thirdButton == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.fourth_button;
    Button fourthButton = ViewBindings.findChildViewById(rootView, id);
    if (fourthButton == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.fifth_button;
    Button fifthButton = ViewBindings.findChildViewById(rootView, id);
    if (fifthButton == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.title_bar;
    CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after all
    // lookups have passed.
    return new ButtonBarBinding((ConstraintLayout) rootView, icon, stateLayout, firstButton,
        secondButton, thirdButton, fourthButton, fifthButton, titleBar);
  }
}
