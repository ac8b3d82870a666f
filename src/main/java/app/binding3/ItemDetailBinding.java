/*
 * Wraps the item_detail layout, a ConstraintLayout root holding two images, four text views and a
 * ShapeView, and exposes each as a typed field. inflate builds the tree and delegates to bind.
 * bind resolves the seven children in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find. Field names drop the item prefix of the layout IDs, so itemTitleText
 * becomes titleText.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;

import com.jalvedex.R;

public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order, not field order; four of them are TextView, so
     * swapping titleText, subtitleText, contentText or detailText at a call site compiles but
     * binds the wrong views.
     */
    private ItemDetailBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconImage, @NonNull ImageView badgeImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView contentText, @NonNull TextView detailText, @NonNull ShapeView shapeView) {
        this.root = root;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.detailText = detailText;
        this.shapeView = shapeView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater does not turn the root's layout_ attributes into layout
        // params, so whoever adds the root later decides its params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while never attaching lets the inflater derive the root's layout params
        // from parent; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View view) {
        int id;
        // Each nested check sets id before its lookup, so when any lookup returns null the code
        // leaves this block with id set to the missing view. For example, a layout lacking
        // itemContentText ends with id equal to R.id.itemContentText, and the message carries that
        // resource name.
        missingId: {
            id = R.id.itemIconImage;
            // findChildViewById searches only the descendants of view, so the root itself is never
            // matched.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = R.id.itemBadgeImage;
                ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                if (badgeImage != null) {
                    id = R.id.itemTitleText;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.itemSubtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = R.id.itemContentText;
                            TextView contentText = ViewBindings.findChildViewById(view, id);
                            if (contentText != null) {
                                id = R.id.itemDetailText;
                                TextView detailText = ViewBindings.findChildViewById(view, id);
                                if (detailText != null) {
                                    id = R.id.itemShapeView;
                                    ShapeView shapeView = ViewBindings.findChildViewById(view, id);
                                    if (shapeView != null) {
                                        // The cast throws ClassCastException if the root of the
                                        // given view is not a ConstraintLayout.
                                        return new ItemDetailBinding((ConstraintLayout) view, iconImage, badgeImage, titleText, subtitleText, contentText, detailText, shapeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
