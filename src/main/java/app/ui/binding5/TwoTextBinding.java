/*
 * Binds the two_text layout, a ShapeConstraintLayout root with two TextViews. The inflate
 * overloads inflate the layout and delegate to bind. bind finds firstText and secondText by id and
 * either returns the binding or throws a NullPointerException naming the first one not found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private TwoTextBinding(@NonNull ShapeConstraintLayout root, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the root detached while letting a non-null
        // parent supply its layout params. addView attaches the root when asked, and parent must
        // then be non-null.
        View view = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {

        int id;
        // Each miss records its id and breaks to the shared throw after this block. If both texts
        // are missing, only firstText is reported, since it is checked first.
        missingId:
        {
            TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
            if (firstText == null) {
                id = R.id.firstText;
                break missingId;
            }
            TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
            if (secondText == null) {
                id = R.id.secondText;
                break missingId;
            }
            return new TwoTextBinding((ShapeConstraintLayout) rootView, firstText, secondText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
