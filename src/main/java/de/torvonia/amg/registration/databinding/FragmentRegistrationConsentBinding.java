/*
 * Binds the registration consent layout. inflate inflates fragment_registration_consent and hands
 * the root to bind, which needs the consent_text TextView and keeps it with the ScrollView root.
 * When that view is missing, bind throws a NullPointerException whose message carries the resource
 * name of consent_text.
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

import de.torvonia.amg.registration.R;

/**
 * The consent text with its links.
 */
public final class FragmentRegistrationConsentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView consentText;

  private FragmentRegistrationConsentBinding(@NonNull ScrollView rootView, @NonNull TextView consentText) {
    this.rootView = rootView;
    this.consentText = consentText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout params that the XML sets on the root are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_consent, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater, so a true attachToParent with a null
      // parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationConsentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      id = R.id.consent_text;
      TextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      return new FragmentRegistrationConsentBinding((ScrollView) rootView, consentText);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
