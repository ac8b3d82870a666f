/*
 * Binds a voice room's title layout under a ConstraintLayout root; its views include image
 * buttons, text views, an SVGA animation view and a LiveRoomTaskLayout. inflate builds the tree,
 * and bind resolves eleven required ids in the order the fields are declared. It throws
 * NullPointerException with the resource name of the first id it cannot find. Several field names
 * differ from their ids (imageTwo is filled from R.id.Wx, for example), so match fields to layout
 * views by the id used in bind, not by the field name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hoho.base.ui.widget.LiveRoomTaskLayout;
import com.jalvedex.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding for R.layout.voice_room_title: the views that its callers use, under a ConstraintLayout root.
 */
public final class VoiceRoomTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageButton button2;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final AppCompatTextView shapeTextTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatTextView shapeTextOne;

    /**
     * This is an SVGAImageView from the svgaplayer library. A view with this id of another class
     * fails in bind with ClassCastException.
     */
    @NonNull
    public final SVGAImageView animationView;

    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * bind only locates this view and sets nothing on it.
     */
    @NonNull
    public final LiveRoomTaskLayout taskLayout;

    @NonNull
    public final AppCompatTextView textOne;

    /**
     * The parameter order matches the lookups in bind, which is the only place this constructor is
     * called.
     */
    private VoiceRoomTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTwo, @NonNull ImageButton button2, @NonNull ImageButton button, @NonNull AppCompatTextView shapeTextTwo, @NonNull ImageView imageOne, @NonNull ImageButton closeButton, @NonNull AppCompatTextView shapeTextOne, @NonNull SVGAImageView animationView, @NonNull AppCompatTextView textTwo, @NonNull LiveRoomTaskLayout taskLayout, @NonNull AppCompatTextView textOne) {
        this.rootView = rootView;
        this.imageTwo = imageTwo;
        this.button2 = button2;
        this.button = button;
        this.shapeTextTwo = shapeTextTwo;
        this.imageOne = imageOne;
        this.closeButton = closeButton;
        this.shapeTextOne = shapeTextOne;
        this.animationView = animationView;
        this.textTwo = textTwo;
        this.taskLayout = taskLayout;
        this.textOne = textOne;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, the same object callers pass to setContentView or
        // addView.
        return rootView;
    }

    @NonNull
    public static VoiceRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRoomTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with false so the result is its own root, which bind casts to
        // ConstraintLayout. The addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.voice_room_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRoomTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first failure. For example, if both Wx and
        // close_button were missing, only the Wx name would appear in the exception.
        id = R.id.Wx;
        ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
        if (imageTwo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.wk;
        ImageButton button2 = ViewBindings.findChildViewById(rootView, id);
        if (button2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iy;
        // button2 and button are both ImageButtons, so if the layout had wk and iy on each other's
        // views, they would bind the other way round without any error.
        ImageButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.jy;
        AppCompatTextView shapeTextTwo = ViewBindings.findChildViewById(rootView, id);
        if (shapeTextTwo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.Rx;
        ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
        if (imageOne == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.close_button;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.ay;
        AppCompatTextView shapeTextOne = ViewBindings.findChildViewById(rootView, id);
        if (shapeTextOne == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.animation_view;
        SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.text_two;
        AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
        if (textTwo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.task_layout;
        LiveRoomTaskLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
        if (taskLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.text_one;
        AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
        // A layout missing only text_one passes the first ten checks and fails on this last one.
        if (textOne == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The ConstraintLayout cast runs last, only after all eleven lookups succeed.
        return new VoiceRoomTitleBinding((ConstraintLayout) rootView, imageTwo, button2, button, shapeTextTwo, imageOne, closeButton, shapeTextOne, animationView, textTwo, taskLayout, textOne);
    }
}
