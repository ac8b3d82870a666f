/*
 * Binds the scroll_page layout to final typed fields. The NestedScrollView root wraps a content
 * container, a MultiStateView, two images, three RecyclerViews, four text views and a region view.
 * inflate parses the layout and hands the root to bind, which resolves all twelve children by id
 * before the private constructor stores them. If any lookup returns null, bind stops there and
 * throws NullPointerException naming that id, so no half-filled instance is built.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.MultiStateView;

import com.jalvedex.R;

public final class ScrollPageBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type while the laid-out content is
   * reached through contentContainer.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final MultiStateView stateView;

  /**
   * avatarImage is filled from icon_image and titleText from label_text, so the field names differ
   * from the layout ids; layout edits must keep those ids.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * regionLayout is typed as plain View, so no specific class is assumed for it.
   */
  @NonNull
  public final View regionLayout;

  private ScrollPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull MultiStateView stateView,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView coverImage,
      @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo,
      @NonNull RecyclerView listThree, @NonNull AppCompatTextView titleText,
      @NonNull TextView infoText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView footerText, @NonNull View regionLayout) {
    this.regionLayout = regionLayout;
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.stateView = stateView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.titleText = titleText;
    this.infoText = infoText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it; addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that failed;
    // checks run from content_container down to region_layout, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.list_one;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_two;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.list_three;
      RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      // The label_text lookup expects an AppCompatTextView; a view of another class under that id
      // fails with ClassCastException at this assignment, not with the missing-view error.
      id = R.id.label_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.page_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.region_layout;
      View regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
          break missingId;
      }

      // Every lookup has passed here; the root cast throws ClassCastException if the root of
      // scroll_page isn't a NestedScrollView.
      return new ScrollPageBinding((NestedScrollView) rootView, contentContainer, stateView,
          avatarImage, coverImage, listOne, listTwo, listThree, titleText, infoText, subtitleText,
          footerText, regionLayout);
    }
    // Builds the message from the resource name of the failing id; a missing footer_text, for
    // example, ends the message with its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
