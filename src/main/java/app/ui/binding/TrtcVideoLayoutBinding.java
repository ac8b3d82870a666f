/*
 * Binds a ConstraintLayout root that holds a large set of controls, text views and containers,
 * including a TRTCVideoLayout and a StatusView. Every non-root field is filled by an id lookup in
 * bind, and the lookups run in one fixed sequence. The first lookup that returns null ends the
 * sequence, and a NullPointerException is thrown naming that id. The binding is built only after
 * every lookup has succeeded, so no public field is ever null on an instance. Inflation goes
 * through the inflate overloads, which pass the new view to bind. A view inflated elsewhere can
 * instead be passed to bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeLinearLayout;
import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.StatusView;
import com.hoho.yy.im.video.videolayout.TRTCVideoLayout;
import androidx.appcompat.widget.AppCompatTextView;

public final class TrtcVideoLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The unqualified ShapeTextView in this class is the one imported from the base shape package.
     * Only shareButton uses the other ShapeTextView, named in full.
     */
    @NonNull
    public final ShapeTextView startButton;

    /**
     * Unlike the content layouts in the smaller bindings, this one is a child found by its id, not
     * the root; it is a separate object from getRoot().
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final ShapeLinearLayout toolbarLayout;

    /**
     * The status_view id is also used in another layout. Each lookup is limited to the rootView
     * passed to bind, so the id matches only within this layout.
     */
    @NonNull
    public final StatusView statusView;

    @NonNull
    public final ShapeTextView muteButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ShapeTextView cameraButton;

    @NonNull
    public final TextView timeText;

    /**
     * This field names its type in full because a different ShapeTextView is imported. The view
     * declared as share_button must be the common-widget class, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final com.common.ui.widget.my.shape.ShapeTextView shareButton;

    @NonNull
    public final ShapeTextView hangupButton;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ShapeTextView speakerButton;

    @NonNull
    public final ShapeTextView beautyButton;

    @NonNull
    public final ShapeTextView filterButton;

    @NonNull
    public final ShapeTextView flipButton;

    @NonNull
    public final TextView qualityText;

    @NonNull
    public final TRTCVideoLayout videoLayout;

    @NonNull
    public final ShapeConstraintLayout shapeContainer;

    /**
     * The statistics and online-status text views are typed as AppCompatTextView, so the views
     * with these ids in the layout must be that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView averageCallDurationView;

    @NonNull
    public final AppCompatTextView callCompletingRateView;

    @NonNull
    public final AppCompatTextView callCountView;

    @NonNull
    public final AppCompatTextView callTimeView;

    /**
     * This field and the other View-typed fields accept any view class with the matching id, so
     * callers reach only View methods unless they cast.
     */
    @NonNull
    public final View controlPanel;

    @NonNull
    public final View firstTipView;

    @NonNull
    public final View infoButton;

    @NonNull
    public final View onlineStatusView;

    @NonNull
    public final AppCompatTextView onlineTimeView;

    @NonNull
    public final View openCameraLayout;

    @NonNull
    public final View previewControlLayout;

    @NonNull
    public final View secondTipView;

    @NonNull
    public final View statsLayout;

    @NonNull
    public final AppCompatTextView totalCallDaysView;

    @NonNull
    public final AppCompatTextView validCallCountView;

    /**
     * The parameter order must match the argument order in bind. Every parameter is a reference
     * type, so swapped arguments of compatible types would compile but bind views to the wrong
     * fields.
     */
    private TrtcVideoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView startButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout overlayLayout,
            @NonNull ShapeLinearLayout toolbarLayout, @NonNull StatusView statusView,
            @NonNull ShapeTextView muteButton, @NonNull TextView nameText,
            @NonNull ShapeTextView cameraButton, @NonNull TextView timeText,
            @NonNull com.common.ui.widget.my.shape.ShapeTextView shareButton, @NonNull ShapeTextView hangupButton,
            @NonNull TextView durationText, @NonNull ShapeTextView speakerButton,
            @NonNull ShapeTextView beautyButton, @NonNull ShapeTextView filterButton,
            @NonNull ShapeTextView flipButton, @NonNull TextView qualityText,
            @NonNull TRTCVideoLayout videoLayout, @NonNull ShapeConstraintLayout shapeContainer, @NonNull AppCompatTextView averageCallDurationView, @NonNull AppCompatTextView callCompletingRateView, @NonNull AppCompatTextView callCountView, @NonNull AppCompatTextView callTimeView, @NonNull View controlPanel, @NonNull View firstTipView, @NonNull View infoButton, @NonNull View onlineStatusView, @NonNull AppCompatTextView onlineTimeView, @NonNull View openCameraLayout, @NonNull View previewControlLayout, @NonNull View secondTipView, @NonNull View statsLayout, @NonNull AppCompatTextView totalCallDaysView, @NonNull AppCompatTextView validCallCountView) {
        // The fields are final and independent of each other, so the order in which they are
        // assigned has no effect.
        this.validCallCountView = validCallCountView;
        this.totalCallDaysView = totalCallDaysView;
        this.statsLayout = statsLayout;
        this.secondTipView = secondTipView;
        this.previewControlLayout = previewControlLayout;
        this.openCameraLayout = openCameraLayout;
        this.onlineTimeView = onlineTimeView;
        this.onlineStatusView = onlineStatusView;
        this.infoButton = infoButton;
        this.firstTipView = firstTipView;
        this.controlPanel = controlPanel;
        this.callTimeView = callTimeView;
        this.callCountView = callCountView;
        this.callCompletingRateView = callCompletingRateView;
        this.averageCallDurationView = averageCallDurationView;
        this.rootView = rootView;
        this.startButton = startButton;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.toolbarLayout = toolbarLayout;
        this.statusView = statusView;
        this.muteButton = muteButton;
        this.nameText = nameText;
        this.cameraButton = cameraButton;
        this.timeText = timeText;
        this.shareButton = shareButton;
        this.hangupButton = hangupButton;
        this.durationText = durationText;
        this.speakerButton = speakerButton;
        this.beautyButton = beautyButton;
        this.filterButton = filterButton;
        this.flipButton = flipButton;
        this.qualityText = qualityText;
        this.videoLayout = videoLayout;
        this.shapeContainer = shapeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrtcVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives the root no layout params from a parent and leaves it
        // unattached; the caller has to add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrtcVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot as false means a given parent only shapes the layout params. The
        // single addView call below then attaches the view only when asked, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.trtc_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrtcVideoLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The lookups run in the constructor's parameter order, and each null check breaks out
            // before the next id is assigned. When the error message is built, id therefore holds
            // the id of the first view that was missing.
            id = R.id.start_button;
            ShapeTextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // The content layout is a child here and is found by id, so the root may differ from
            // it. Only the root itself is cast, in the constructor call.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.overlay_layout;
            ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            ShapeLinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.mute_button;
            ShapeTextView muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.camera_button;
            ShapeTextView cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.share_button;
            // findChildViewById returns the type the variable declares. If the share_button view
            // is the base-package ShapeTextView, this assignment throws a ClassCastException
            // instead of reaching the null check.
            com.common.ui.widget.my.shape.ShapeTextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.hangup_button;
            ShapeTextView hangupButton = ViewBindings.findChildViewById(rootView, id);
            if (hangupButton == null) {
                break missingId;
            }

            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.speaker_button;
            ShapeTextView speakerButton = ViewBindings.findChildViewById(rootView, id);
            if (speakerButton == null) {
                break missingId;
            }

            id = R.id.beauty_button;
            ShapeTextView beautyButton = ViewBindings.findChildViewById(rootView, id);
            if (beautyButton == null) {
                break missingId;
            }

            id = R.id.filter_button;
            ShapeTextView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.flip_button;
            ShapeTextView flipButton = ViewBindings.findChildViewById(rootView, id);
            if (flipButton == null) {
                break missingId;
            }

            id = R.id.quality_text;
            TextView qualityText = ViewBindings.findChildViewById(rootView, id);
            if (qualityText == null) {
                break missingId;
            }

            id = R.id.video_layout;
            // A view with this id of any class other than TRTCVideoLayout or a subclass fails with
            // a ClassCastException here, not with the missing-view message.
            TRTCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.shape_container;
            ShapeConstraintLayout shapeContainer = ViewBindings.findChildViewById(rootView, id);
            if (shapeContainer == null) {
                break missingId;
            }

            // The statistics views are looked up after the nineteen controls above, so a layout
            // missing only these views still runs every earlier lookup before failing.
            id = R.id.average_call_duration_view;
            AppCompatTextView averageCallDurationView = ViewBindings.findChildViewById(rootView, id);
            if (averageCallDurationView == null) {
                break missingId;
            }

            id = R.id.call_completing_rate_view;
            AppCompatTextView callCompletingRateView = ViewBindings.findChildViewById(rootView, id);
            if (callCompletingRateView == null) {
                break missingId;
            }

            id = R.id.call_count_view;
            AppCompatTextView callCountView = ViewBindings.findChildViewById(rootView, id);
            if (callCountView == null) {
                break missingId;
            }

            id = R.id.call_time_view;
            AppCompatTextView callTimeView = ViewBindings.findChildViewById(rootView, id);
            if (callTimeView == null) {
                break missingId;
            }

            id = R.id.control_panel;
            // Declared as View, so any view class with this id passes; only the null check can
            // fail for it.
            View controlPanel = ViewBindings.findChildViewById(rootView, id);
            if (controlPanel == null) {
                break missingId;
            }

            id = R.id.first_tip_view;
            View firstTipView = ViewBindings.findChildViewById(rootView, id);
            if (firstTipView == null) {
                break missingId;
            }

            id = R.id.info_button;
            View infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.online_status_view;
            View onlineStatusView = ViewBindings.findChildViewById(rootView, id);
            if (onlineStatusView == null) {
                break missingId;
            }

            id = R.id.online_time_view;
            AppCompatTextView onlineTimeView = ViewBindings.findChildViewById(rootView, id);
            if (onlineTimeView == null) {
                break missingId;
            }

            id = R.id.open_camera_layout;
            View openCameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (openCameraLayout == null) {
                break missingId;
            }

            id = R.id.preview_control_layout;
            View previewControlLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewControlLayout == null) {
                break missingId;
            }

            id = R.id.second_tip_view;
            View secondTipView = ViewBindings.findChildViewById(rootView, id);
            if (secondTipView == null) {
                break missingId;
            }

            id = R.id.stats_layout;
            View statsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            id = R.id.total_call_days_view;
            AppCompatTextView totalCallDaysView = ViewBindings.findChildViewById(rootView, id);
            if (totalCallDaysView == null) {
                break missingId;
            }

            id = R.id.valid_call_count_view;
            AppCompatTextView validCallCountView = ViewBindings.findChildViewById(rootView, id);
            if (validCallCountView == null) {
                break missingId;
            }

            // This line is reached only after every lookup above has succeeded. The root is cast
            // only here, so a root that is not a ConstraintLayout fails with a ClassCastException
            // after all the children were found.
            return new TrtcVideoLayoutBinding((ConstraintLayout) rootView, startButton, contentLayout, overlayLayout,
                    toolbarLayout, statusView, muteButton, nameText, cameraButton, timeText, shareButton, hangupButton,
                    durationText, speakerButton, beautyButton, filterButton, flipButton, qualityText, videoLayout,
                    shapeContainer, averageCallDurationView, callCompletingRateView, callCountView, callTimeView, controlPanel, firstTipView, infoButton, onlineStatusView, onlineTimeView, openCameraLayout, previewControlLayout, secondTipView, statsLayout, totalCallDaysView, validCallCountView);
        }
        // Tracing one case: if every view exists except online_time_view, id holds
        // R.id.online_time_view when the block is left. The message names that resource, and the
        // seven lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
