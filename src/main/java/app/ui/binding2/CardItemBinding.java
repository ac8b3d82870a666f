/*
 * Wraps the card_item layout and keeps typed, final references to its required child views. Both
 * inflate methods funnel into bind, which finds four children by id in a fixed order. It then
 * either returns a fully populated instance or throws, naming the first id it could not find. The
 * root view is held twice: privately for getRoot and publicly as contentRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.jalvedex.R;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final TextView goButton;

    @NonNull
    public final TextView nameText;

    /**
     * Same object as the root returned by getRoot, because bind casts the root view itself rather
     * than searching for a child.
     */
    @NonNull
    public final ShapeConstraintLayout contentRoot;

    private CardItemBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull ImageView imageView2,
            @NonNull ImageView ivPic,
            @NonNull TextView tvGo,
            @NonNull TextView tvName,
            @NonNull ShapeConstraintLayout viewRoot
    ) {
        this.rootView = rootView;
        this.image = imageView2;
        this.picture = ivPic;
        this.goButton = tvGo;
        this.nameText = tvName;
        this.contentRoot = viewRoot;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflated root gets no layout params from a container and is
        // attached to nothing.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
        // view is the layout root rather than the parent, while a non-null parent still supplies
        // layout params. With attachParent true the parent must not be null, or addView throws.
        View rootView = inflater.inflate(R.layout.card_item, parent, false);
        if (attachParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.imageView2;
        // findChildViewById searches the root's descendants, not the root itself, and yields null
        // when the root is not a ViewGroup. The result is cast to the local's type on assignment,
        // so a view of another class under this id throws ClassCastException.
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 != null) {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic != null) {
                id = R.id.tv_go;
                TextView tvGo = ViewBindings.findChildViewById(rootView, id);
                if (tvGo != null) {
                    id = R.id.tv_name;
                    TextView tvName = ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        // The root doubles as contentRoot; a root that is not a
                        // ShapeConstraintLayout makes this cast throw ClassCastException instead
                        // of the missing-view error.
                        ShapeConstraintLayout
                                viewRoot =
                                (ShapeConstraintLayout) rootView;
                        return new CardItemBinding(
                                (ShapeConstraintLayout) rootView, imageView2, ivPic, tvGo, tvName,
                                viewRoot
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that lookup's id. For
        // example, if imageView2 and iv_pic were found but tv_go was not, the message names tv_go.
        final
        String
                message =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
