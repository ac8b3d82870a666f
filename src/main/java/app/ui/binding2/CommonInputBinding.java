/*
 * Gives typed access to the edit text and right-hand text view that the common_input layout merges
 * into a parent. inflate rejects a null parent with a NullPointerException carrying the message
 * "parent" before any inflation, then binds the parent itself; bind can also be called directly on
 * a view that already holds these children.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

public final class CommonInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etCommonInput;

  @NonNull
  public final AppCompatTextView tvCommonRight;

  private CommonInputBinding(@NonNull View rootView, @NonNull AppCompatEditText etCommonInput,
      @NonNull AppCompatTextView tvCommonRight) {
    this.rootView = rootView;
    this.etCommonInput = etCommonInput;
    this.tvCommonRight = tvCommonRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_common_input;
      // findChildViewById is generic, so a view with this id that is not an AppCompatEditText
      // fails here with a ClassCastException rather than the missing-view error.
      AppCompatEditText etCommonInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommonInput == null) {
        break missingId;
      }

      id = R.id.tv_common_right;
      AppCompatTextView tvCommonRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonRight == null) {
        break missingId;
      }

      return new CommonInputBinding(rootView, etCommonInput, tvCommonRight);
    }
    // getResourceName turns the id held at the break into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's root is a <merge> tag, so its views go straight into the parent.
    inflater.inflate(R.layout.common_input, parent);
    return bind(parent);
  }
}
