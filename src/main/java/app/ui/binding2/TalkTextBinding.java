/*
 * Binds the talk_text layout, whose root ShapeTextView is also the only bound view. bind makes no
 * child lookup; it casts the given view and stores that one object as both rootView and talkText.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

import java.util.Objects;

public final class TalkTextBinding implements ViewBinding{

    @NonNull
    private final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView talkText;

    private TalkTextBinding(
            @NonNull final ShapeTextView rootView,
            @NonNull final ShapeTextView tvTalk
    ){
        this.rootView = rootView;
        this.talkText = tvTalk;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot(){
        return rootView;
    }

    @NonNull
    public static TalkTextBinding bind(@NonNull View rootView){
        // A cast of null would succeed and leave null in both fields, so null is rejected here
        // with a NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");
        ShapeTextView tvTalk = (ShapeTextView) rootView;
        // rootView and talkText refer to the same view, so anything set through talkText changes
        // the root returned by getRoot.
        return new TalkTextBinding(tvTalk, tvTalk);
    }

    @NonNull
    public static TalkTextBinding inflate(@NonNull LayoutInflater inflater){
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TalkTextBinding inflateWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
            // Inflates without attaching, so the parent only supplies layout params; addView below
            // needs a non-null parent when attachToParent is true.
            View view = inflater.inflate(R.layout.talk_text, parent, false);
            if(attachToParent){
                parent.addView(view);
            }
            return bind(view);
    }
}
