package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeLinearLayout;
import com.hoho.base.ui.navigator.MagicIndicator;
import com.hoho.yy.me.ui.dialog.StoreMountPreviewView;
import com.opensource.svgaplayer.SVGAImageView;

import api.AppResources;
import e1.c_2;
import e1.d_2;

/**
 * Holds the views of the storeMountPreview layout. Each field is set once, and all twelve children
 * are required.
 */
public final class StoreMountPreviewBinding implements c_2 {
  @d.e0_2
  private final ConstraintLayout rootView;

  @d.e0_2
  public final ShapeLinearLayout container;

  @d.e0_2
  public final ShapeConstraintLayout content;

  @d.e0_2
  public final ImageView image;

  @d.e0_2
  public final ViewPager pager;

  @d.e0_2
  public final RecyclerView recyclerview;

  /**
   * Not the layout root: this is the StoreMountPreviewView found under previewView. The root comes
   * from getRoot.
   */
  @d.e0_2
  public final StoreMountPreviewView root;

  @d.e0_2
  public final SVGAImageView svga;

  @d.e0_2
  public final MagicIndicator tabs;

  @d.e0_2
  public final TextView title;

  @d.e0_2
  public final TextView tv2;

  @d.e0_2
  public final TextView tv3;

  @d.e0_2
  public final TextView tv4;

  private StoreMountPreviewBinding(@d.e0_2 ConstraintLayout rootView,
      @d.e0_2 ShapeLinearLayout container, @d.e0_2 ShapeConstraintLayout content,
      @d.e0_2 ImageView image, @d.e0_2 ViewPager pager, @d.e0_2 RecyclerView recyclerview,
      @d.e0_2 StoreMountPreviewView root, @d.e0_2 SVGAImageView svga,
      @d.e0_2 MagicIndicator tabs, @d.e0_2 TextView title, @d.e0_2 TextView tv2,
      @d.e0_2 TextView tv3, @d.e0_2 TextView tv4) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.image = image;
    this.pager = pager;
    this.recyclerview = recyclerview;
    this.root = root;
    this.svga = svga;
    this.tabs = tabs;
    this.title = title;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @d.e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every child by id in a fixed order and stops at the first null. id keeps the last id
   * tried, so the exception names exactly the view not found and no later ids are checked. A view
   * found under an id but of another type fails its cast with ClassCastException instead.
   */
  @d.e0_2
  public static StoreMountPreviewBinding bind(@d.e0_2 View rootView) {
    int id;
    missingId: {
      id = AppResources.id.previewContainer;
      ShapeLinearLayout container = (ShapeLinearLayout) d_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.id.previewContent;
      ShapeConstraintLayout content = (ShapeConstraintLayout) d_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.id.image;
      ImageView image = (ImageView) d_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.id.pager;
      ViewPager pager = (ViewPager) d_2.a(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerview = (RecyclerView) d_2.a(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = AppResources.id.previewView;
      StoreMountPreviewView root = (StoreMountPreviewView) d_2.a(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = AppResources.id.previewSvga;
      SVGAImageView svga = (SVGAImageView) d_2.a(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = AppResources.id.tabIndicator;
      MagicIndicator tabs = (MagicIndicator) d_2.a(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = AppResources.id.previewTitle;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.previewText2;
      TextView tv2 = (TextView) d_2.a(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = AppResources.id.previewText3;
      TextView tv3 = (TextView) d_2.a(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = AppResources.id.previewText4;
      TextView tv4 = (TextView) d_2.a(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws even after all twelve
      // lookups passed.
      return new StoreMountPreviewBinding((ConstraintLayout) rootView, container, content, image,
          pager, recyclerview, root, svga, tabs, title, tv2, tv3, tv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @d.e0_2
  public static StoreMountPreviewBinding inflate(@d.e0_2 LayoutInflater inflater) {
    // With no parent, the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @d.e0_2
  public static StoreMountPreviewBinding inflate(@d.e0_2 LayoutInflater inflater,
      @d.g0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the parent supply layout params for the root.
    // Attaching by hand means bind gets the inflated root rather than the parent.
    View root = inflater.inflate(AppResources.layout.storeMountPreview, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
