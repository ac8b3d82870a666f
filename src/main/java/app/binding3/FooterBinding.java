package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeTextView;

import api.AppResources;
import e1.c_2;
import e1.d_2;

/**
 * Binding for the footer layout. Its root must be a FrameLayout holding both required views.
 */
public final class FooterBinding implements c_2 {
  @d.e0_2
  private final FrameLayout rootView;

  @d.e0_2
  public final RecyclerView recyclerview;

  @d.e0_2
  public final ShapeTextView text;

  private FooterBinding(@d.e0_2 FrameLayout rootView, @d.e0_2 RecyclerView recyclerview,
      @d.e0_2 ShapeTextView text) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.text = text;
  }

  @Override
  @d.e0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * footerText is checked before recyclerView, so when both are absent footerText is the id named
   * in the exception.
   */
  @d.e0_2
  public static FooterBinding bind(@d.e0_2 View rootView) {
    int id;
    missingId: {
      id = AppResources.id.footerText;
      ShapeTextView text = (ShapeTextView) d_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerview = (RecyclerView) d_2.a(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FooterBinding((FrameLayout) rootView, recyclerview, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @d.e0_2
  public static FooterBinding inflate(@d.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.e0_2
  public static FooterBinding inflate(@d.e0_2 LayoutInflater inflater,
      @d.g0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(AppResources.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
