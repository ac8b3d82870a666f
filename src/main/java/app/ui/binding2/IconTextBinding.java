/*
 * Adds the icon_text layout's views directly into a caller-supplied parent and binds them. The
 * holder's root is that parent rather than a view of its own. inflateInto inflates with
 * attachment, then calls bind on the parent, which looks up the icon and description among the
 * parent's children. bind can also be used alone on any view that already contains both ids.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView desc;

    private IconTextBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvDesc) {
        this.root = rootView;
        this.icon = ivIcon;
        this.desc = tvDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // any inflation starts.
        Objects.requireNonNull(parent, "parent");
        // The inflate overload that takes a root attaches the new views to parent. So bind then
        // searches parent itself, and the root field ends up referencing parent.
        inflater.inflate(R.layout.icon_text, parent);
        return bind(parent);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        // If parent already held views with these ids, the lookup may return the older ones. Once
        // either id is missing, the exception names it.
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            return new IconTextBinding(rootView, ivIcon, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
