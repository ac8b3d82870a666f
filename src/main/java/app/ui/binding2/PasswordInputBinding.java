/*
 * Binds the password_input layout, a LinearLayoutCompat holding a text view, an EditText and an
 * image view. inflate builds the tree, and bind fills the three fields or throws if any ID is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class PasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView minTipText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final AppCompatImageView showPasswordIcon;

  /**
   * The parameters keep the layout's ID spellings (MinTip, PassWord, showPassWord) while the
   * public fields use other names. The layout file must keep those exact IDs for bind to find the
   * views.
   */
  private PasswordInputBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView MinTip,
      @NonNull EditText PassWord, @NonNull AppCompatImageView showPassWord) {
    this.rootView = rootView;
    this.minTipText = MinTip;
    this.passwordInput = PassWord;
    this.showPasswordIcon = showPassWord;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order MinTip, PassWord, showPassWord. The first one that returns null
      // ends the block and is the one named in the exception.
      id = R.id.MinTip;
      TextView MinTip = ViewBindings.findChildViewById(rootView, id);
      if (MinTip == null) {
        break missingId;
      }

      id = R.id.PassWord;
      EditText PassWord = ViewBindings.findChildViewById(rootView, id);
      if (PassWord == null) {
        break missingId;
      }

      id = R.id.showPassWord;
      AppCompatImageView showPassWord = ViewBindings.findChildViewById(rootView, id);
      if (showPassWord == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type makes this cast throw after all
      // three children were found.
      return new PasswordInputBinding((LinearLayoutCompat) rootView, MinTip, PassWord,
          showPassWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
