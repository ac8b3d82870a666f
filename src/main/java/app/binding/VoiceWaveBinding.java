/*
 * Binds layout_voice_wave to a LineWaveVoiceView and a hint TextView; its content is inflated
 * directly into the caller's container. inflate attaches the layout to parent and then binds
 * parent, so getRoot returns that container. bind finds wave_view and hint_text in that order and
 * throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.yy.im.component.widget.LineWaveVoiceView;

import java.util.Objects;

/**
        * ViewBinding 布局包装类：layout_voice_wave
 *  */
public final class VoiceWaveBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final LineWaveVoiceView waveView;

    @NonNull
    public final TextView hintView;

    private VoiceWaveBinding(
            @NonNull View root,
            @NonNull LineWaveVoiceView waveView,
            @NonNull TextView hintView) {
        this.root = root;
        this.waveView = waveView;
        this.hintView = hintView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VoiceWaveBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails at once on a null parent, since bind reads the children back from parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_voice_wave, parent);
        return bind(parent);
    }

    @NonNull
    public static VoiceWaveBinding bind(@NonNull View rootView) {
        int id;
        // If wave_view is absent, the break leaves id on it, so the error names wave_view even
        // when hint_text is absent too.
        missingId: {
            id = R.id.wave_view;
            LineWaveVoiceView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            return new VoiceWaveBinding(rootView, waveView, hintView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
