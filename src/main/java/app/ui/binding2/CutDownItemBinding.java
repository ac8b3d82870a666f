/*
 * Holds typed references to the five required children of the cut_down_item layout, whose root is
 * a ConstraintLayout. Both inflate overloads create the layout and pass it to bind. bind checks
 * the children in a fixed order, from iv_select_bg to tv_time, and stops at the first one absent.
 * On failure it throws a NullPointerException that names the missing resource, so any binding it
 * returns has every field non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeFrameLayout;
import com.jalvedex.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CutDownItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView selectBackground;
    @NonNull
    public final ShapeFrameLayout cutDownFrame;
    @NonNull
    public final TextView cutDownRateText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView timeText;

    private CutDownItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView selectBackground,
                               @NonNull ShapeFrameLayout cutDownFrame, @NonNull TextView cutDownRateText,
                               @NonNull TextView priceText, @NonNull TextView timeText) {
        this.root = root;
        this.selectBackground = selectBackground;
        this.cutDownFrame = cutDownFrame;
        this.cutDownRateText = cutDownRateText;
        this.priceText = priceText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CutDownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutDownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params; the flag decides separately whether addView runs.
        View root = inflater.inflate(R.layout.cut_down_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutDownItemBinding bind(@NonNull View view) {
        // Keeps the ID of the current lookup; after a failed step it still names the absent view
        // for the message.
        int id;
        id = R.id.iv_select_bg;
        ImageView selectBackground = (ImageView) ViewBindings.findChildViewById(view, id);
        if (selectBackground != null) {
            id = R.id.sfl_bg;
            // The cast assumes sfl_bg is declared as a ShapeFrameLayout; a different widget type
            // fails with ClassCastException rather than the missing-view error.
            ShapeFrameLayout cutDownFrame = (ShapeFrameLayout) ViewBindings.findChildViewById(view, id);
            if (cutDownFrame != null) {
                id = R.id.tv_cut_down_rate;
                TextView cutDownRateText = (TextView) ViewBindings.findChildViewById(view, id);
                if (cutDownRateText != null) {
                    id = R.id.tv_price;
                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (priceText != null) {
                        id = R.id.tv_time;
                        TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (timeText != null) {
                            // Runs only when all five lookups returned views; the root view is
                            // cast to ConstraintLayout at this point.
                            return new CutDownItemBinding((ConstraintLayout) view, selectBackground, cutDownFrame, cutDownRateText, priceText, timeText);
                        }
                    }
                }
            }
        }
        // For example, with tv_price absent, id is R.id.tv_price and tv_time is never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
