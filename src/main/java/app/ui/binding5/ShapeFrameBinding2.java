/*
 * Wraps a layout whose only bound view is its ShapeFrameLayout root, so bind makes no child
 * lookups and never throws a missing-view error. inflate and inflateAttach inflate
 * layout_shape_frame and pass it to bind, which stores the same view as both root and frame.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;
import com.base.ui.shape.ShapeFrameLayout;

import java.util.Objects;

public final class ShapeFrameBinding2 implements ViewBinding {
            @NonNull
            private final ShapeFrameLayout root;

            @NonNull
            public final ShapeFrameLayout frame;

            private ShapeFrameBinding2(@NonNull ShapeFrameLayout root, @NonNull ShapeFrameLayout frame) {
                this.root = root;
                this.frame = frame;
            }

            @NonNull
            @Override
            public ShapeFrameLayout getRoot() {
                return root;
            }

            @NonNull
            public static ShapeFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
                return inflateAttach(inflater, null, false);
            }

            @NonNull
            public static ShapeFrameBinding2 inflateAttach(
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    boolean attachToParent
            ) {
                // The parent only provides layout params; attachToRoot is false so the frame
                // itself is returned.
                View view = inflater.inflate(R.layout.layout_shape_frame, parent, false);
                // A true flag needs a non-null parent, since addView is called on it directly.
                if (attachToParent) {
                    parent.addView(view);
                }
                return bind(view);
            }

            @NonNull
            public static ShapeFrameBinding2 bind(@NonNull View rootView) {
                // Fails early with a NullPointerException whose message is "rootView", as there is
                // no child id to report.
                Objects.requireNonNull(rootView, "rootView");
                // Throws ClassCastException if the layout's root is not a ShapeFrameLayout; the
                // one view then serves as both root and frame.
                ShapeFrameLayout frame = (ShapeFrameLayout) rootView;
                return new ShapeFrameBinding2(frame, frame);
            }
        }
