/*
 * Inflates profile_header_layout and gathers 28 child views into final fields of one object:
 * avatar, images, icons, text views, tab rows, banner, indicator, buttons and the personal name,
 * ID, age and icon views. Callers use inflate or inflateAndAttach, which inflate the layout and
 * hand its root to bind, or they call bind on a tree they already hold. bind resolves each child
 * by ID in a fixed order and throws NullPointerException for the first one absent, so no field of
 * a returned binding is null. The private constructor is reached only from bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeLinearLayout;
import com.hoho.base.ui.AvatarHeaddressView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * {@link ViewBinding} for the profile header layout.
 */
public final class ProfileHeaderBinding implements ViewBinding {

  /**
   * Private and final; getRoot is the only accessor, and it returns the same object on every call.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AvatarHeaddressView avatar;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Typed as plain View, so whatever widget carries the divider ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeTextView editButton;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  /**
   * Resolved from R.id.banner_indicator, and separate from the banner view itself.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final LinearLayoutCompat leftTabs;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayoutCompat rightTabs;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  /**
   * Filled from R.id.header_container, not from an ID named container.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * This and the five fields below are resolved last in bind and are required like the rest, so a
   * layout lacking any of them fails to bind.
   */
  @NonNull
  public final AppCompatImageView ivPersonalCountry;

  @NonNull
  public final AppCompatImageView ivPersonalLv;

  @NonNull
  public final AppCompatImageView ivPersonalMl;

  @NonNull
  public final AppCompatTextView tvPersonalAge;

  @NonNull
  public final AppCompatTextView tvPersonalId;

  @NonNull
  public final AppCompatTextView tvPersonalName;

