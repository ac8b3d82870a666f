/*
 * Wraps the views of the face_panel layout so callers reach them through typed fields instead of
 * repeated lookups. inflate builds the tree from R.layout.face_panel and passes its root to bind.
 * bind finds four required children by ID and hands them, with the root, to the private
 * constructor. An instance exists only when all four were found, so its fields are never null. The
 * first child not found instead ends bind with a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalvedex.R;
import com.hoho.yy.im.component.face.ImEmojiIndicatorView;
import com.hoho.yy.im.component.face.ImFaceGroupIcon;

/**
        * ViewBinding 布局包装类：face_panel
 *  */
public final class FacePanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImFaceGroupIcon faceIcon;

    @NonNull
    public final ImEmojiIndicatorView indicatorView;

    @NonNull
    public final LinearLayout faceContainer;

    @NonNull
    public final ViewPager facePager;

    private FacePanelBinding(
            @NonNull LinearLayout root,
            @NonNull ImFaceGroupIcon faceIcon,
            @NonNull ImEmojiIndicatorView indicatorView,
            @NonNull LinearLayout faceContainer,
            @NonNull ViewPager facePager) {
        this.root = root;
        this.faceIcon = faceIcon;
        this.indicatorView = indicatorView;
        this.faceContainer = faceContainer;
        this.facePager = facePager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FacePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacePanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the inflater size the root from parent while still
        // returning the root itself. The root is added by hand below only on request, and that
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.face_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacePanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before the lookup, so a break leaves id on the first child not
        // found. For example, if face_container is absent, face_group_icon and emoji_indicator are
        // found first and the error names face_container.
        missingId: {
            id = R.id.face_group_icon;
            ImFaceGroupIcon faceIcon = ViewBindings.findChildViewById(rootView, id);
            if (faceIcon == null) {
                break missingId;
            }

            id = R.id.emoji_indicator;
            ImEmojiIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.face_container;
            LinearLayout faceContainer = ViewBindings.findChildViewById(rootView, id);
            if (faceContainer == null) {
                break missingId;
            }

            id = R.id.face_pager;
            ViewPager facePager = ViewBindings.findChildViewById(rootView, id);
            if (facePager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new FacePanelBinding((LinearLayout) rootView, faceIcon, indicatorView, faceContainer, facePager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
