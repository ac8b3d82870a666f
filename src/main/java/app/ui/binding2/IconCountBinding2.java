/*
 * Binds the icon_count layout to three typed child views under a ConstraintLayout root. inflate
 * and inflateWithParent both build the view tree and hand it to bind. bind looks the children up
 * in order and either constructs the instance or throws, naming the first id that came back
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;
import com.hoho.base.ui.theme.ThemeLottieView;

public final class IconCountBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ThemeLottieView icon;

    @NonNull
    public final ShapeTextView count;

    @NonNull
    public final TextView name;

    private IconCountBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ThemeLottieView ivIcon,
            @NonNull ShapeTextView tvCount,
            @NonNull TextView tvName
    ) {
        this.rootView = rootView;
        this.icon = ivIcon;
        this.count = tvCount;
        this.name = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconCountBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IconCountBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // attachToRoot is always false here; attaching is done separately so that bind receives
        // the layout root, not the parent. attachParent true requires a non-null parent.
        View rootView = inflater.inflate(R.layout.icon_count, parent, false);
        if (attachParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static IconCountBinding2 bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.iv_icon;
        // Lookup order is iv_icon, tv_count, tv_name, and the first one to return null is the one
        // reported. Each result is cast to the local's declared type, so a view of another class
        // under the id fails with ClassCastException.
        ThemeLottieView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = R.id.tv_count;
            ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount != null) {
                id = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    // The root cast runs only after all three lookups succeed. A missing child is
                    // therefore reported before a wrong root type shows up as ClassCastException.
                    return new IconCountBinding2((ConstraintLayout) rootView, ivIcon, tvCount, tvName);
                }
            }
        }
        // id holds whichever lookup failed, and getResourceName turns it into the resource's full
        // name for the message.
        final
        String
                message =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
