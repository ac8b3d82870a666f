/*
 * Binds the list_panel layout, which holds two images, a RecyclerView, a shaped text, a title text
 * and two AppCompatTextView fields, all found under the root ConstraintLayout. bind checks the
 * first five through a nested chain that shares one id variable for its error message, then checks
 * tvConfirm and tvTips with their own throws. inflate and inflateWithParent create the layout and
 * delegate to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeTextView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeTextView shapeText;
    @NonNull
    public final TextView titleText;

    /**
     * Required like the other fields: bind throws if the view with ID tv_confirm is absent.
     */
    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvTips;

    /**
     * Assignment order does not matter here; each final field is set once from its matching
     * parameter.
     */
    private ListPanelBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull RecyclerView recyclerView, @NonNull ShapeTextView shapeText, @NonNull TextView titleText, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTips) {
        this.tvTips = tvTips;
        this.tvConfirm = tvConfirm;
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.shapeText = shapeText;
        this.titleText = titleText;
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View view) {
        // id follows only the first five lookups; if list_recycler is missing after both images
        // are found, the fallthrough message names list_recycler.
        int id = R.id.list_first_image;
        ImageView firstImage = ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            id = R.id.list_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(view, id);
            if (secondImage != null) {
                id = R.id.list_recycler;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.list_shape_text;
                    ShapeTextView shapeText = ViewBindings.findChildViewById(view, id);
                    if (shapeText != null) {
                        // titleText is read from the view with ID item_label, not from an ID named
                        // after this layout.
                        id = R.id.item_label;
                        TextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            // These last two checks throw directly with their own IDs instead of
                            // updating id, so the fallthrough message below never names tv_confirm
                            // or tv_tips.
                            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                            if (tvConfirm == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_confirm)));
                            }

                            AppCompatTextView tvTips = ViewBindings.findChildViewById(view, R.id.tv_tips);
                            if (tvTips == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_tips)));
                            }

                            // Reached only with all seven children present; the root cast happens
                            // here, after the lookups.
                            return new ListPanelBinding((ConstraintLayout) view, firstImage, secondImage, recyclerView, shapeText, titleText, tvConfirm, tvTips);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching happens by hand below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.list_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
