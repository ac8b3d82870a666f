/*
 * Binds the load-more footer layout: a FrameLayout root with three FrameLayout containers, a
 * LinearLayout loading container, a ProgressBar and two TextViews. bind must find all seven
 * children by id before it builds the binding and casts the root. The inflate overloads always
 * inflate detached, attach to parent only on request, and end in bind. The class only hands out
 * references; it changes no visibility itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class LoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * These four containers are separate views, and none of them is shown or hidden here; which one
   * is visible is left to the code using the binding.
   */
  @NonNull
  public final FrameLayout loadMoreCompleteView;

  @NonNull
  public final FrameLayout loadMoreEndView;

  @NonNull
  public final FrameLayout loadMoreFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView promptText;

  private LoadMoreFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadCompleteView, @NonNull FrameLayout loadMoreLoadEndView,
      @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull TextView tvPrompt) {
    this.root = rootView;
    this.loadMoreCompleteView = loadMoreLoadCompleteView;
    this.loadMoreEndView = loadMoreLoadEndView;
    this.loadMoreFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.promptText = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.load_more_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven lookups run in this fixed order, and the first one that returns null ends the
      // search.
      id = R.id.loadMoreCompleteView;
      FrameLayout loadMoreCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreCompleteView == null) {
        break missingId;
      }

      id = R.id.loadMoreEndView;
      FrameLayout loadMoreEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreEndView == null) {
        break missingId;
      }

      id = R.id.loadMoreFailView;
      FrameLayout loadMoreFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFailView == null) {
        break missingId;
      }

      id = R.id.loadMoreLoadingView;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.promptText;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only after every child id has been
      // found.
      return new LoadMoreFooterBinding((FrameLayout) rootView, loadMoreCompleteView, loadMoreEndView, loadMoreFailView, loadMoreLoadingView, loadingProgress, loadingText, promptText);
    }
    // Example: if only promptText is absent, the first six lookups succeed, id is R.id.promptText
    // at the break, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
