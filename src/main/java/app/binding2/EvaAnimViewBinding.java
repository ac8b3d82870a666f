/*
 * Gives typed access to R.layout.eva_anim_layout, a FrameLayout root holding one EvaAnimViewV3.
 * Either inflate path ends in bind, which looks the animation view up by id and throws if the
 * layout lacks it. A binding that is returned therefore always carries both references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.pelbenix.view.EvaAnimViewV3;

import app.R;

public final class EvaAnimViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EvaAnimViewV3 animView;

    private EvaAnimViewBinding(@NonNull FrameLayout rootView,
                               @NonNull EvaAnimViewV3 animView) {
        this.rootView = rootView;
        this.animView = animView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaAnimViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.eva_anim_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaAnimViewBinding bind(@NonNull View rootView) {
        int _id;
        _id = R.id.evaAnimView;
        // A null result means no view below the root has R.id.evaAnimView. The exception then
        // carries the id's resource name from getResourceName, in package:type/entry form, not the
        // raw integer.
        EvaAnimViewV3 animView = ViewBindings.findChildViewById(rootView, _id);
        if (animView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the lookup succeeds. A root that is not a FrameLayout
        // therefore raises ClassCastException rather than the missing-view error.
        return new EvaAnimViewBinding((FrameLayout) rootView, animView);
    }
}
