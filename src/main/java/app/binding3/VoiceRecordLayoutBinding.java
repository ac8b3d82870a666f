package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import api.AppResources;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeImageView;
import com.base.ui.shape.ShapeView;
import com.hoho.base.ui.widget.VoiceRecordButton;
import com.hoho.yy.im.component.widget.LineWaveVoiceView;

import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds one final reference per view of layout d3. Every reference is looked up once in bind, and
 * the private constructor means instances come only from inflate or bind.
 */
public final class VoiceRecordLayoutBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootView;

    @e0_2
    public final ShapeView shapeView;

    @e0_2
    public final VoiceRecordButton recordButton;

    @e0_2
    public final AppCompatEditText inputEdit;

    @e0_2
    public final AppCompatImageView leftIcon;

    @e0_2
    public final AppCompatImageView rightIcon;

    @e0_2
    public final ShapeImageView avatarImage;

    @e0_2
    public final LineWaveVoiceView waveView;

    @e0_2
    public final SeekBar progressBar;

    @e0_2
    public final TextView titleText;

    @e0_2
    public final TextView subtitleText;

    @e0_2
    public final TextView timeText;

    @e0_2
    public final ShapeConstraintLayout shapeLayout;

    private VoiceRecordLayoutBinding(@e0_2 ConstraintLayout rootView,
                                     @e0_2 ShapeView shapeView, @e0_2 VoiceRecordButton recordButton,
                                     @e0_2 AppCompatEditText inputEdit, @e0_2 AppCompatImageView leftIcon,
                                     @e0_2 AppCompatImageView rightIcon, @e0_2 ShapeImageView avatarImage,
                                     @e0_2 LineWaveVoiceView waveView, @e0_2 SeekBar progressBar,
                                     @e0_2 TextView titleText, @e0_2 TextView subtitleText,
                                     @e0_2 TextView timeText, @e0_2 ShapeConstraintLayout shapeLayout) {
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
    @e0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's XML layout params are not resolved against any container.
     * The caller must attach the returned root itself.
     */
    @e0_2
    public static VoiceRecordLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws.
     */
    @e0_2
    public static VoiceRecordLayoutBinding inflate(@e0_2 LayoutInflater inflater,
                                                   @g0_2 ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater returns the layout root rather than
        // the parent. Parent is still used to resolve the root's layout params.
        View root = inflater.inflate(AppResources.layout.d3, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, means bind below always receives the inflated root.
            parent.addView(root);
        }
        return bind(root);
    }

    @e0_2
    public static VoiceRecordLayoutBinding bind(@e0_2 View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each lookup sets id before its null check, so after a break id names exactly the view
        // that came back null. Later lookups are skipped.
        missingId: {
            id = AppResources.id.R3;
            ShapeView shapeView = d_2.a(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = AppResources.id.r4;
            VoiceRecordButton recordButton = d_2.a(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = AppResources.id.e7;
            AppCompatEditText inputEdit = d_2.a(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = AppResources.id.Ta;
            AppCompatImageView leftIcon = d_2.a(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = AppResources.id.Ua;
            AppCompatImageView rightIcon = d_2.a(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = AppResources.id.Wa;
            ShapeImageView avatarImage = d_2.a(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = AppResources.id.Tc;
            LineWaveVoiceView waveView = d_2.a(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = AppResources.id.Jg;
            SeekBar progressBar = d_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.id.kp;
            TextView titleText = d_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.id.mp;
            TextView subtitleText = d_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.id.xq;
            TextView timeText = d_2.a(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = AppResources.id.dt;
            ShapeConstraintLayout shapeLayout = d_2.a(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new VoiceRecordLayoutBinding((ConstraintLayout) rootView, shapeView, recordButton,
                    inputEdit, leftIcon, rightIcon, avatarImage, waveView, progressBar, titleText,
                    subtitleText, timeText, shapeLayout);
        }
        // This is reached only through a break. The message carries the resource name, not the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
