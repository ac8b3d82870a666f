/*
 * Binds the profile_item layout to final typed fields: an avatar, two text lines and a divider
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which checks each child id
 * in turn and throws NullPointerException naming the first one missing. The root is stored twice,
 * as rootView and as contentContainer.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * titleText and subtitleText are filled from item_title_text and item_subtitle_text, and
   * dividerView from divider, so search the layout by those ids, not by the field names.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View dividerView;

  private ProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView subtitleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by hand below, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in the order avatar, title, subtitle, divider; an earlier miss hides any later
    // ones.
    missingId: {
      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.item_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Not looked up: the root is the content container, and the cast throws ClassCastException
      // if the root of profile_item is another class.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.item_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ProfileItemBinding((ConstraintLayout) rootView, avatarImage, titleText,
          contentContainer, subtitleText, dividerView);
    }
    // Only reached by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
