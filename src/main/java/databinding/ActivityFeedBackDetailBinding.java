/*
 * Binds five views of R.layout.activity_feed_back_detail: a question label and its text, a
 * divider, and a reply label and its text. inflate and bind work as they do in the other bindings
 * here. The layout is inflated without attaching, attached by hand only when asked, and then
 * handed to bind, which resolves each id or throws. Every field is required, so a layout that
 * drops the divider or a reply view makes bind fail rather than return a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.activity_feed_back_detail: the views that its callers use, under a ConstraintLayout root.
 */
public final class ActivityFeedBackDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvQuestionLabel;

    @NonNull
    public final AppCompatTextView tvQuestion;

    /**
     * This is typed as a plain View because bind only needs it as a View. A caller can change its
     * visibility or layout but gets no text methods from it.
     */
    @NonNull
    public final View replyDivider;

    @NonNull
    public final AppCompatTextView tvReplyLabel;

    @NonNull
    public final AppCompatTextView tvReply;

    private ActivityFeedBackDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvQuestionLabel, @NonNull AppCompatTextView tvQuestion, @NonNull View replyDivider, @NonNull AppCompatTextView tvReplyLabel, @NonNull AppCompatTextView tvReply) {
        this.rootView = rootView;
        this.tvQuestionLabel = tvQuestionLabel;
        this.tvQuestion = tvQuestion;
        this.replyDivider = replyDivider;
        this.tvReplyLabel = tvReplyLabel;
        this.tvReply = tvReply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Each call returns the same root that bind cast, not a new view.
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it supplies LayoutParams for the root even though the root is
        // not attached here.
        View root = inflater.inflate(R.layout.activity_feed_back_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackDetailBinding bind(@NonNull View rootView) {
        // The lookups run in the order question label, question, divider, reply label, reply. If
        // several ids are absent, only the first in that order appears in the exception.
        int id;
        id = R.id.tv_question_label;
        AppCompatTextView tvQuestionLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvQuestionLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_question;
        AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
        if (tvQuestion == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.reply_divider;
        View replyDivider = ViewBindings.findChildViewById(rootView, id);
        if (replyDivider == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_reply_label;
        AppCompatTextView tvReplyLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvReplyLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_reply;
        AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
        if (tvReply == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The constructor arguments must follow the field order. Swapping the two text views of
        // the same type would still compile but would point each field at the wrong view.
        return new ActivityFeedBackDetailBinding((ConstraintLayout) rootView, tvQuestionLabel, tvQuestion, replyDivider, tvReplyLabel, tvReply);
    }
}
