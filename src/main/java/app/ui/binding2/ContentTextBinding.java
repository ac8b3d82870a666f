/*
 * Binds the content_text layout, a FrameLayout root with one required TextView under the ID
 * tv_content. inflate and inflateWithParent inflate R.layout.content_text and call bind. bind
 * looks up the text view and throws NullPointerException with its resource name if the view is
 * absent. Only after that does it cast the root to FrameLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ContentTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView content;

    private ContentTextBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final TextView tvContent
    ){
        this.rootView = rootView;
        this.content = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot(){
        return rootView;
    }

    @NonNull
    public static ContentTextBinding bind(@NonNull View rootView){
        // The lookup searches the root's descendants, not the root itself, so the TextView must be
        // a child of the FrameLayout.
        int tv_content = R.id.tv_content;
        TextView content = ViewBindings.findChildViewById(rootView, tv_content);
        if(content == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_content)));
        }
        // The cast happens after the lookup, so a layout with a non-FrameLayout root throws
        // ClassCastException only when tv_content exists.
        return new ContentTextBinding((FrameLayout) rootView, content);
    }

    @NonNull
    public static ContentTextBinding inflate(@NonNull LayoutInflater inflater){
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ContentTextBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        View view = inflater.inflate(R.layout.content_text, parent, false);
        if(attachToParent){
            parent.addView(view);
        }
        return bind(view);
    }
}
