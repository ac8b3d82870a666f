/*
 * Binds the recycler_item layout: a ConstraintLayout root holding a RecyclerView, three text views
 * and four images, among them a close image and the view under R.id.iv_red_packet_receive. bind
 * checks the first seven children by ID inside a labelled block and reports the first one missing.
 * It then checks the last image on its own and throws directly if it is absent. The inflate
 * overloads feed bind, and the finished object hands out final references only.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

public final class RecyclerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Filled by a separate lookup after closeImage; the generic findChildViewById infers its type,
     * so no explicit cast is written.
     */
    @NonNull
    public final AppCompatImageView ivRedPacketReceive;

    /**
     * Parameter order matches the lookup order in bind, with ivRedPacketReceive last.
     */
    private RecyclerItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull ImageView closeImage, @NonNull AppCompatImageView ivRedPacketReceive) {
        this.ivRedPacketReceive = ivRedPacketReceive;
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.closeImage = closeImage;
    }

    @NonNull
    public static RecyclerItemBinding bind(@NonNull View rootView) {
        // id holds the most recent ID from the labelled chain; it is not updated for
        // iv_red_packet_receive, which builds its own message.
        int id;
        missingId: {
            // These IDs carry a recycler prefix that the fields drop: leftImage comes from
            // recyclerLeftImage, and rightImage and the three texts follow the same pattern.
            id = R.id.recyclerLeftImage;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage != null) {
                id = R.id.recyclerRightImage;
                ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (rightImage != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.recyclerFirstText;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = R.id.recyclerSecondText;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                id = R.id.recyclerThirdText;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdText != null) {
                                    id = R.id.closeImage;
                                    ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (closeImage != null) {
                                        // The result is cast to AppCompatImageView at assignment
                                        // through generic inference, so a view of another type
                                        // under this ID fails with ClassCastException.
                                        AppCompatImageView ivRedPacketReceive = ViewBindings.findChildViewById(rootView, R.id.iv_red_packet_receive);
                                        if (ivRedPacketReceive == null) {
                                            // Uses the same message format as the shared path
                                            // below, naming iv_red_packet_receive, but throws
                                            // without the label because id still holds
                                            // R.id.closeImage.
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_red_packet_receive)));
                                        }

                                        return new RecyclerItemBinding((ConstraintLayout) rootView, leftImage, rightImage, recyclerView, firstText, secondText, thirdText, closeImage, ivRedPacketReceive);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on any null among the first seven; if recyclerView is absent, id is
            // R.id.recyclerView, and the three text lookups never run.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
