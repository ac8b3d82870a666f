/*
 * Binds the gift_item layout: a ShapeConstraintLayout root with two image views and a text view.
 * Both inflate overloads build the tree and hand it to bind. bind resolves iv_gift, iv_gift_count
 * and tv_gift in that order and throws on the first one missing. The fields of a returned binding
 * are final and non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.jalvedex.R;

public final class GiftItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGiftCount;

    @NonNull
    public final TextView tvGift;

    private GiftItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivGift,
            @NonNull ImageView ivGiftCount, @NonNull TextView tvGift) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.ivGiftCount = ivGiftCount;
        this.tvGift = tvGift;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and the view is attached by hand below.
        // Passing attachToParent as true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out to the error below as soon as a required view is missing.
        missingId: {
            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            // iv_gift_count must be an ImageView. A view of another type under that id throws
            // ClassCastException at this assignment instead of reaching the missing-view error.
            id = R.id.iv_gift_count;
            ImageView ivGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            TextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            // The root must be a ShapeConstraintLayout or this cast throws ClassCastException.
            return new GiftItemBinding((ShapeConstraintLayout) rootView, ivGift, ivGiftCount,
                    tvGift);
        }
        // For example, if iv_gift and iv_gift_count resolve but tv_gift does not, id still holds
        // R.id.tv_gift and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
