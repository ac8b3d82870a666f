/*
 * Gives typed access to a Lottie animation view and a status text inside the lottie_status layout.
 * There is no standalone inflate: inflateInto inflates the layout into an existing parent and then
 * binds that parent, so the parent becomes the root. bind looks up lottie_icon before tv_status
 * and throws a NullPointerException naming the first that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvedex.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieStatusBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final LottieAnimationView lottieIcon;
    @NonNull
    public final TextView statusText;

    private LottieStatusBinding(@NonNull View root, @NonNull LottieAnimationView lottieIcon,
                                @NonNull TextView statusText) {
        this.root = root;
        this.lottieIcon = lottieIcon;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LottieStatusBinding bind(@NonNull View view) {
        int id;
        id = R.id.lottie_icon;
        LottieAnimationView lottieIcon = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (lottieIcon != null) {
            id = R.id.tv_status;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusText != null) {
                // The root is stored as the plain View passed in, with no cast, so any container
                // type is accepted.
                return new LottieStatusBinding(view, lottieIcon, statusText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LottieStatusBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Passing parent attaches the inflated views to it, which is why the next line searches
        // parent itself.
        inflater.inflate(R.layout.lottie_status, parent);
        return LottieStatusBinding.bind(parent);
    }
}
