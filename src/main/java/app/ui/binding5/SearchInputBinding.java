/*
 * Inflates or binds R.layout.k6 and exposes a keyword EditText and three ImageViews (C5, H9, Ym)
 * under a ConstraintLayout root, plus the views bottom_expand_iv, btn_face, chat_message_input,
 * icon_send_iv and ll_input_root. bind first looks up C5, r7, H9 and Ym through a shared id
 * variable. It then checks the five later ids inline, each with its own throw, and passes the root
 * in as both the root and searchLayout. A single missing view fails the whole binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatEditText;

public final class SearchInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearBtn;

    @NonNull
    public final EditText keywordsEdit;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Not a separate child: bind sets it to the root view, so it and getRoot() return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final ImageView searchBtn;

    /**
     * Typed as plain View, so any view class under bottom_expand_iv is accepted. The same holds
     * for btnFace, iconSendIv and llInputRoot.
     */
    @NonNull
    public final View bottomExpandIv;

    @NonNull
    public final View btnFace;

    /**
     * Unlike the other four later fields, this one needs an AppCompatEditText. A view of another
     * class under chat_message_input fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatEditText chatMessageInput;

    @NonNull
    public final View iconSendIv;

    @NonNull
    public final View llInputRoot;

    /**
     * Parameters are positional; rootView and searchLayout both receive the same instance from
     * bind.
     */
    private SearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearBtn,
            @NonNull EditText keywordsEdit, @NonNull ImageView searchIcon, @NonNull ConstraintLayout searchLayout,
            @NonNull ImageView searchBtn, @NonNull View bottomExpandIv, @NonNull View btnFace, @NonNull AppCompatEditText chatMessageInput, @NonNull View iconSendIv, @NonNull View llInputRoot) {
        this.llInputRoot = llInputRoot;
        this.iconSendIv = iconSendIv;
        this.chatMessageInput = chatMessageInput;
        this.btnFace = btnFace;
        this.bottomExpandIv = bottomExpandIv;
        this.rootView = rootView;
        this.clearBtn = clearBtn;
        this.keywordsEdit = keywordsEdit;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.searchBtn = searchBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; attachToParent true then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.k6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchInputBinding bind(@NonNull View rootView) {
        int id = R.id.C5;
        ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
        if (clearBtn != null) {
            id = R.id.r7;
            EditText keywordsEdit = ViewBindings.findChildViewById(rootView, id);
            if (keywordsEdit != null) {
                id = R.id.H9;
                ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                if (searchIcon != null) {
                    // The cast runs after H9 is found and before Ym is looked up. A root that is
                    // not a ConstraintLayout fails here with ClassCastException instead of a
                    // missing-view error.
                    ConstraintLayout searchLayout = (ConstraintLayout) rootView;
                    id = R.id.Ym;
                    ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
                    if (searchBtn != null) {
                        // From here the lookups use their ids directly rather than updating id.
                        // Each failure therefore throws at its own check and never reaches the
                        // shared throw.
                        View bottomExpandIv = ViewBindings.findChildViewById(rootView, R.id.bottom_expand_iv);
                        if (bottomExpandIv == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_expand_iv)));
                        }

                        View btnFace = ViewBindings.findChildViewById(rootView, R.id.btn_face);
                        if (btnFace == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_face)));
                        }

                        AppCompatEditText chatMessageInput = ViewBindings.findChildViewById(rootView, R.id.chat_message_input);
                        if (chatMessageInput == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chat_message_input)));
                        }

                        View iconSendIv = ViewBindings.findChildViewById(rootView, R.id.icon_send_iv);
                        if (iconSendIv == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon_send_iv)));
                        }

                        View llInputRoot = ViewBindings.findChildViewById(rootView, R.id.ll_input_root);
                        if (llInputRoot == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_input_root)));
                        }

                        // searchLayout fills both the root parameter and the searchLayout
                        // parameter.
                        return new SearchInputBinding(searchLayout, clearBtn, keywordsEdit, searchIcon,
                                searchLayout, searchBtn, bottomExpandIv, btnFace, chatMessageInput, iconSendIv, llInputRoot);
                    }
                }
            }
        }
        // Only the C5, r7, H9 and Ym checks fall through to this point, and id names the first of
        // them that was missing. For example, it names r7 when C5 exists but r7 does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
