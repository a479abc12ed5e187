/*
 * Binds the registration input form. inflate inflates fragment_registration_input and passes its
 * root to bind, which looks up six children by id in a fixed order: username, mail, repeated mail,
 * communication checkbox, consent link, send button. Binding ends at the first child not found,
 * with a NullPointerException naming that id, so later children are not looked up. A returned
 * binding holds all six with the ScrollView root. The username and both mail fields are
 * InputBoxEditText, and the send button is a ProgressButton.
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

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.registration.R;

/**
 * User name, mail address twice, the communication consent and the send button.
 */
public final class FragmentRegistrationInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InputBoxEditText usernameField;

  @NonNull
  public final InputBoxEditText regEmail;

  @NonNull
  public final InputBoxEditText regEmailRepeat;

  @NonNull
  public final CheckBox communicationCheckboxEmail;

  @NonNull
  public final TextView consentLink;

  @NonNull
  public final ProgressButton sendButton;

  /**
   * Private, so bind is the only caller, and it passes only views it found.
   */
  private FragmentRegistrationInputBinding(@NonNull ScrollView rootView, @NonNull InputBoxEditText usernameField, @NonNull InputBoxEditText regEmail, @NonNull InputBoxEditText regEmailRepeat, @NonNull CheckBox communicationCheckboxEmail, @NonNull TextView consentLink, @NonNull ProgressButton sendButton) {
    this.rootView = rootView;
    this.usernameField = usernameField;
    this.regEmail = regEmail;
    this.regEmailRepeat = regEmailRepeat;
    this.communicationCheckboxEmail = communicationCheckboxEmail;
    this.consentLink = consentLink;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added below by hand, so parent affects only the root's layout
    // params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationInputBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      // The lookup order decides which id the exception names. With both username_field and
      // send_button missing, the message names username_field.
      id = R.id.username_field;
      InputBoxEditText usernameField = ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      id = R.id.reg_email;
      InputBoxEditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.reg_email_repeat;
      InputBoxEditText regEmailRepeat = ViewBindings.findChildViewById(rootView, id);
      if (regEmailRepeat == null) {
        break missingId;
      }

      id = R.id.communication_checkbox_email;
      CheckBox communicationCheckboxEmail = ViewBindings.findChildViewById(rootView, id);
      if (communicationCheckboxEmail == null) {
        break missingId;
      }

      id = R.id.consent_link;
      TextView consentLink = ViewBindings.findChildViewById(rootView, id);
      if (consentLink == null) {
        break missingId;
      }

      id = R.id.send_button;
      ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast requires a ScrollView root in the layout. Any other root type throws a
      // ClassCastException rather than the NullPointerException below.
      return new FragmentRegistrationInputBinding((ScrollView) rootView, usernameField, regEmail, regEmailRepeat, communicationCheckboxEmail, consentLink, sendButton);
    }
    // Reached only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
