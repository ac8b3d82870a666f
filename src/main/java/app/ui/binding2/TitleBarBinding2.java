/*
 * Binds a back icon and a centred title that are inflated into a caller's parent. inflate attaches
 * the title_bar layout there and binds the parent as the root. bind needs both children and throws
 * a NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

public final class TitleBarBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    private TitleBarBinding2(@NonNull View rootView, @NonNull ImageView backIcon,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding2 bind(@NonNull View rootView) {
        // Any missing child breaks out to report the id that was not found.
        int id;
        missingId: {
            // The back icon is checked first, then the title. When both are absent the message
            // names iv_back, and tv_center_title is reported only when the icon exists.
            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.tv_center_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root stays an uncast View, so any parent containing the two children can be
            // bound.
            return new TitleBarBinding2(rootView, backIcon, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null and no attach flag is passed, the views join parent here,
        // which is why bind runs on parent.
        inflater.inflate(R.layout.title_bar, parent);
        return bind(parent);
    }
}
