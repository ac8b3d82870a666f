/*
 * Binds the emoji face pager layout: an indicator view and a pager view under a LinearLayout root.
 * inflate builds the view tree from the layout resource and passes it to bind. bind looks up the
 * indicator first and then the pager. If either is absent, it throws a NullPointerException
 * carrying that view's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;
import com.hoho.yy.im.component.face.FacePagerView;
import com.hoho.yy.im.component.face.ImEmojiIndicatorView;

public final class FacePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImEmojiIndicatorView emojiIndicator;

  @NonNull
  public final FacePagerView facePager;

  private FacePagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImEmojiIndicatorView basePageIndicatorView,
      @NonNull FacePagerView baseViewPager) {
    this.root = rootView;
    this.emojiIndicator = basePageIndicatorView;
    this.facePager = baseViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FacePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually by addView after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.face_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacePagerBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so when the block is left by break it names the
    // view that was not found.
    missingId: {
      id = R.id.base_page_indicator_view;
      // The generic lookup casts its result to the indicator type; a different view class with
      // this id throws ClassCastException.
      ImEmojiIndicatorView basePageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (basePageIndicatorView == null) {
        break missingId;
      }

      id = R.id.base_view_pager;
      FacePagerView baseViewPager = ViewBindings.findChildViewById(rootView, id);
      if (baseViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FacePagerBinding((LinearLayout) rootView, basePageIndicatorView, baseViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
