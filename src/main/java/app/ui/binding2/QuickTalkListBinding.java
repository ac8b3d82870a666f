/*
 * Binds the quick-talk list layout into an existing parent and exposes the RecyclerView found
 * there. inflateInto attaches the layout's views directly to parent, then binds parent itself, so
 * getRoot returns the caller's container. bind throws naming the id when no such RecyclerView is
 * found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

import java.util.Objects;

public final class QuickTalkListBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView quickTalkList;

  private QuickTalkListBinding(@NonNull View rootView, @NonNull RecyclerView rvQuickTalk) {
    this.root = rootView;
    this.quickTalkList = rvQuickTalk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static QuickTalkListBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the views to parent, which is why
    // bind is given parent rather than an inflated root.
    inflater.inflate(R.layout.quick_talk_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static QuickTalkListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quickTalkList;
      // The search covers parent's descendants, so a view with this id that parent already held
      // may be found.
      RecyclerView quickTalkList = ViewBindings.findChildViewById(rootView, id);
      if (quickTalkList == null) {
        break missingId;
      }

      return new QuickTalkListBinding(rootView, quickTalkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
