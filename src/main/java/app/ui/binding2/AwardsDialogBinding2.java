/*
 * Binds the awards dialog layout: an icon, count, name, confirm and heading texts, and a shaped
 * content container, all under a ConstraintLayout root. inflate creates the view tree and
 * delegates to bind, which resolves each child by ID in a fixed order. Any missing child stops
 * binding with an exception that names its ID, so every public field of a returned instance is
 * set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.hoho.base.R;

/**
 * Immutable after construction: each field is final and points into a single inflated view tree.
 */
public final class AwardsDialogBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * 奖励图标
     */
    @NonNull
    public final ShapeImageView awardsIcon;

    /**
     * 奖励数量
     */
    @NonNull
    public final TextView awardsCount;

    /**
     * 奖励名称
     */
    @NonNull
    public final TextView awardsName;

    /**
     * 确定
     */
    @NonNull
    public final TextView ok;

    /**
     * 您获得
     */
    @NonNull
    public final TextView youGet;

    /**
     * 内容
     */
    @NonNull
    public final ShapeConstraintLayout content;

    /**
     * Only bind calls this constructor, passing views it has already null-checked.
     */
    private AwardsDialogBinding2(@NonNull ConstraintLayout root, @NonNull ShapeImageView awardsIcon,
            @NonNull TextView awardsCount, @NonNull TextView awardsName, @NonNull TextView ok,
            @NonNull TextView youGet, @NonNull ShapeConstraintLayout content) {
        this.root = root;
        this.awardsIcon = awardsIcon;
        this.awardsCount = awardsCount;
        this.awardsName = awardsName;
        this.ok = ok;
        this.youGet = youGet;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AwardsDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, which yields a detached
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardsDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is deliberately not passed to the inflater; the explicit addView below
        // does the attaching. A true flag with a null parent fails inside addView.
        View root = inflater.inflate(R.layout.awards_dialog, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static AwardsDialogBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every step reassigns id before searching, so the error path can name exactly the
            // view that failed. ViewBindings.findChildViewById searches below rootView, not
            // rootView itself.
            id = R.id.iv_awards_icon;
            ShapeImageView awardsIcon = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (awardsIcon == null) {
                break missingId;
            }

            id = R.id.tv_awards_count;
            TextView awardsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (awardsCount == null) {
                break missingId;
            }

            id = R.id.tv_awards_name;
            TextView awardsName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (awardsName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.tv_you_get;
            TextView youGet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (youGet == null) {
                break missingId;
            }

            id = R.id.view_content;
            // The view with this ID must be a ShapeConstraintLayout or a subclass, or the cast
            // throws a ClassCastException.
            ShapeConstraintLayout content = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; the root itself must be a
            // ConstraintLayout.
            return new AwardsDialogBinding2((ConstraintLayout) rootView, awardsIcon, awardsCount, awardsName, ok,
                    youGet, content);
        }
        // Any break lands here with id holding the first absent ID, for example tv_ok when the
        // icon, count and name were found but the confirm text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
