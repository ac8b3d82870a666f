/*
 * Binds the image_text_item layout: an icon, a title, a ShapeTextView and two further text views,
 * all required. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * first four views through a chain of nested checks that share one throw, and finds the fifth
 * through a separate check with its own throw.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;

public final class ImageTextBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView imageMediaIcon;

    @androidx.annotation.NonNull
    public final AppCompatTextView imageMediaText;

    /**
     * Looked up by R.id.button.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView imageMediaTextList;

    /**
     * Looked up by R.id.sub_text.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView imageMediaTextSubText;

    /**
     * Looked up by R.id.subtitle_text outside the main chain.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    private ImageTextBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView imageMediaIcon,
            @androidx.annotation.NonNull AppCompatTextView imageMediaText,
            @androidx.annotation.NonNull ShapeTextView imageMediaTextList,
            @androidx.annotation.NonNull AppCompatTextView imageMediaTextSubText
    , @NonNull AppCompatTextView subtitleText) {
        this.subtitleText = subtitleText;
        this.rootView = rootView;
        this.imageMediaIcon = imageMediaIcon;
        this.imageMediaText = imageMediaText;
        this.imageMediaTextList = imageMediaTextList;
        this.imageMediaTextSubText = imageMediaTextSubText;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ImageTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ImageTextBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated against parent only to get layout params. It is attached, if at
        // all, by addView below, and a true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ImageTextBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the lookup in progress, so the shared throw at the end names the first of the
        // four chained views that is missing.
        int id = R.id.image_icon;
        AppCompatImageView imageMediaIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (imageMediaIcon != null) {
            id = R.id.title_text;
            AppCompatTextView imageMediaText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

            if (imageMediaText != null) {
                id = R.id.button;
                ShapeTextView imageMediaTextList = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

                if (imageMediaTextList != null) {
                    id = R.id.sub_text;
                    AppCompatTextView imageMediaTextSubText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                    if (imageMediaTextSubText != null) {
                        // This lookup does not update id and relies on its own throw. The generic
                        // return type makes the assignment itself cast to AppCompatTextView.
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                        if (subtitleText == null) {
                            // Uses the same message format as the shared throw, built with concat,
                            // and always names R.id.subtitle_text.
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
                        }

                        // The root is cast to ConstraintLayout only after all five children have
                        // been found.
                        return new ImageTextBinding((ConstraintLayout) rootView, imageMediaIcon, imageMediaText, imageMediaTextList, imageMediaTextSubText, subtitleText);
                    }
                }
            }
        }

        // Reached when one of the first four lookups fails. For example, with title_text absent,
        // id still equals R.id.title_text here and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
