/*
 * Holds typed references to the views of the card layout. inflate creates the layout and passes
 * its root to bind. bind looks up each required child by id in a fixed order; at the first missing
 * one it leaves a labeled block and throws a NullPointerException naming that resource. The root
 * ConstraintLayout is stored twice, as rootView and as cardBg. The child views form three numbered
 * row groups plus level, coin and dns icon-label pairs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import card.R;

import com.hoho.anim.view.AppSvgaImageViewV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout rather
   * than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView badge;

  /**
   * Same object as rootView, because bind casts the root for this field instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout cardBg;

  /**
   * rowDefault1 to rowDefault3 are child ConstraintLayouts, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout rowDefault1;

  @NonNull
  public final ConstraintLayout rowDefault2;

  @NonNull
  public final ConstraintLayout rowDefault3;

  @NonNull
  public final AppCompatImageView iconBg;

  /**
   * iconMale1, iconFemale1 and iconMale2 are found by their own ids, like every field except
   * cardBg.
   */
  @NonNull
  public final AppCompatImageView iconMale1;

  @NonNull
  public final AppCompatImageView iconFemale1;

  @NonNull
  public final AppCompatImageView iconMale2;

  /**
   * First of three row groups. Each group pairs an SVGA view with an icon and two labels that
   * share the same number suffix.
   */
  @NonNull
  public final AppSvgaImageViewV2 svgaRow1;

  @NonNull
  public final AppCompatImageView iconDrm1;

  /**
   * lableFall1 and lableFemale1 are the two labels of row group one; groups two and three repeat
   * this pattern.
   */
  @NonNull
  public final AppCompatTextView lableFall1;

  @NonNull
  public final AppCompatTextView lableFemale1;

  @NonNull
  public final AppSvgaImageViewV2 svgaRow2;

  @NonNull
  public final AppCompatImageView iconDrm2;

  @NonNull
  public final AppCompatTextView lableFall2;

  @NonNull
  public final AppCompatTextView lableFemale2;

  @NonNull
  public final AppSvgaImageViewV2 svgaRow3;

  @NonNull
  public final AppCompatImageView iconDrm3;

  @NonNull
  public final AppCompatTextView lableFall3;

  @NonNull
  public final AppCompatTextView lableFemale3;

  /**
   * Level, coin and dns each have an icon here and a label below, and each is found by its own id.
   */
  @NonNull
  public final AppCompatImageView iconLevel;

  @NonNull
  public final AppCompatImageView iconCoin;

  @NonNull
  public final AppCompatImageView iconDns;

  @NonNull
  public final AppCompatTextView lableLevel;

  @NonNull
  public final AppCompatTextView lableCoin;

  @NonNull
  public final AppCompatTextView lableDns;

  /**
   * Only stores references. Every lookup and null check happens in bind before this runs, so none
   * of the fields is ever null.
   */
  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull AppCompatImageView badge, @NonNull ConstraintLayout cardBg,
      @NonNull ConstraintLayout rowDefault1, @NonNull ConstraintLayout rowDefault2,
      @NonNull ConstraintLayout rowDefault3, @NonNull AppCompatImageView iconBg,
      @NonNull AppCompatImageView iconMale1, @NonNull AppCompatImageView iconFemale1,
      @NonNull AppCompatImageView iconMale2, @NonNull AppSvgaImageViewV2 svgaRow1,
      @NonNull AppCompatImageView iconDrm1, @NonNull AppCompatTextView lableFall1,
      @NonNull AppCompatTextView lableFemale1, @NonNull AppSvgaImageViewV2 svgaRow2,
      @NonNull AppCompatImageView iconDrm2, @NonNull AppCompatTextView lableFall2,
      @NonNull AppCompatTextView lableFemale2, @NonNull AppSvgaImageViewV2 svgaRow3,
      @NonNull AppCompatImageView iconDrm3, @NonNull AppCompatTextView lableFall3,
      @NonNull AppCompatTextView lableFemale3, @NonNull AppCompatImageView iconLevel,
      @NonNull AppCompatImageView iconCoin, @NonNull AppCompatImageView iconDns,
      @NonNull AppCompatTextView lableLevel, @NonNull AppCompatTextView lableCoin,
      @NonNull AppCompatTextView lableDns) {
    this.rootView = rootView;
    this.name = name;
    this.badge = badge;
    this.cardBg = cardBg;
    this.rowDefault1 = rowDefault1;
    this.rowDefault2 = rowDefault2;
    this.rowDefault3 = rowDefault3;
    this.iconBg = iconBg;
    this.iconMale1 = iconMale1;
    this.iconFemale1 = iconFemale1;
    this.iconMale2 = iconMale2;
    this.svgaRow1 = svgaRow1;
    this.iconDrm1 = iconDrm1;
    this.lableFall1 = lableFall1;
    this.lableFemale1 = lableFemale1;
    this.svgaRow2 = svgaRow2;
    this.iconDrm2 = iconDrm2;
    this.lableFall2 = lableFall2;
    this.lableFemale2 = lableFemale2;
    this.svgaRow3 = svgaRow3;
    this.iconDrm3 = iconDrm3;
    this.lableFall3 = lableFall3;
    this.lableFemale3 = lableFemale3;
    this.iconLevel = iconLevel;
    this.iconCoin = iconCoin;
    this.iconDns = iconDns;
    this.lableLevel = lableLevel;
    this.lableCoin = lableCoin;
    this.lableDns = lableDns;
  }

  /**
   * Returns the root, which is the same view that was passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching even when attaching is asked for, so here the parent only
    // supplies layout params. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child id throws when the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name whichever id
    // failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Reaching the return
    // inside the block means every view was found.
    missingId: {
      id = R.id.name;
      // findChildViewById searches below the root. Its generic result is cast to the declared
      // type, so a view of another class throws ClassCastException here rather than giving null.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root itself serves as cardBg with no id check. A root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout cardBg = (ConstraintLayout) rootView;

      // Lookups run in field order, so the first missing id is the one reported. For example, if
      // both row_default1 and icon_bg were absent, the message would name row_default1.
      id = R.id.row_default1;
      ConstraintLayout rowDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (rowDefault1 == null) {
        break missingId;
      }

      id = R.id.row_default2;
      ConstraintLayout rowDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (rowDefault2 == null) {
        break missingId;
      }

      id = R.id.row_default3;
      ConstraintLayout rowDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (rowDefault3 == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      AppCompatImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_male1;
      AppCompatImageView iconMale1 = ViewBindings.findChildViewById(rootView, id);
      if (iconMale1 == null) {
        break missingId;
      }

      id = R.id.icon_female1;
      AppCompatImageView iconFemale1 = ViewBindings.findChildViewById(rootView, id);
      if (iconFemale1 == null) {
        break missingId;
      }

      id = R.id.icon_male2;
      AppCompatImageView iconMale2 = ViewBindings.findChildViewById(rootView, id);
      if (iconMale2 == null) {
        break missingId;
      }

      id = R.id.svga_row1;
      AppSvgaImageViewV2 svgaRow1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRow1 == null) {
        break missingId;
      }

      id = R.id.icon_drm1;
      AppCompatImageView iconDrm1 = ViewBindings.findChildViewById(rootView, id);
      if (iconDrm1 == null) {
        break missingId;
      }

      id = R.id.lable_fall1;
      AppCompatTextView lableFall1 = ViewBindings.findChildViewById(rootView, id);
      if (lableFall1 == null) {
        break missingId;
      }

      id = R.id.lable_female1;
      AppCompatTextView lableFemale1 = ViewBindings.findChildViewById(rootView, id);
      if (lableFemale1 == null) {
        break missingId;
      }

      id = R.id.svga_row2;
      AppSvgaImageViewV2 svgaRow2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRow2 == null) {
        break missingId;
      }

      id = R.id.icon_drm2;
      AppCompatImageView iconDrm2 = ViewBindings.findChildViewById(rootView, id);
      if (iconDrm2 == null) {
        break missingId;
      }

      id = R.id.lable_fall2;
      AppCompatTextView lableFall2 = ViewBindings.findChildViewById(rootView, id);
      if (lableFall2 == null) {
        break missingId;
      }

      id = R.id.lable_female2;
      AppCompatTextView lableFemale2 = ViewBindings.findChildViewById(rootView, id);
      if (lableFemale2 == null) {
        break missingId;
      }

      id = R.id.svga_row3;
      AppSvgaImageViewV2 svgaRow3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaRow3 == null) {
        break missingId;
      }

      id = R.id.icon_drm3;
      AppCompatImageView iconDrm3 = ViewBindings.findChildViewById(rootView, id);
      if (iconDrm3 == null) {
        break missingId;
      }

      id = R.id.lable_fall3;
      AppCompatTextView lableFall3 = ViewBindings.findChildViewById(rootView, id);
      if (lableFall3 == null) {
        break missingId;
      }

      id = R.id.lable_female3;
      AppCompatTextView lableFemale3 = ViewBindings.findChildViewById(rootView, id);
      if (lableFemale3 == null) {
        break missingId;
      }

      id = R.id.icon_level;
      AppCompatImageView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.icon_coin;
      AppCompatImageView iconCoin = ViewBindings.findChildViewById(rootView, id);
      if (iconCoin == null) {
        break missingId;
      }

      id = R.id.icon_dns;
      AppCompatImageView iconDns = ViewBindings.findChildViewById(rootView, id);
      if (iconDns == null) {
        break missingId;
      }

      id = R.id.lable_level;
      AppCompatTextView lableLevel = ViewBindings.findChildViewById(rootView, id);
      if (lableLevel == null) {
        break missingId;
      }

      id = R.id.lable_coin;
      AppCompatTextView lableCoin = ViewBindings.findChildViewById(rootView, id);
      if (lableCoin == null) {
        break missingId;
      }

      id = R.id.lable_dns;
      AppCompatTextView lableDns = ViewBindings.findChildViewById(rootView, id);
      if (lableDns == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbouring parameters
      // share a type, so a swap would still compile.
      return new CardBinding((ConstraintLayout) rootView, name, badge, cardBg, rowDefault1,
          rowDefault2, rowDefault3, iconBg, iconMale1, iconFemale1, iconMale2, svgaRow1, iconDrm1,
          lableFall1, lableFemale1, svgaRow2, iconDrm2, lableFall2, lableFemale2, svgaRow3,
          iconDrm3, lableFall3, lableFemale3, iconLevel, iconCoin, iconDns, lableLevel, lableCoin,
          lableDns);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails with a NullPointerException rather than leaving a null field, so a
    // layout that does not match fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
