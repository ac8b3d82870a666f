/*
 * Binds the scroll_form layout, whose root is a ScrollView, to nine child views found by id plus
 * the root itself. Both inflate overloads lead to bind, which resolves the children in order and
 * stops at the first missing one with a NullPointerException naming its id. Among them are two
 * edit fields, a close button, a shape container, status and room-type widgets, and two icons. The
 * contentScroll field is the root itself rather than a looked-up child, so it and getRoot return
 * the same ScrollView.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.widget.StatusView;
import com.module.livePush.ui.widget.RoomTypeUpdateView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * {@link ViewBinding} for {@code R.layout.scroll_form}.
 */
public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ShapeConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  /**
   * This is the same object as rootView. bind takes it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final RoomTypeUpdateView typeUpdate;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView liveUpdateIcon;

  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull EditText inputEdit,
      @NonNull ImageButton closeButton, @NonNull ShapeConstraintLayout container,
      @NonNull ImageView iconView, @NonNull ScrollView contentScroll,
      @NonNull RoomTypeUpdateView typeUpdate, @NonNull StatusView statusView,
      @NonNull ShapeTextView shapeText, @NonNull AppCompatEditText etName, @NonNull AppCompatImageView liveUpdateIcon) {
    this.liveUpdateIcon = liveUpdateIcon;
    this.etName = etName;
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.closeButton = closeButton;
    this.container = container;
    this.iconView = iconView;
    this.contentScroll = contentScroll;
    this.typeUpdate = typeUpdate;
    this.statusView = statusView;
    this.shapeText = shapeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the root, not parent. Attaching is done by hand,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, so the break leaves id on the first missing view. For
    // example, with input, close and container present but scroll_form_icon absent, the exception
    // names R.id.scroll_form_icon.
    missingId: {
      id = R.id.scroll_form_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.scroll_form_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.scroll_form_container;
      ShapeConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scroll_form_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // There is no lookup here because the wanted view is the root, and findChildViewById
      // searches only descendants. This cast runs before the later lookups, so a root that is not
      // a ScrollView throws ClassCastException here even if views such as scroll_form_status are
      // also missing. A missing view earlier in the order still throws NullPointerException first.
      ScrollView contentScroll = (ScrollView) rootView;

      id = R.id.scroll_form_type_update;
      RoomTypeUpdateView typeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (typeUpdate == null) {
        break missingId;
      }

      id = R.id.scroll_form_status;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.scroll_form_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // et_name and live_update_icon lack the scroll_form prefix but are looked up the same way
      // and are just as required.
      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
          break missingId;
      }

      id = R.id.live_update_icon;
      AppCompatImageView liveUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveUpdateIcon == null) {
          break missingId;
      }

      // The root is cast again for the rootView field. It is the same ScrollView already held as
      // contentScroll.
      return new ScrollFormBinding((ScrollView) rootView, inputEdit, closeButton, container,
          iconView, contentScroll, typeUpdate, statusView, shapeText, etName, liveUpdateIcon);
    }
    // getResourceName turns the remembered id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
