/*
 * Wraps the views of the frame_image_text layout in one object, so callers reach them through
 * typed fields instead of repeated id lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind can also be called directly on a root inflated elsewhere. It looks
 * up each required child by id, stops at the first one absent, and otherwise builds the binding
 * around a FrameLayout root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeImageView;
import com.hoho.base.ui.widget.AutoScrollTextView;

import com.jalvedex.R;

public final class FrameImageTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ShapeImageView shapeImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AutoScrollTextView scrollingText;

  private FrameImageTextBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView firstImage,
      @NonNull ShapeImageView shapeImage, @NonNull ImageView secondImage,
      @NonNull FrameLayout contentFrame, @NonNull TextView textView,
      @NonNull AutoScrollTextView scrollingText) {
    this.rootFrame = rootFrame;
    this.firstImage = firstImage;
    this.shapeImage = shapeImage;
    this.secondImage = secondImage;
    this.contentFrame = contentFrame;
    this.textView = textView;
    this.scrollingText = scrollingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the call returns the layout's own root rather than
    // the parent; attaching is done by hand below, and bind then receives that root.
    View root = inflater.inflate(R.layout.frame_image_text, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is invoked on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found. Lookups run in the listed order: if frame_shape_image is
    // absent, the message names it even when later views are absent too.
    missingId: {
      id = R.id.frame_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.frame_shape_image;
      ShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.frame_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root frame itself serves as the content frame.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // This lookup is reached only after rootView has been cast to FrameLayout above, so a root
      // of another type fails with ClassCastException before the text views are searched.
      id = R.id.frame_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.frame_scrolling_text;
      AutoScrollTextView scrollingText = ViewBindings.findChildViewById(rootView, id);
      if (scrollingText == null) {
        break missingId;
      }

      return new FrameImageTextBinding((FrameLayout) rootView, firstImage, shapeImage, secondImage,
          contentFrame, textView, scrollingText);
    }
    // Converts the numeric id into its resource name, so the exception text shows the id's name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
