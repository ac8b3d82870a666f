/*
 * Gives typed access to the diamond_price layout, whose root is a ShapeConstraintLayout holding
 * two AppCompatTextView children. bind casts the root first, then looks up tvDiamondNum and
 * tvPrice in that order, throwing a NullPointerException that names the first one missing. inflate
 * creates the tree and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.jalvedex.R;

public final class DiamondPriceBinding2 implements ViewBinding {
    /**
     * backgroundLayout and the private rootView refer to the same object, since bind passes the
     * cast root for both arguments. A change made through either one affects the root view.
     */
    @NonNull
    public final ShapeConstraintLayout backgroundLayout;
    @NonNull
    public final AppCompatTextView diamondNumText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    private final ShapeConstraintLayout rootView;

    private DiamondPriceBinding2(@NonNull ShapeConstraintLayout view, @NonNull ShapeConstraintLayout backgroundLayout, @NonNull AppCompatTextView diamondNumText, @NonNull AppCompatTextView priceText) {
        this.rootView = view;
        this.backgroundLayout = backgroundLayout;
        this.diamondNumText = diamondNumText;
        this.priceText = priceText;
    }

    @NonNull
    public static DiamondPriceBinding2 bind(@NonNull View view) {
        int missingId;
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException even when both text views exist.
        ShapeConstraintLayout backgroundLayoutShapeConstraintLayout = (ShapeConstraintLayout) view;
        AppCompatTextView diamondNumTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDiamondNum);
        if (diamondNumTextAppCompatTextView != null) {
            AppCompatTextView priceTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
            if (priceTextAppCompatTextView != null) {
                return new DiamondPriceBinding2(backgroundLayoutShapeConstraintLayout, backgroundLayoutShapeConstraintLayout, diamondNumTextAppCompatTextView, priceTextAppCompatTextView);
            }
            missingId = R.id.tvPrice;
        } else {
            missingId = R.id.tvDiamondNum;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DiamondPriceBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiamondPriceBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params that match parent
        // without adding it. When attachToParent is true, parent must be non-null, because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.diamond_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }
}
