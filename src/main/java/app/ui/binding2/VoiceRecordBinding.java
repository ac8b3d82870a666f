/*
 * Binds the voice record views, an icon and a text, that are inflated straight into a
 * caller-supplied parent. Unlike the other bindings, there is no detached inflate: inflate adds
 * the layout to the parent and then binds against the parent itself, so getRoot returns that
 * parent. bind throws on the first child it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

/**
 * The root is typed as a plain View because it is whatever parent or view was given to bind.
 */
public final class VoiceRecordBinding implements ViewBinding {
    @NonNull
    private final View root;

    /**
     * 录制图标
     */
    @NonNull
    public final AppCompatImageView voiceIcon;

    /**
     * 录制文字
     */
    @NonNull
    public final TextView voiceText;

    private VoiceRecordBinding(@NonNull View root, @NonNull AppCompatImageView voiceIcon,
            @NonNull TextView voiceText) {
        this.root = root;
        this.voiceIcon = voiceIcon;
        this.voiceText = voiceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at runtime, so this check fails with a named
        // exception before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated layout to parent directly.
        inflater.inflate(R.layout.voice_record, parent);
        // Binding runs against parent, so the child lookups search all of parent's children, not
        // just the newly inflated layout.
        return bind(parent);
    }

    @NonNull
    public static VoiceRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_voice_record;
            AppCompatImageView voiceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (voiceIcon == null) {
                break missingId;
            }

            id = R.id.tv_voice_record;
            TextView voiceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voiceText == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View with both children can be bound.
            return new VoiceRecordBinding(rootView, voiceIcon, voiceText);
        }
        // id holds the first missing ID, and it is shown by its resource name in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
