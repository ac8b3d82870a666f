/*
 * Holds the views of the switch_item layout, whose root is a ShapeConstraintLayout. Its seven
 * required children are two switches, an icon, a title, a subtitle and two arrow images. Both
 * inflate overloads end in bind. bind resolves every child in a fixed order before the private
 * constructor runs, so a returned binding never has a null field.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Each switch and arrow comes in a first and second pair, each with its own ID, so code can toggle
 * or show them independently.
 */
public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final SwitchCompat switchSecond;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatImageView arrowFirst;

  @NonNull
  public final AppCompatImageView arrowSecond;

  /**
   * Private; the argument order must match the call in bind. Both switches share the SwitchCompat
   * type, and the two arrows share AppCompatImageView, so swapping them would still compile.
   */
  private SwitchItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SwitchCompat switchFirst, @NonNull ImageView iconView,
      @NonNull AppCompatTextView titleView, @NonNull SwitchCompat switchSecond,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatImageView arrowFirst,
      @NonNull AppCompatImageView arrowSecond) {
    this.rootView = rootView;
    this.switchFirst = switchFirst;
    this.iconView = iconView;
    this.titleView = titleView;
    this.switchSecond = switchSecond;
    this.subtitleView = subtitleView;
    this.arrowFirst = arrowFirst;
    this.arrowSecond = arrowSecond;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches because false is passed; the later addView requires a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is switch_first, icon_view, title_view, switch_second, subtitle_view, arrow_first,
   * arrow_second. id always holds the ID being tried, so the error names the first absent one. For
   * example, if only arrow_second is missing, all six earlier lookups succeed and the message
   * names arrow_second.
   */
  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_first;
      SwitchCompat switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.switch_second;
      SwitchCompat switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.arrow_first;
      AppCompatImageView arrowFirst = ViewBindings.findChildViewById(rootView, id);
      if (arrowFirst == null) {
        break missingId;
      }

      id = R.id.arrow_second;
      AppCompatImageView arrowSecond = ViewBindings.findChildViewById(rootView, id);
      if (arrowSecond == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout; any other type fails here with
      // ClassCastException.
      return new SwitchItemBinding((ShapeConstraintLayout) rootView, switchFirst, iconView,
          titleView, switchSecond, subtitleView, arrowFirst, arrowSecond);
    }
    // Reached only by a break, after which id is still the ID of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
