/*
 * Binds the activity_advertise layout. inflate builds the view tree from the layout resource and
 * passes its root to bind, which finds the image view and the skip label by id and keeps them,
 * together with the root, in final fields. The root must be a ConstraintLayout, because bind casts
 * it to one. If either child is absent, bind throws a NullPointerException that names the missing
 * resource.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.tuktak.client.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final ShapeTextView tvSkipAdvertise;

  private ActivityAdvertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdvertise, @NonNull ShapeTextView tvSkipAdvertise) {
    this.rootView = rootView;
    this.ivAdvertise = ivAdvertise;
    this.tvSkipAdvertise = tvSkipAdvertise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // searches the right tree; attaching is a separate addView step, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks to the shared error path below with id still set to the id being
    // searched; only success returns from inside the block.
    missingId: {
      id = R.id.ivAdvertise;
      ImageView ivAdvertise = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.tvSkipAdvertise;
      ShapeTextView tvSkipAdvertise = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAdvertise == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityAdvertiseBinding((ConstraintLayout) rootView, ivAdvertise,
          tvSkipAdvertise);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
