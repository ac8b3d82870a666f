package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.user.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds the image_text_item layout: one icon, two text views and a button, all required, on a
 * ConstraintLayout root.
 */
public final class ImageTextBinding implements ViewBinding {

    @annotation.NonNull
    private final ConstraintLayout rootView;

    @annotation.NonNull
    public final AppCompatImageView imageMediaIcon;

    @annotation.NonNull
    public final AppCompatTextView imageMediaText;

    @annotation.NonNull
    public final ShapeTextView imageMediaTextList;

    @annotation.NonNull
    public final AppCompatTextView imageMediaTextSubText;

    private ImageTextBinding(
            @annotation.NonNull ConstraintLayout rootView,
            @annotation.NonNull AppCompatImageView imageMediaIcon,
            @annotation.NonNull AppCompatTextView imageMediaText,
            @annotation.NonNull ShapeTextView imageMediaTextList,
            @annotation.NonNull AppCompatTextView imageMediaTextSubText
    ) {
        this.rootView = rootView;
        this.imageMediaIcon = imageMediaIcon;
        this.imageMediaText = imageMediaText;
        this.imageMediaTextList = imageMediaTextList;
        this.imageMediaTextSubText = imageMediaTextSubText;
    }

    @annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static ImageTextBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // No parent means no container layout parameters, and the root is returned detached.
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static ImageTextBinding inflate(
            @annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against the parent for layout parameters only. Attaching is separate so bind
        // always gets the layout root.
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static ImageTextBinding bind(@annotation.NonNull View rootView) {
        int id = R.id.image_icon;
        AppCompatImageView imageMediaIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (imageMediaIcon != null) {
            id = R.id.title_text;
            AppCompatTextView imageMediaText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

            if (imageMediaText != null) {
                id = R.id.right_button;
                ShapeTextView imageMediaTextList = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

                if (imageMediaTextList != null) {
                    id = R.id.sub_text;
                    AppCompatTextView imageMediaTextSubText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                    if (imageMediaTextSubText != null) {
                        // The root must be a ConstraintLayout. The two AppCompatTextView arguments
                        // must stay in constructor order, since swapping them still compiles.
                        return new ImageTextBinding((ConstraintLayout) rootView, imageMediaIcon, imageMediaText, imageMediaTextList, imageMediaTextSubText);
                    }
                }
            }
        }

        // id holds the id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
