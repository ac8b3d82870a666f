/*
 * Wraps the float window layout. Inflating or binding a root yields its ConstraintLayout together
 * with the single FloatWindowLayout child found by id, or throws if that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.manager.window.FloatWindowLayout;

import com.jalvedex.R;

public final class FloatWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FloatWindowLayout floatLayout;

    private FloatWindowBinding(@NonNull ConstraintLayout root, @NonNull FloatWindowLayout floatLayout) {
        this.root = root;
        this.floatLayout = floatLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the inflated root comes back free of any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.float_window_app_databinding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatWindowBinding bind(@NonNull View rootView) {
        int id = R.id.float_layout;
        FloatWindowLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no labeled block. The missing-id message is built
        // right here, naming float_layout through getResourceName.
        if (floatLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FloatWindowBinding((ConstraintLayout) rootView, floatLayout);
    }
}
