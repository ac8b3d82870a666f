/*
 * Wraps the country_language layout, whose root is a RelativeLayout, and holds typed references to
 * its country image, check mark image and language name text. Both inflate overloads end in bind,
 * and a caller can also call bind on a view it already holds. bind resolves every child once and
 * the fields are final, so later access needs no further view lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeImageView;
import com.hoho.base.R;

public final class CountryLanguageBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the given view to RelativeLayout, so
   * a root of another type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView country;

  @NonNull
  public final AppCompatImageView languageChecked;

  @NonNull
  public final TextView languageName;

  private CountryLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivCountry, @NonNull AppCompatImageView ivLanguageChecked,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.country = ivCountry;
    this.languageChecked = ivLanguageChecked;
    this.languageName = tvLanguageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, even when attachToParent is true. Attaching is
    // done by addView below, and a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.country_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first missing view.
    // For example, a layout that lacks iv_language_checked reports that name even though
    // iv_country was found.
    missingId: {
      id = R.id.iv_country;
      ShapeImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.iv_language_checked;
      AppCompatImageView languageChecked = ViewBindings.findChildViewById(rootView, id);
      if (languageChecked == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      return new CountryLanguageBinding((RelativeLayout) rootView, country, languageChecked,
          languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
