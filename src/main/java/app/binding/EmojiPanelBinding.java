/*
 * Holds typed references to the views of the emoji_panel layout: inflate builds the view tree and
 * hands it to bind, which looks up the indicator and pager by id and throws if either is absent.
 * The root LinearLayout is exposed both through getRoot and as pagerContainer, so both refer to
 * the same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvedex.R;
import com.hoho.yy.im.component.face.FacePagerView;
import com.hoho.yy.im.component.face.ImEmojiIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pagerContainer;

  @NonNull
  public final ImEmojiIndicatorView indicator;

  @NonNull
  public final FacePagerView pager;

  private EmojiPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pagerContainer,
      @NonNull ImEmojiIndicatorView indicator, @NonNull FacePagerView pager) {
    this.rootView = rootView;
    this.pagerContainer = pagerContainer;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent's layout params apply while
    // leaving attachment to the explicit addView below; passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPanelBinding bind(@NonNull View rootView) {
    LinearLayout pagerContainer = (LinearLayout) rootView;

    // id is updated before each lookup so that, when a lookup returns null, the exception names
    // the first required view that was missing.
    int id = R.id.emoji_indicator;
    ImEmojiIndicatorView indicator = (ImEmojiIndicatorView) ViewBindings.findChildViewById(rootView, id);
    if (indicator != null) {
      id = R.id.face_pager;
      FacePagerView pager = (FacePagerView) ViewBindings.findChildViewById(rootView, id);
      if (pager != null) {
        return new EmojiPanelBinding((LinearLayout) rootView, pagerContainer, indicator, pager);
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
