/*
 * Wraps the inflated terms layout and exposes the general-terms link, the terms text, the consent
 * checkbox and the send button. Each inflate overload produces the layout root and passes it to
 * bind, which resolves the four views in a fixed order. Complete lookups build the binding; the
 * first missing view stops with a NullPointerException naming its id.
 */
package de.torvonia.amg.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.registration.R;

/**
 * The terms texts with their links, the consent checkbox and the send button.
 */
public final class FragmentRegistrationTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView generalTextLink;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ProgressButton sendButton;

  private FragmentRegistrationTermsAndConditionsBinding(@NonNull ScrollView rootView, @NonNull TextView generalTextLink, @NonNull TextView termsText, @NonNull CheckBox checkbox, @NonNull ProgressButton sendButton) {
    this.rootView = rootView;
    this.generalTextLink = generalTextLink;
    this.termsText = termsText;
    this.checkbox = checkbox;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; attaching after inflate leaves root as
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_registration_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationTermsAndConditionsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      id = R.id.general_text_link;
      TextView generalTextLink = ViewBindings.findChildViewById(rootView, id);
      if (generalTextLink == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // A view found under this id but of another class throws ClassCastException at this
      // assignment.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.send_button;
      ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root must be a ScrollView.
      return new FragmentRegistrationTermsAndConditionsBinding((ScrollView) rootView, generalTextLink, termsText, checkbox, sendButton);
    }
    // Example: with terms_text missing, the block breaks at the second check, and the message
    // names terms_text even if send_button is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
