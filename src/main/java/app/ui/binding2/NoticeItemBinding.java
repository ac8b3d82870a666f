/*
 * Binds one notice row: a RelativeLayout root holding two ImageViews and three TextViews. The
 * inflate overloads inflate the layout detached, optionally add it to parent, and call bind. bind
 * looks up the five children by id in order and builds the binding once all are present. A missing
 * child makes bind throw naming the first absent id; a root that is not a RelativeLayout throws
 * ClassCastException after the lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView noticeLogo;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final TextView noticeTitle;

  private NoticeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoticeIcon,
      @NonNull ImageView ivNoticeLogo, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle) {
    this.root = rootView;
    this.noticeIcon = ivNoticeIcon;
    this.noticeLogo = ivNoticeLogo;
    this.noticeContent = tvNoticeContent;
    this.noticeTime = tvNoticeTime;
    this.noticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created standalone and its layout_ attributes are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated row itself is returned. Adding it to parent is done
    // by hand below.
    View root = inflater.inflate(R.layout.notice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before the null test, so the break path knows which view was
      // missing; the icon is checked first and the title last.
      id = R.id.noticeIcon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.noticeLogo;
      ImageView noticeLogo = ViewBindings.findChildViewById(rootView, id);
      if (noticeLogo == null) {
        break missingId;
      }

      id = R.id.noticeContent;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeTime;
      TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeTime == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five children resolve, so a missing child is always
      // reported before a wrong root type.
      return new NoticeItemBinding((RelativeLayout) rootView, noticeIcon, noticeLogo, noticeContent,
          noticeTime, noticeTitle);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
