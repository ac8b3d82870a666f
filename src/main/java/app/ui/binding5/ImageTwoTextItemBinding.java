/*
 * Exposes the image and two text views of layout h2 as final fields. inflate builds the tree and
 * bind resolves the ids Ae, Ds and jt in that order before the private constructor stores the four
 * references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.channel.R;

public final class ImageTwoTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ImageTwoTextItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTwoTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTwoTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params from parent,
        // yet returns the root itself. If attachToParent is true, addView then attaches it, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.h2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTwoTextItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding that view's id, so the
        // code after the block serves all three checks.
        missingId: {
            id = R.id.Ae;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.Ds;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.jt;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new ImageTwoTextItemBinding((ConstraintLayout) rootView, image, firstText, secondText);
        }
        // getResourceName turns the numeric id into a full name, such as one ending in id/jt. An
        // id unknown to the resources would make it throw NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
