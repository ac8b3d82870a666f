/*
 * Gives typed, final references to the views of the menu_sheet layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and hand its root to bind, which looks
 * up eight children by id in a fixed order. The first one not found stops the search and its
 * resource name goes into a NullPointerException, so a returned binding always holds all eight.
 * menuFirst and menuSecond share a type but come from different ids.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hoho.base.ui.widget.MenuSelectItemView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MenuSelectItemView menuFirst;

  @NonNull
  public final MenuSelectItemView menuSecond;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View dividerView;

  /**
   * Private so instances come only from bind after all eight lookups succeed.
   */
  private MenuSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull MenuSelectItemView menuFirst,
      @NonNull MenuSelectItemView menuSecond, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView checkIcon, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.menuFirst = menuFirst;
    this.menuSecond = menuSecond;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet's root is unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with false the inflater returns the sheet's own root
    // for bind.
    View root = inflater.inflate(R.layout.menu_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup; after a break it still holds the id that was not found.
      id = R.id.menu_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.menu_first;
      MenuSelectItemView menuFirst = ViewBindings.findChildViewById(rootView, id);
      if (menuFirst == null) {
        break missingId;
      }

      id = R.id.menu_second;
      // Same view type as menuFirst but its own id, so each of the two must be present.
      MenuSelectItemView menuSecond = ViewBindings.findChildViewById(rootView, id);
      if (menuSecond == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.check_icon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.menu_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Found as a plain View, so any view carrying this id passes the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup passed; another root
      // type throws ClassCastException.
      return new MenuSheetBinding((ConstraintLayout) rootView, titleText, menuFirst, menuSecond,
          arrowIcon, checkIcon, subtitleText, captionText, dividerView);
    }
    // Example: if check_icon is absent, id holds R.id.check_icon and the message ends with its
    // package:id/check_icon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
