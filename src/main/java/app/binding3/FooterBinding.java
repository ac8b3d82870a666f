/*
 * Holds typed references to the footer layout's FrameLayout root, its RecyclerView and its
 * ShapeTextView. inflate creates the tree and passes its root to bind, which resolves footerText
 * and then recyclerView. bind throws a NullPointerException naming the first of these that is
 * absent, and the root must be a FrameLayout or the final cast fails.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerview;

  @androidx.annotation.NonNull
  public final ShapeTextView text;

  private FooterBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull RecyclerView recyclerview,
      @androidx.annotation.NonNull ShapeTextView text) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FooterBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerText;
      // The text field is looked up under R.id.footerText; it is checked before the list, so if
      // both are absent the error names footerText.
      ShapeTextView text = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FooterBinding((FrameLayout) rootView, recyclerview, text);
    }
    // This line is reached only by a break, so id is the lookup that returned null;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static FooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that the inflated root itself comes back and is passed to
    // bind.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
