/*
 * Holds typed references to the store_mount_preview layout's views under a ConstraintLayout root.
 * bind looks up sixteen required children by id in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names it. When every child resolves, bind passes the
 * whole set to the private constructor, which only stores it. inflate creates the tree detached,
 * attaches it to parent only when asked, and then binds it. Two StoreMountPreviewView fields, root
 * and preview, come from different ids, and the root view itself must be a ConstraintLayout for
 * the final cast to succeed.
 */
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

import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;

public final class StoreMountPreviewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ShapeLinearLayout container;

  @androidx.annotation.NonNull
  public final ShapeConstraintLayout content;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final ViewPager pager;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerview;

  /**
   * root is a StoreMountPreviewView child found under previewView. It is unrelated to rootView,
   * which is what getRoot returns.
   */
  @androidx.annotation.NonNull
  public final StoreMountPreviewView root;

  @androidx.annotation.NonNull
  public final SVGAImageView svga;

  @androidx.annotation.NonNull
  public final MagicIndicator tabs;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final TextView tv2;

  @androidx.annotation.NonNull
  public final TextView tv3;

  @androidx.annotation.NonNull
  public final TextView tv4;

  /**
   * The fields from here down are marked with the imported NonNull; it is the same annotation as
   * the fully qualified one above, so they are equally required by bind.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView svAvatarDecorate;

  /**
   * preview is a second StoreMountPreviewView, found under the preview id; both it and root must
   * be present for bind to succeed.
   */
  @NonNull
  public final StoreMountPreviewView preview;

  private StoreMountPreviewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ShapeLinearLayout container, @androidx.annotation.NonNull ShapeConstraintLayout content,
      @androidx.annotation.NonNull ImageView image, @androidx.annotation.NonNull ViewPager pager, @androidx.annotation.NonNull RecyclerView recyclerview,
      @androidx.annotation.NonNull StoreMountPreviewView root, @androidx.annotation.NonNull SVGAImageView svga,
      @androidx.annotation.NonNull MagicIndicator tabs, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull TextView tv2,
      @androidx.annotation.NonNull TextView tv3, @androidx.annotation.NonNull TextView tv4, @NonNull AppCompatTextView subtitle, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView svAvatarDecorate, @NonNull StoreMountPreviewView preview) {
    // Assignment order has no effect here, because the constructor only stores the views it
    // receives.
    this.preview = preview;
    this.svAvatarDecorate = svAvatarDecorate;
    this.ivAvatar = ivAvatar;
    this.subtitle = subtitle;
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
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static StoreMountPreviewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup is previewContainer, so a layout missing every child reports that id.
      id = R.id.previewContainer;
      ShapeLinearLayout container = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.previewContent;
      ShapeConstraintLayout content = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The RecyclerView is found under recyclerView, the same id name the footer layout uses;
      // each lookup only searches below this binding's rootView.
      id = R.id.recyclerView;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.previewView;
      StoreMountPreviewView root = (StoreMountPreviewView) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.previewSvga;
      SVGAImageView svga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // tabs is a MagicIndicator under tabIndicator, and pager above is a ViewPager; both are
      // required, and bind does not link them to each other.
      id = R.id.tabIndicator;
      MagicIndicator tabs = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.previewText2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.previewText3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.previewText4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      // The last four lookups rely on the generic return type instead of an explicit cast. A view
      // of the wrong class still fails, with a ClassCastException at this assignment rather than
      // the missing-view error.
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
          break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
          break missingId;
      }

      id = R.id.sv_avatar_decorate;
      AppCompatImageView svAvatarDecorate = ViewBindings.findChildViewById(rootView, id);
      if (svAvatarDecorate == null) {
          break missingId;
      }

      id = R.id.preview;
      StoreMountPreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
          break missingId;
      }

      // Arguments follow the constructor's order. root and preview share a type, as do the
      // TextViews, so swapping them would compile but bind the wrong views.
      return new StoreMountPreviewBinding((ConstraintLayout) rootView, container, content, image,
          pager, recyclerview, root, svga, tabs, title, tv2, tv3, tv4, subtitle, ivAvatar, svAvatarDecorate, preview);
    }
    // Reached only through a break, so id is the lookup that returned null. For example, with
    // sv_avatar_decorate absent but all earlier ids present, the message names sv_avatar_decorate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static StoreMountPreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, because LayoutInflater cannot
    // build layout params without one.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StoreMountPreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind searches; with true, inflate
    // would return parent instead.
    View root = inflater.inflate(R.layout.store_mount_preview, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
