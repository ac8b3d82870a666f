/*
 * Binds the seek_bar_layout layout, whose root is a ShapeConstraintLayout from the com.base shape
 * package. inflate builds the tree and passes it to bind. bind resolves five required children by
 * ID: shape_view, icon_image, seek_bar, value_text and divider. The binding is built only when all
 * five are present; otherwise the first missing ID in that order raises a NullPointerException
 * naming it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeView;

import api.R;

/**
 * ViewBinding for seek_bar_layout
 */
public final class SeekBarLayoutBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Typed as plain View, so any widget carrying the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    /**
     * Parameter order puts valueText before divider, the reverse of their field declarations;
     * bind's call follows this signature, and since divider is a plain View, a swapped TextView
     * would still compile.
     */
    private SeekBarLayoutBinding(
        @NonNull ShapeConstraintLayout root,
        @NonNull ShapeView shapeView,
        @NonNull AppCompatImageView iconImage,
        @NonNull SeekBar seekBar,
        @NonNull TextView valueText,
        @NonNull View divider) {
        this.root = root;
        this.shapeView = shapeView;
        this.iconImage = iconImage;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root reaches bind. Manual attaching, when requested,
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.seek_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarLayoutBinding bind(@NonNull View rootView) {
        int shapeViewId = R.id.shape_view;
        ShapeView shapeView = ViewBindings.findChildViewById(rootView, shapeViewId);
        if (shapeView == null) {
            String missingId = rootView.getResources().getResourceName(shapeViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int iconImageId = R.id.icon_image;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, iconImageId);
        if (iconImage == null) {
            String missingId = rootView.getResources().getResourceName(iconImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The SeekBar is returned as-is, with no range or listener configured here; such setup is
        // left to the caller after binding.
        int seekBarId = R.id.seek_bar;
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, seekBarId);
        if (seekBar == null) {
            String missingId = rootView.getResources().getResourceName(seekBarId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int valueTextId = R.id.value_text;
        TextView valueText = ViewBindings.findChildViewById(rootView, valueTextId);
        if (valueText == null) {
            String missingId = rootView.getResources().getResourceName(valueTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int dividerId = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, dividerId);
        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(dividerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast requires the layout's top element to be a ShapeConstraintLayout from
        // com.base.ui.shape, or it throws ClassCastException.
        return new SeekBarLayoutBinding((ShapeConstraintLayout) rootView, shapeView, iconImage, seekBar, valueText, divider);
    }
}
