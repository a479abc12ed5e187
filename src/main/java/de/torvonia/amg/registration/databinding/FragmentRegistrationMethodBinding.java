/*
 * Wraps the inflated registration-method layout and exposes its description text and the two
 * method cards. The inflate overloads feed the inflated root to bind, which looks up the three
 * views in a fixed order. bind either builds the binding or throws, naming the first missing id.
 * Instances come only from bind, since the constructor is private.
 */
package de.torvonia.amg.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ImageCardWidget;
import de.torvonia.amg.registration.R;

/**
 * The two registration methods, Web-ID and letter.
 */
public final class FragmentRegistrationMethodBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageCardWidget webIdCard;

  @NonNull
  public final ImageCardWidget mailCard;

  private FragmentRegistrationMethodBinding(@NonNull ScrollView rootView, @NonNull TextView descriptionView, @NonNull ImageCardWidget webIdCard, @NonNull ImageCardWidget mailCard) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.webIdCard = webIdCard;
    this.mailCard = mailCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; it is added below after inflation, so
    // the returned view is still the layout root.
    View root = inflater.inflate(R.layout.fragment_registration_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationMethodBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      // Order matters only for the error: if description_view and mail_card are both absent, the
      // exception names description_view.
      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.web_id_card;
      ImageCardWidget webIdCard = ViewBindings.findChildViewById(rootView, id);
      if (webIdCard == null) {
        break missingId;
      }

      id = R.id.mail_card;
      ImageCardWidget mailCard = ViewBindings.findChildViewById(rootView, id);
      if (mailCard == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a ScrollView root.
      return new FragmentRegistrationMethodBinding((ScrollView) rootView, descriptionView, webIdCard, mailCard);
    }
    // Runs only after a break, so id is set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
