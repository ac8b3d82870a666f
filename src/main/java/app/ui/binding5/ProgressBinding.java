/*
 * Binds the progress layout to typed references: a Guideline, three image and text pairs, a
 * ProgressBar and two AppCompatTextView labels under a ConstraintLayout root. inflate turns the
 * layout into views and calls bind. bind looks each of the ten children up by ID in a fixed order
 * and builds the binding only if all were found; otherwise it throws a NullPointerException naming
 * the first ID that was absent. The fields are final and set once by the private constructor.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatTextView;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline still carries an ID, so it is required like any visible child and bind fails if
     * it is absent.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ProgressBar pbLevel;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Only the second and third positions have a label field; there is no labelFirst.
     */
    @NonNull
    public final AppCompatTextView labelSecond;

    @NonNull
    public final AppCompatTextView labelThird;

    /**
     * Parameters follow the field order with the two labels last, while the body assigns the
     * labels first; the order has no effect, since each final field is set exactly once.
     */
    private ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
            @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird, @NonNull ProgressBar pbLevel,
            @NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView textThird, @NonNull AppCompatTextView labelSecond, @NonNull AppCompatTextView labelThird) {
        this.labelThird = labelThird;
        this.labelSecond = labelSecond;
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.pbLevel = pbLevel;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; parent, when
        // given, still shapes its layout params, and attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Example: if guide_line through text_third resolve but label_second is missing, the
        // exception names label_second and label_third is never looked up.
        missingId: {
            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.image_third;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.pb_level;
            ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
            if (pbLevel == null) {
                break missingId;
            }

            id = R.id.text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.label_second;
            AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.label_third;
            AppCompatTextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ProgressBinding((ConstraintLayout) rootView, guideLine, imageFirst,
                    imageSecond, imageThird, pbLevel, textFirst, textSecond, textThird, labelSecond, labelThird);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
