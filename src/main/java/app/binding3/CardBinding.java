package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/** A view binding class for the layout <code>card</code>. */
public final class CardBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final CardView root;

  @NonNull public final CardView card;

  @NonNull public final TextView text;

  private CardBinding(
      @NonNull CardView root,
      @NonNull CardView card,
      @NonNull TextView text) {
    this.root = root;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /** Inflate a view binding from the given layout inflater. */
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static CardBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; it is attached below only if attachToParent
    // is true.
    @NonNull final View rootView = inflater.inflate(R.layout.card_app_binding3, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // The CardView cast runs before any lookup, so a root of another type throws
    // ClassCastException before id is ever assigned.
    int id;
    missingId: {
      // The root view is also exposed as the card itself.
      final CardView card = (CardView) rootView;

      // The lookup searches only below rootView, so cardText has to sit on a child, not on the
      // root card.
      id = R.id.cardText;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // root and card are the same CardView instance.
      return new CardBinding((CardView) rootView, card, text);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