  /**
   * Arguments are positional, and many parameters share a type, such as the TextView fields and
   * the three ImageView icons. iconThree comes before iconTwo here, and bind passes them in that
   * same order. Reordering only one side would compile and swap the icons.
   */
  private ProfileHeaderBinding(
      @NonNull ConstraintLayout root,
      @NonNull AvatarHeaddressView avatar,
      @NonNull ShapeTextView actionButton,
      @NonNull LottieAnimationView animation,
      @NonNull BannerViewPager banner,
      @NonNull AppCompatImageView badgeImage,
      @NonNull TextView bioText,
      @NonNull AppCompatImageView coverImage,
      @NonNull View divider,
      @NonNull ShapeTextView editButton,
      @NonNull TextView fansText,
      @NonNull TextView followText,
      @NonNull ImageView iconOne,
      @NonNull ImageView iconThree,
      @NonNull ImageView iconTwo,
      @NonNull IndicatorView indicator,
      @NonNull TextView levelText,
      @NonNull TextView likesText,
      @NonNull LinearLayoutCompat leftTabs,
      @NonNull TextView nameText,
      @NonNull LinearLayoutCompat rightTabs,
      @NonNull ShapeLinearLayout shapeLayout,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivPersonalCountry, @NonNull AppCompatImageView ivPersonalLv, @NonNull AppCompatImageView ivPersonalMl, @NonNull AppCompatTextView tvPersonalAge, @NonNull AppCompatTextView tvPersonalId, @NonNull AppCompatTextView tvPersonalName) {
    // Assignment order is unrelated to the parameter list. Each field is final and assigned once,
    // so only completeness matters, and the compiler rejects a missing assignment.
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalId = tvPersonalId;
    this.tvPersonalAge = tvPersonalAge;
    this.ivPersonalMl = ivPersonalMl;
    this.ivPersonalLv = ivPersonalLv;
    this.ivPersonalCountry = ivPersonalCountry;
    this.root = root;
    this.avatar = avatar;
    this.actionButton = actionButton;
    this.animation = animation;
    this.banner = banner;
    this.badgeImage = badgeImage;
    this.bioText = bioText;
    this.coverImage = coverImage;
    this.divider = divider;
    this.editButton = editButton;
    this.fansText = fansText;
    this.followText = followText;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.indicator = indicator;
    this.levelText = levelText;
    this.likesText = likesText;
    this.leftTabs = leftTabs;
    this.nameText = nameText;
    this.rightTabs = rightTabs;
    this.shapeLayout = shapeLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateAndAttach(inflater, null, false), which leaves the root without
    // parent-derived layout params and unattached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean shouldAttachViewGroup) {
    // attachToRoot is false so inflate returns the header root itself; with true it would return
    // the parent, and bind would search and cast the wrong view.
    View rootView = inflater.inflate(R.layout.profile_header_layout, viewGroup, false);
    // Attaching with a null viewGroup throws NullPointerException, so the flag must be false
    // whenever viewGroup is null.
    if (shouldAttachViewGroup) viewGroup.addView(rootView);
    return bind(rootView);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so each error message can turn it into a resource
    // name.
    int id;

    id = R.id.left_tabs;
    // findChildViewById walks the children of rootView and searches each one's subtree, so the
    // view may sit at any depth below the root. If an ID occurs more than once, the match under
    // the earliest child is returned.
    LinearLayoutCompat leftTabs = ViewBindings.findChildViewById(rootView, id);
    if (leftTabs == null) {
      String msg = rootView.getResources().getResourceName(id);
      // A missing view stops bind here with a message such as "Missing required view with ID:
      // package:id/left_tabs", and later lookups never run.
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.right_tabs;
    LinearLayoutCompat rightTabs = ViewBindings.findChildViewById(rootView, id);
    if (rightTabs == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.avatar;
    // Lookup order decides which error is reported first. If both avatar and edit_button are
    // absent, the message names avatar, because it is checked much earlier.
    AvatarHeaddressView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.divider;
    // Any view type is accepted because the local is declared as View.
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.header_container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.animation;
    LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
    if (animation == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.badge_image;
    // The result is cast to AppCompatImageView at assignment, so a plain ImageView carrying this
    // ID throws ClassCastException rather than the missing-view error.
    AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
    if (badgeImage == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.cover_image;
    AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
    if (coverImage == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.icon_one;
    ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
    if (iconOne == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.icon_two;
    // icon_two is looked up before icon_three, but the locals carry the matching names, so the
    // constructor call still places each in its own field.
    ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
    if (iconTwo == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.icon_three;
    ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
    if (iconThree == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.shape_layout;
    ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
    if (shapeLayout == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.banner;
    BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.banner_indicator;
    IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
    if (indicator == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.action_button;
    ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.name_text;
    TextView nameText = ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.level_text;
    TextView levelText = ViewBindings.findChildViewById(rootView, id);
    if (levelText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.follow_text;
    TextView followText = ViewBindings.findChildViewById(rootView, id);
    if (followText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.fans_text;
    TextView fansText = ViewBindings.findChildViewById(rootView, id);
    if (fansText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.likes_text;
    TextView likesText = ViewBindings.findChildViewById(rootView, id);
    if (likesText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.bio_text;
    TextView bioText = ViewBindings.findChildViewById(rootView, id);
    if (bioText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.edit_button;
    ShapeTextView editButton = ViewBindings.findChildViewById(rootView, id);
    if (editButton == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    // From here on the ID is passed inline rather than through id. Behaviour is unchanged: the
    // message still names the missing resource via getResourceName.
    AppCompatImageView ivPersonalCountry = ViewBindings.findChildViewById(rootView, R.id.iv_personal_country);
    if (ivPersonalCountry == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_personal_country)));
    }

    AppCompatImageView ivPersonalLv = ViewBindings.findChildViewById(rootView, R.id.iv_personal_lv);
    if (ivPersonalLv == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_personal_lv)));
    }

    AppCompatImageView ivPersonalMl = ViewBindings.findChildViewById(rootView, R.id.iv_personal_ml);
    if (ivPersonalMl == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_personal_ml)));
    }

    AppCompatTextView tvPersonalAge = ViewBindings.findChildViewById(rootView, R.id.tv_personal_age);
    if (tvPersonalAge == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_personal_age)));
    }

    AppCompatTextView tvPersonalId = ViewBindings.findChildViewById(rootView, R.id.tv_personal_id);
    if (tvPersonalId == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_personal_id)));
    }

    AppCompatTextView tvPersonalName = ViewBindings.findChildViewById(rootView, R.id.tv_personal_name);
    if (tvPersonalName == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_personal_name)));
    }

    // Requires the layout root to be a ConstraintLayout, or ClassCastException is thrown after
    // every lookup has passed. The arguments mirror the constructor parameters one for one, ending
    // with the six personal views.
    return new ProfileHeaderBinding((ConstraintLayout) rootView, avatar, actionButton, animation,
        banner, badgeImage, bioText, coverImage, divider, editButton, fansText, followText, iconOne,
        iconThree, iconTwo, indicator, levelText, likesText, leftTabs, nameText, rightTabs,
        shapeLayout, container, ivPersonalCountry, ivPersonalLv, ivPersonalMl, tvPersonalAge, tvPersonalId, tvPersonalName);
  }
}
