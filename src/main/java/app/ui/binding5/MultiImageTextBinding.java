/*
 * Binds the multi_image_text layout. Its ConstraintLayout root holds eight numbered images, title,
 * subtitle, footer and plain text views, an inner content layout, and five super-jackpot frame and
 * image views. Inflation passes the new root to bind, and bind refuses to build a partial binding:
 * it throws as soon as any of its eighteen lookups finds nothing. Each field is final and set
 * once, so the binding keeps pointing at the views found at bind time.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class MultiImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, while the other images are AppCompatImageView; the lookup result
   * is assigned to this type, so the view under this id must be assignable to it.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final AppCompatImageView sixthImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Declared as a plain TextView, unlike the three AppCompatTextView fields, so any TextView
   * subclass under this id satisfies the lookup.
   */
  @NonNull
  public final TextView plainText;

  @NonNull
  public final AppCompatImageView seventhImage;

  @NonNull
  public final AppCompatImageView eighthImage;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * A nested ConstraintLayout found by its own id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The names in this group begin with a capital letter, and bind and the constructor use the same
   * spelling, so a rename must cover every use.
   */
  @NonNull
  public final AppCompatImageView SuperJackpotOneFrame;

  @NonNull
  public final AppCompatImageView SuperJackpotOneImage;

  @NonNull
  public final AppCompatImageView SuperJackpotThreeImage;

  @NonNull
  public final AppCompatImageView SuperJackpotTwoFrame;

  @NonNull
  public final AppCompatImageView SuperJackpotTwoImage;

  /**
   * The body assigns fields in a different order than the parameters. Each final field is written
   * once from its own parameter, so the order has no effect.
   */
  private MultiImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatImageView fourthImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView fifthImage, @NonNull AppCompatImageView sixthImage,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView plainText,
      @NonNull AppCompatImageView seventhImage, @NonNull AppCompatImageView eighthImage,
      @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView SuperJackpotOneFrame, @NonNull AppCompatImageView SuperJackpotOneImage, @NonNull AppCompatImageView SuperJackpotThreeImage, @NonNull AppCompatImageView SuperJackpotTwoFrame, @NonNull AppCompatImageView SuperJackpotTwoImage) {
    this.SuperJackpotTwoImage = SuperJackpotTwoImage;
    this.SuperJackpotTwoFrame = SuperJackpotTwoFrame;
    this.SuperJackpotThreeImage = SuperJackpotThreeImage;
    this.SuperJackpotOneImage = SuperJackpotOneImage;
    this.SuperJackpotOneFrame = SuperJackpotOneFrame;
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.titleText = titleText;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.subtitleText = subtitleText;
    this.plainText = plainText;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated detached even when a parent is given; the parent only supplies
    // layout parameters until addView runs below.
    View root = inflater.inflate(R.layout.multi_image_text, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiImageTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first id in this order that
    // was not found, and that id is what the error message reports.
    missingId: {
      id = R.id.multi_image_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.multi_image_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.multi_image_third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.multi_image_fourth_image;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.multi_image_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.multi_image_fifth_image;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.multi_image_sixth_image;
      AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.multi_image_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.multi_image_plain_text;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = R.id.multi_image_seventh_image;
      AppCompatImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.multi_image_eighth_image;
      AppCompatImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = R.id.multi_image_footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.multi_image_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The five super-jackpot lookups come last. When the layout lacks all five, the error names
      // super_jackpot_one_frame, the first one tried.
      id = R.id.super_jackpot_one_frame;
      AppCompatImageView SuperJackpotOneFrame = ViewBindings.findChildViewById(rootView, id);
      if (SuperJackpotOneFrame == null) {
          break missingId;
      }

      id = R.id.super_jackpot_one_image;
      AppCompatImageView SuperJackpotOneImage = ViewBindings.findChildViewById(rootView, id);
      if (SuperJackpotOneImage == null) {
          break missingId;
      }

      id = R.id.super_jackpot_three_image;
      AppCompatImageView SuperJackpotThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (SuperJackpotThreeImage == null) {
          break missingId;
      }

      id = R.id.super_jackpot_two_frame;
      AppCompatImageView SuperJackpotTwoFrame = ViewBindings.findChildViewById(rootView, id);
      if (SuperJackpotTwoFrame == null) {
          break missingId;
      }

      id = R.id.super_jackpot_two_image;
      AppCompatImageView SuperJackpotTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (SuperJackpotTwoImage == null) {
          break missingId;
      }

      // The root is cast only after all eighteen lookups pass. The nineteen constructor arguments
      // must line up with the parameter order, and many share the AppCompatImageView type, so a
      // swap would still compile.
      return new MultiImageTextBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, titleText, fifthImage, sixthImage, subtitleText, plainText,
          seventhImage, eighthImage, footerText, contentLayout, SuperJackpotOneFrame, SuperJackpotOneImage, SuperJackpotThreeImage, SuperJackpotTwoFrame, SuperJackpotTwoImage);
    }
    // Maps the failing integer id to its resource name; for example, a missing footer view yields
    // a message naming multi_image_footer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
