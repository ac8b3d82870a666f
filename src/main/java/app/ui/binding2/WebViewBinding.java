/*
 * Binds a web page layout: a LinearLayout root holding a ProgressBar and a WebView. The inflate
 * overloads inflate the layout detached, add it to parent only when attachToParent is true, and
 * end in bind. bind looks up both children by id before it casts the root. A missing child throws
 * naming its id; a non-LinearLayout root throws ClassCastException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params because attachToRoot is false.
    View root = inflater.inflate(R.layout.web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked before the web view, so if both are missing the message names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so missing children are reported before a root
      // type mismatch.
      return new WebViewBinding((LinearLayout) rootView, progressBar, webView);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
