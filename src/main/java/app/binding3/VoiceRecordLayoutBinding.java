/*
 * Binds a ConstraintLayout screen for recording voice: a record button, a wave view, a SeekBar,
 * text fields, icons, an avatar image and shape views, fourteen children in all. inflate builds
 * R.layout.d3 and passes it to bind, which resolves each child by id in a fixed order. A binding
 * is created only when every lookup succeeds; otherwise bind throws a NullPointerException naming
 * the first id not found. The children are then read through the public final fields, and the root
 * through getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeImageView;
import com.base.ui.shape.ShapeView;
import com.hoho.base.ui.widget.VoiceRecordButton;
import com.hoho.yy.im.component.widget.LineWaveVoiceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceRecordLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ShapeView, ShapeImageView and ShapeConstraintLayout here come from the base shape package;
     * the layout must use those exact classes or the lookups fail with a cast error.
     */
    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final VoiceRecordButton recordButton;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ShapeImageView avatarImage;

    @NonNull
    public final LineWaveVoiceView waveView;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final AppCompatEditText etGreetingText;

    @NonNull
    public final AppCompatImageView ivGreetingUpload;

    /**
     * The parameters include three AppCompatImageView and three TextView entries as well as two
     * AppCompatEditText entries, so an ordering slip between them compiles silently and binds the
     * wrong view.
     */
    private VoiceRecordLayoutBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeView shapeView, @NonNull VoiceRecordButton recordButton,
                                     @NonNull AppCompatEditText inputEdit, @NonNull AppCompatImageView leftIcon,
                                     @NonNull AppCompatImageView rightIcon, @NonNull ShapeImageView avatarImage,
                                     @NonNull LineWaveVoiceView waveView, @NonNull SeekBar progressBar,
                                     @NonNull TextView titleText, @NonNull TextView subtitleText,
                                     @NonNull TextView timeText, @NonNull ShapeConstraintLayout shapeLayout, @NonNull AppCompatEditText etGreetingText, @NonNull AppCompatImageView ivGreetingUpload) {
        // Assigning the greeting fields first has no effect on the result; each final field is set
        // exactly once here.
        this.ivGreetingUpload = ivGreetingUpload;
        this.etGreetingText = etGreetingText;
        this.rootView = rootView;
        this.shapeView = shapeView;
        this.recordButton = recordButton;
        this.inputEdit = inputEdit;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatarImage = avatarImage;
        this.waveView = waveView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.shapeLayout = shapeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller must add the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root, and attaching is
        // left to the check below. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.d3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRecordLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // id is updated before every lookup, so when a lookup breaks out of the block, id
            // holds that view's id for the message.
            id = R.id.R3;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.r4;
            // Typed as VoiceRecordButton, so a view of another class under R.id.r4 throws
            // ClassCastException here instead of the missing-view exception.
            VoiceRecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.e7;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.Ta;
            // leftIcon and rightIcon are both AppCompatImageView; their ids R.id.Ta and R.id.Ua
            // must not be swapped here or in the constructor call.
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.Ua;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.Wa;
            ShapeImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.Tc;
            LineWaveVoiceView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.Jg;
            // SeekBar is the framework widget, so any view under R.id.Jg must be a SeekBar or a
            // subclass of it.
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.kp;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mp;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.xq;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.dt;
            ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            // The greeting views are checked last, so a layout missing one of them and any earlier
            // view reports only the earlier one.
            id = R.id.et_greeting_text;
            AppCompatEditText etGreetingText = ViewBindings.findChildViewById(rootView, id);
            if (etGreetingText == null) {
                break missingId;
            }

            id = R.id.iv_greeting_upload;
            AppCompatImageView ivGreetingUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivGreetingUpload == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. inputEdit and etGreetingText are
            // both AppCompatEditText, so swapping them would compile without error.
            return new VoiceRecordLayoutBinding((ConstraintLayout) rootView, shapeView, recordButton,
                    inputEdit, leftIcon, rightIcon, avatarImage, waveView, progressBar, titleText,
                    subtitleText, timeText, shapeLayout, etGreetingText, ivGreetingUpload);
        }
        // For example, if R.id.Tc is absent, id was set to it just before the failed lookup, so
        // the message names that resource and the seven views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
