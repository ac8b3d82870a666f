/*
 * Binds msg_notice, a layout whose views are inflated straight into a caller's parent rather than
 * under a root of their own. inflate adds the views to parent and then binds parent itself, so the
 * binding's root is that parent. bind needs the notice icon, count and description and throws on
 * the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MsgNoticeBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, since it is whatever container the views were inflated
   * into.
   */
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatImageView noticeIcon;

  @NonNull
  public final TextView noticeCount;

  @NonNull
  public final TextView noticeDesc;

  private MsgNoticeBinding(@NonNull View rootView, @NonNull AppCompatImageView ivMsgNoticeIcon,
      @NonNull TextView tvMsgNoticeCount, @NonNull TextView tvMsgNoticeDesc) {
    this.root = rootView;
    this.noticeIcon = ivMsgNoticeIcon;
    this.noticeCount = tvMsgNoticeCount;
    this.noticeDesc = tvMsgNoticeDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * There is no overload without a parent because the views need a container to live in.
   */
  @NonNull
  public static MsgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with an exception message of "parent" instead of failing later inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, which is why bind is given parent rather than
    // the inflated view.
    inflater.inflate(R.layout.msg_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // If tv_msg_notice_count is missing from parent, the icon is found first and the exception
    // names tv_msg_notice_count.
    missingId: {
      id = R.id.iv_msg_notice_icon;
      AppCompatImageView ivMsgNoticeIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNoticeIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_notice_count;
      TextView tvMsgNoticeCount = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNoticeCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_notice_desc;
      TextView tvMsgNoticeDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNoticeDesc == null) {
        break missingId;
      }

      return new MsgNoticeBinding(rootView, ivMsgNoticeIcon, tvMsgNoticeCount, tvMsgNoticeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
