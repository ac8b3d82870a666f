/*
 * Binds the permission_guide layout, a FrameLayout root that lays out a title, a description, a
 * confirm button and three similar rows for camera, storage and voice. Each row is a
 * ConstraintLayout with an icon, a status image, a title and a description. Callers either go
 * through inflate or inflateAndAttach, which inflate detached and end in bind, or call bind on a
 * view they already have. bind resolves all eighteen children one after another and builds the
 * binding only if every one exists; otherwise it throws naming the first missing ID. The public
 * final fields let screens reach each view directly through this object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

public final class PermissionGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Icon and status images come in pairs per row: cameraIcon/cameraStatus,
     * storageIcon/storageStatus and voiceIcon/voiceStatus. Each status view is bound from the ID
     * with the same stem plus Status.
     */
    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView cameraStatus;

    @NonNull
    public final ImageView storageIcon;

    @NonNull
    public final ImageView storageStatus;

    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final ImageView voiceStatus;

    /**
     * Row containers, one per permission. Each is found by ID anywhere under the root, so bind
     * does not check that a row's icon, status and texts actually sit inside that row.
     */
    @NonNull
    public final ConstraintLayout cameraLayout;

    @NonNull
    public final ConstraintLayout storageLayout;

    @NonNull
    public final ConstraintLayout voiceLayout;

    /**
     * Each row's title and description are separate text views, e.g. cameraTitle from
     * tvCameraTitle and cameraDesc from tvCameraDesc. Storage and voice follow the same pattern.
     */
    @NonNull
    public final TextView cameraDesc;

    @NonNull
    public final TextView cameraTitle;

    /**
     * Bound from R.id.tvComfirm. The field name and the layout ID differ, so search the layout by
     * the ID, not by confirmButton.
     */
    @NonNull
    public final ShapeTextView confirmButton;

    /**
     * desc and title are the page-level texts, bound from tvDesc and tvTitle, and are not part of
     * any row.
     */
    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView storageDesc;

    @NonNull
    public final TextView storageTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView voiceDesc;

    @NonNull
    public final TextView voiceTitle;

    /**
     * Argument order matters: bind passes the nineteen views positionally, root first. Swapping
     * two parameters of the same type would still compile and would bind the wrong view to a
     * field.
     */
    private PermissionGuideBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView ivCamera,
                                   @NonNull ImageView ivCameraStatus,
                                   @NonNull ImageView ivStorage,
                                   @NonNull ImageView ivStorageStatus,
                                   @NonNull ImageView ivVoice,
                                   @NonNull ImageView ivVoiceStatus,
                                   @NonNull ConstraintLayout layoutCamera,
                                   @NonNull ConstraintLayout layoutStorage,
                                   @NonNull ConstraintLayout layoutVoice,
                                   @NonNull TextView tvCameraDesc,
                                   @NonNull TextView tvCameraTitle,
                                   @NonNull ShapeTextView tvComfirm,
                                   @NonNull TextView tvDesc,
                                   @NonNull TextView tvStorageDesc,
                                   @NonNull TextView tvStorageTitle,
                                   @NonNull TextView tvTitle,
                                   @NonNull TextView tvVoiceDesc,
                                   @NonNull TextView tvVoiceTitle) {
        // Plain field assignment. The constructor relies on its caller, so all null checks live in
        // bind.
        this.root = rootView;
        this.cameraIcon = ivCamera;
        this.cameraStatus = ivCameraStatus;
        this.storageIcon = ivStorage;
        this.storageStatus = ivStorageStatus;
        this.voiceIcon = ivVoice;
        this.voiceStatus = ivVoiceStatus;
        this.cameraLayout = layoutCamera;
        this.storageLayout = layoutStorage;
        this.voiceLayout = layoutVoice;
        this.cameraDesc = tvCameraDesc;
        this.cameraTitle = tvCameraTitle;
        this.confirmButton = tvComfirm;
        this.desc = tvDesc;
        this.storageDesc = tvStorageDesc;
        this.storageTitle = tvStorageTitle;
        this.title = tvTitle;
        this.voiceDesc = tvVoiceDesc;
        this.voiceTitle = tvVoiceTitle;
    }

    /**
     * Returns the view passed to bind, cast to FrameLayout, which is the top of the layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflateAndAttach with no parent, so the result has no parent layout params and
     * is not added to any view group.
     */
    @NonNull
    public static PermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static PermissionGuideBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so inflate returns the FrameLayout itself; a parent, if given, only
        // provides layout params until addView runs. With attachToParent true and parent null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.permission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionGuideBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup and never after a failed one, so it always points
        // at the view that made the chain stop. The images are checked first, then the three row
        // layouts, then the texts and the button.
        int id;
        id = R.id.ivCamera;
        ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
        if (ivCamera != null) {
            id = R.id.ivCameraStatus;
            ImageView ivCameraStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraStatus != null) {
                id = R.id.ivStorage;
                ImageView ivStorage = ViewBindings.findChildViewById(rootView, id);
                if (ivStorage != null) {
                    id = R.id.ivStorageStatus;
                    ImageView ivStorageStatus = ViewBindings.findChildViewById(rootView, id);
                    if (ivStorageStatus != null) {
                        id = R.id.ivVoice;
                        ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
                        if (ivVoice != null) {
                            id = R.id.ivVoiceStatus;
                            ImageView ivVoiceStatus = ViewBindings.findChildViewById(rootView, id);
                            if (ivVoiceStatus != null) {
                                id = R.id.layoutCamera;
                                // Row containers are checked only after all six images. For
                                // example, if ivVoice is absent the method reports ivVoice and
                                // never looks at layoutCamera.
                                ConstraintLayout  layoutCamera= ViewBindings.findChildViewById(rootView, id);
                                if (layoutCamera != null) {
                                    id = R.id.layoutStorage;
                                    ConstraintLayout  layoutStorage= ViewBindings.findChildViewById(rootView, id);
                                    if (layoutStorage != null) {
                                        id = R.id.layoutVoice;
                                        ConstraintLayout  layoutVoice= ViewBindings.findChildViewById(rootView, id);
                                        if (layoutVoice != null) {
                                            id = R.id.tvCameraDesc;
                                            TextView  tvCameraDesc= ViewBindings.findChildViewById(rootView, id);
                                            if (tvCameraDesc != null) {
                                                id = R.id.tvCameraTitle;
                                                TextView  tvCameraTitle= ViewBindings.findChildViewById(rootView, id);
                                                if (tvCameraTitle != null) {
                                                    id = R.id.tvComfirm;
                                                    // The confirm button must resolve to a
                                                    // ShapeTextView. A view of another class under this
                                                    // ID fails with ClassCastException here instead of
                                                    // the missing-view error.
                                                    ShapeTextView  tvComfirm= ViewBindings.findChildViewById(rootView, id);
                                                    if (tvComfirm != null) {
                                                        id = R.id.tvDesc;
                                                        TextView  tvDesc= ViewBindings.findChildViewById(rootView, id);
                                                        if (tvDesc != null) {
                                                            id = R.id.tvStorageDesc;
                                                            TextView  tvStorageDesc= ViewBindings.findChildViewById(rootView, id);
                                                            if (tvStorageDesc != null) {
                                                                id = R.id.tvStorageTitle;
                                                                TextView  tvStorageTitle= ViewBindings.findChildViewById(rootView, id);
                                                                if (tvStorageTitle != null) {
                                                                    id = R.id.tvTitle;
                                                                    TextView  tvTitle= ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTitle != null) {
                                                                        id = R.id.tvVoiceDesc;
                                                                        TextView  tvVoiceDesc= ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvVoiceDesc != null) {
                                                                            id = R.id.tvVoiceTitle;
                                                                            TextView  tvVoiceTitle= ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvVoiceTitle != null) {
                                                                                // Reached only when all eighteen lookups succeeded.
                                                                                // The root is cast to FrameLayout here, so a
                                                                                // different root type fails with ClassCastException
                                                                                // at this point.
                                                                                return new PermissionGuideBinding((FrameLayout) rootView,
                                                                                        ivCamera,
                                                                                        ivCameraStatus,
                                                                                        ivStorage,
                                                                                        ivStorageStatus,
                                                                                        ivVoice,
                                                                                        ivVoiceStatus,
                                                                                        layoutCamera,
                                                                                        layoutStorage,
                                                                                        layoutVoice,
                                                                                        tvCameraDesc,
                                                                                        tvCameraTitle,
                                                                                        tvComfirm,
                                                                                        tvDesc,
                                                                                        tvStorageDesc,
                                                                                        tvStorageTitle,
                                                                                        tvTitle,
                                                                                        tvVoiceDesc,
                                                                                        tvVoiceTitle);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form so the message
        // identifies the missing view. For example, it ends in id/tvVoiceTitle when only that view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
