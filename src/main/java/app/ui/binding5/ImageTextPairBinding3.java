/*
 * Inflates or binds R.layout.m4 and keeps two ImageViews and a TextView from it under a
 * ConstraintLayout root. bind looks the three children up in turn, dd, ed, then nr. It either
 * builds the binding from all of them or throws for the first one absent.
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

import com.jalvedex.R;

public final class ImageTextPairBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView titleText;

    private ImageTextPairBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextPairBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextPairBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false the parent only shapes layout params; attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.m4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextPairBinding3 bind(@NonNull View rootView) {
        // Each lookup sets id first, so the shared throw at the end reports exactly the id whose
        // search returned null. With dd and ed present and nr absent, it names nr.
        int id = R.id.dd;
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
        if (imageView1 != null) {
            id = R.id.ed;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.nr;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // Arguments are positional: the dd view becomes iconLeft and the ed view
                    // iconRight. Swapping them would silently mix up two fields of the same type.
                    return new ImageTextPairBinding3((ConstraintLayout) rootView, imageView1, imageView2, textView);
                }
            }
        }
        // Only reached when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
