/*
 * Binds the two children of the crop layout, an image view and an overlay, to typed fields.
 * inflateInto inflates the layout straight into the given parent and then binds the parent, so the
 * parent itself becomes the root. bind alone works on any view that already holds both IDs and
 * throws a NullPointerException naming the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvedex.R;
import com.hoho.base.ui.crop.GestureCropImageView;
import com.hoho.base.ui.crop.OverlayView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CropBinding2 implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final GestureCropImageView cropImage;
    @NonNull
    public final OverlayView overlay;

    private CropBinding2(@NonNull View root, @NonNull GestureCropImageView cropImage, @NonNull OverlayView overlay) {
        this.root = root;
        this.cropImage = cropImage;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CropBinding2 bind(@NonNull View view) {
        int id;
        id = R.id.image_view_crop;
        GestureCropImageView cropImage = (GestureCropImageView) ViewBindings.findChildViewById(view, id);
        if (cropImage != null) {
            id = R.id.view_overlay;
            OverlayView overlay = (OverlayView) ViewBindings.findChildViewById(view, id);
            if (overlay != null) {
                return new CropBinding2(view, cropImage, overlay);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CropBinding2 inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws with the message parent before any inflation when no container is given.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.crop, parent);
        // The parent, not a new view, is searched and stored as root, because inflating with a
        // parent attaches the layout's views to it.
        return CropBinding2.bind(parent);
    }
}
