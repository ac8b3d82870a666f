/*
 * Binds the message notice layout, which holds an icon, a count text and a description text under
 * a RelativeLayout root. The inflate overloads build the tree and delegate to bind, which resolves
 * the three children by ID and throws on the first missing one, so a returned instance never holds
 * a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

/**
 * Fields are final and assigned only by the constructor that bind calls.
 */
public final class MsgNoticeBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * 消息通知图标
     */
    @NonNull
    public final AppCompatImageView noticeIcon;

    /**
     * 消息通知数量
     */
    @NonNull
    public final TextView noticeCount;

    /**
     * 消息通知描述
     */
    @NonNull
    public final TextView noticeDesc;

    /**
     * Private; instances exist only after bind has found all three children.
     */
    private MsgNoticeBinding2(@NonNull RelativeLayout root, @NonNull AppCompatImageView noticeIcon,
            @NonNull TextView noticeCount, @NonNull TextView noticeDesc) {
        this.root = root;
        this.noticeIcon = noticeIcon;
        this.noticeCount = noticeCount;
        this.noticeDesc = noticeDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MsgNoticeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgNoticeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done through the explicit addView rather than by the inflater, and a true
        // flag requires a non-null parent.
        View root = inflater.inflate(R.layout.msg_notice, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static MsgNoticeBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the ID being searched, so when a lookup returns null the break leaves the
            // failing ID in place for the message.
            id = R.id.iv_msg_notice_icon;
            AppCompatImageView noticeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (noticeIcon == null) {
                break missingId;
            }

            id = R.id.tv_msg_notice_count;
            TextView noticeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeCount == null) {
                break missingId;
            }

            id = R.id.tv_msg_notice_desc;
            TextView noticeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeDesc == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws a ClassCastException.
            return new MsgNoticeBinding2((RelativeLayout) rootView, noticeIcon, noticeCount, noticeDesc);
        }
        // The failing ID is resolved to its resource name and included in the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
