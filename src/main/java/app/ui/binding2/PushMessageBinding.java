/*
 * Binds the push_message layout: a shaped ConstraintLayout root with a line image, a title text,
 * an awards list view and a text labelled custom jump. bind checks the four children in order and
 * throws on the first one that is absent; on success the root view is stored twice, as root and as
 * viewRoot. The inflate calls feed their freshly inflated view into bind after an optional
 * addView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.jalvedex.R;
import com.hoho.base.ui.widget.MsgAwardsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PushMessageBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ImageView pushImageLine;

    @NonNull
    public final TextView pushTitleView;

    @NonNull
    public final MsgAwardsListView msgAwardsListView;

    @NonNull
    public final TextView tvCustomJump;

    /**
     * Same object as the value getRoot returns.
     */
    @NonNull
    public final ShapeConstraintLayout viewRoot;

    private PushMessageBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView pushImageLine,
                               @NonNull TextView pushTitleView, @NonNull MsgAwardsListView msgAwardsListView,
                               @NonNull TextView tvCustomJump, @NonNull ShapeConstraintLayout viewRoot) {
        this.root = rootView;
        this.pushImageLine = pushImageLine;
        this.pushTitleView = pushTitleView;
        this.msgAwardsListView = msgAwardsListView;
        this.tvCustomJump = tvCustomJump;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PushMessageBinding bind(@NonNull View rootView) {
        // id always holds the id last looked up, so the message at the end names the child whose
        // lookup returned null; with push_image_line and push_title_view found but
        // msg_awards_list_view missing, it names msg_awards_list_view.
        int id = R.id.push_image_line;
        ImageView pushImageLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (pushImageLine != null) {
            id = R.id.push_title_view;
            TextView pushTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pushTitleView != null) {
                id = R.id.msg_awards_list_view;
                MsgAwardsListView msgAwardsListView = (MsgAwardsListView) ViewBindings.findChildViewById(rootView, id);
                if (msgAwardsListView != null) {
                    id = R.id.tv_custom_jump;
                    TextView tvCustomJump = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCustomJump != null) {
                        // One cast serves both root and viewRoot, so the two fields refer to the
                        // same view; a root of another type throws ClassCastException here.
                        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) rootView;
                        return new PushMessageBinding(shapeConstraintLayout, pushImageLine, pushTitleView, msgAwardsListView, tvCustomJump, shapeConstraintLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PushMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // With attachToRoot false, the call returns the inflated root for bind; attachToParent
        // true requires a non-null parent for addView.
        View inflate = inflater.inflate(R.layout.push_message, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
