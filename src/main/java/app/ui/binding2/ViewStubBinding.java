/*
 * Binds the view_stub layout, a LinearLayout root whose single required child is a ViewStub under
 * the id content. Both inflate methods delegate to bind, which performs that one lookup. bind
 * returns the binding or throws with the id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ViewStubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Once a ViewStub is inflated it replaces itself in its parent with the inflated layout. After
     * that, this field still refers to the stub object, not to the new content.
     */
    @NonNull
    public final ViewStub stub;

    private ViewStubBinding(
            @NonNull LinearLayout rootView,
            @NonNull ViewStub content
    ) {
        this.rootView = rootView;
        this.stub = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewStubBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachParent) {
        // Inflated detached and added to the parent separately when requested, so bind receives
        // the layout root. attachParent true with a null parent throws at addView.
        View rootView = inflater.inflate(R.layout.view_stub, parent, false);
        if (attachParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ViewStubBinding bind(@NonNull View rootView) {
        final
        int id = R.id.content;
        ViewStub content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // A root that is not a LinearLayout throws ClassCastException here, after the stub was
            // found.
            return new ViewStubBinding((LinearLayout) rootView, content);
        }
        final
        String
                message =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
