/*
 * Binds the hall_of_fame layout. Its ConstraintLayout root holds a guideline, an avatar, four
 * image views, a list and two text views. The inflate overloads create the tree, optionally attach
 * it, and call bind. bind resolves all nine children in a fixed order and stops at the first
 * missing one. It throws a NullPointerException carrying that view's resource name. A returned
 * holder therefore has every field set, and callers can use the views without null checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.shape.ShapeImageView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HallOfFameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ShapeImageView avatar;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final RecyclerView hallOfFameList;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nickNameText;

    /**
     * The constructor is private, so bind is the only way to create an instance. Every argument it
     * receives has already passed a null check there.
     */
    private HallOfFameBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ShapeImageView ivAvatar, @NonNull ImageView ivCenter,
            @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull ImageView ivTop,
            @NonNull RecyclerView rvHallOfFame, @NonNull TextView tvContent,
            @NonNull TextView tvNickName) {
        this.root = rootView;
        this.guideline = guideline;
        this.avatar = ivAvatar;
        this.centerImage = ivCenter;
        this.closeImage = ivClose;
        this.contentImage = ivContent;
        this.topImage = ivTop;
        this.hallOfFameList = rvHallOfFame;
        this.contentText = tvContent;
        this.nickNameText = tvNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HallOfFameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HallOfFameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; addView does the attaching. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.hall_of_fame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HallOfFameBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order: guideline, avatar, center, close, content, top, list,
        // content text, nick name. Worked case: if the first three are found but iv_close is not,
        // id equals R.id.iv_close when the block is left. The message then names that id, and the
        // last five lookups never run.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The result type is taken from the assignment. If a view with this id exists but is
            // not a ShapeImageView, the assignment fails with ClassCastException rather than
            // yielding null and reaching the missing-id path.
            ShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_center;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rv_hall_of_fame;
            RecyclerView rvHallOfFame = ViewBindings.findChildViewById(rootView, id);
            if (rvHallOfFame == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all nine lookups have passed.
            return new HallOfFameBinding((ConstraintLayout) rootView, guideline, ivAvatar, ivCenter,
                    ivClose, ivContent, ivTop, rvHallOfFame, tvContent, tvNickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
