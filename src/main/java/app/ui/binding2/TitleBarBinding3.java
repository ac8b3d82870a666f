/*
 * Gives typed access to a left image, a right image and a title text inside the title_bar layout.
 * The layout has no standalone inflate: inflateInto attaches it to a required parent and binds
 * that parent, which becomes the root. bind searches the three IDs in order, iv_left, iv_right,
 * tv_title, and throws a NullPointerException naming the first that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding3 implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView rightImage;
    @NonNull
    public final AppCompatTextView titleText;

    private TitleBarBinding3(@NonNull View root, @NonNull AppCompatImageView leftImage,
                             @NonNull AppCompatImageView rightImage, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarBinding3 bind(@NonNull View view) {
        // Holds the ID of the step in progress, so the error names exactly the view that was not
        // found.
        int id;
        id = R.id.iv_left;
        AppCompatImageView leftImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (leftImage != null) {
            id = R.id.iv_right;
            AppCompatImageView rightImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (rightImage != null) {
                id = R.id.tv_title;
                // The casts assume AppCompat widget types; a plain widget under these IDs fails
                // with ClassCastException.
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    return new TitleBarBinding3(view, leftImage, rightImage, titleText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleBarBinding3 inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails with the message parent before inflating, because the layout's views need a
        // container to join.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.title_bar, parent);
        return TitleBarBinding3.bind(parent);
    }
}
