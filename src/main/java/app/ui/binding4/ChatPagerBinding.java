/*
 * Wraps the chat_pager layout so callers reach its nine child views through final fields instead
 * of repeated lookups. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent. bind
 * can also be called directly on a view that was already inflated from the same layout. The fields
 * are final and set once, so an instance stays tied to the one view tree it was built from.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.layout.DotLayout;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPagerBinding implements ViewBinding {

    /**
     * The layout root, kept private and reached only through getRoot. bind requires it to be a
     * ShapeConstraintLayout, or the cast there throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Looked up by R.id.container_layout among the root's descendants.
     */
    @androidx.annotation.NonNull
    public final ShapeConstraintLayout chatPagerContainer;

    /**
     * Looked up by R.id.header_layout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout chatPagerHeader;

    /**
     * Looked up by R.id.dot_indicator and typed as the project's DotLayout, so the layout must use
     * that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final DotLayout chatPagerIndicator;

    /**
     * Looked up by R.id.start_button.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView chatPagerLeftButton;

    @androidx.annotation.NonNull
    public final RecyclerView chatPagerList;

    @androidx.annotation.NonNull
    public final ViewPager chatPagerPager;

    /**
     * Looked up by R.id.end_button.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView chatPagerRightButton;

    /**
     * Looked up by R.id.top_line as a plain View, so any view type in the layout fits.
     */
    @androidx.annotation.NonNull
    public final View chatPagerTopLine;

    /**
     * Looked up by R.id.action_button.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView chatPagerUserButton;

    private ChatPagerBinding(
            @androidx.annotation.NonNull ShapeConstraintLayout rootView,
            @androidx.annotation.NonNull ShapeConstraintLayout chatPagerContainer,
            @androidx.annotation.NonNull RelativeLayout chatPagerHeader,
            @androidx.annotation.NonNull DotLayout chatPagerIndicator,
            @androidx.annotation.NonNull ShapeTextView chatPagerLeftButton,
            @androidx.annotation.NonNull RecyclerView chatPagerList,
            @androidx.annotation.NonNull ViewPager chatPagerPager,
            @androidx.annotation.NonNull ShapeTextView chatPagerRightButton,
            @androidx.annotation.NonNull View chatPagerTopLine,
            @androidx.annotation.NonNull ShapeTextView chatPagerUserButton
    ) {
        this.rootView = rootView;
        this.chatPagerContainer = chatPagerContainer;
        this.chatPagerHeader = chatPagerHeader;
        this.chatPagerIndicator = chatPagerIndicator;
        this.chatPagerLeftButton = chatPagerLeftButton;
        this.chatPagerList = chatPagerList;
        this.chatPagerPager = chatPagerPager;
        this.chatPagerRightButton = chatPagerRightButton;
        this.chatPagerTopLine = chatPagerTopLine;
        this.chatPagerUserButton = chatPagerUserButton;
    }

    @androidx.annotation.NonNull
    @Override
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChatPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ChatPagerBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for
        // parent's type while leaving the view detached; attaching is done below only on request.
        View root = inflater.inflate(R.layout.chat_pager, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException; the view is added after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ChatPagerBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the id being looked up, so the single throw at the end can name the
        // first view that was not found. Each step runs only if all the earlier ones succeeded.
        int id = R.id.container_layout;
        // findChildViewById returns null when no descendant has the id. The cast throws
        // ClassCastException if the view found is of another type.
        ShapeConstraintLayout chatPagerContainer = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);

        if (chatPagerContainer != null) {
            id = R.id.header_layout;
            RelativeLayout chatPagerHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);

            if (chatPagerHeader != null) {
                id = R.id.dot_indicator;
                DotLayout chatPagerIndicator = (DotLayout) ViewBindings.findChildViewById(rootView, id);

                if (chatPagerIndicator != null) {
                    id = R.id.view_pager;
                    // The lookup order differs from the field order: the pager and the list are
                    // checked before the buttons. The error names whichever missing view comes
                    // first in this sequence; for example, with both view_pager and top_line
                    // absent, the message names view_pager.
                    ViewPager chatPagerPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);

                    if (chatPagerPager != null) {
                        id = R.id.recycler_view;
                        RecyclerView chatPagerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

                        if (chatPagerList != null) {
                            id = R.id.start_button;
                            ShapeTextView chatPagerLeftButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

                            if (chatPagerLeftButton != null) {
                                id = R.id.end_button;
                                ShapeTextView chatPagerRightButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

                                if (chatPagerRightButton != null) {
                                    id = R.id.action_button;
                                    ShapeTextView chatPagerUserButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

                                    if (chatPagerUserButton != null) {
                                        id = R.id.top_line;
                                        // No cast is needed because the field is typed as View.
                                        View chatPagerTopLine = ViewBindings.findChildViewById(rootView, id);

                                        if (chatPagerTopLine != null) {
                                            // The root is cast only here, after every child has
                                            // been found. A root of the wrong type therefore shows
                                            // up as ClassCastException rather than as the
                                            // missing-view message.
                                            return new ChatPagerBinding(
                                                    (ShapeConstraintLayout) rootView,
                                                    chatPagerContainer,
                                                    chatPagerHeader,
                                                    chatPagerIndicator,
                                                    chatPagerLeftButton,
                                                    chatPagerList,
                                                    chatPagerPager,
                                                    chatPagerRightButton,
                                                    chatPagerTopLine,
                                                    chatPagerUserButton
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name for the message. Callers that want to handle a failed bind must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
