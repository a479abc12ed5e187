/*
 * Wraps the inflated phone-input layout and exposes the country-code and number inputs, the
 * consent checkbox, the consent link text and the request-code button. inflate produces the layout
 * root, and bind checks five views beneath it in a fixed order before calling the private
 * constructor. The first absent view stops binding with a NullPointerException that names its id,
 * so a partial binding is never built.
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
 * Country code and phone number, the communication consent and the request button.
 */
public final class FragmentRegistrationPhoneInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InputBoxEditText countryCodeInput;

  @NonNull
  public final InputBoxEditText phoneNumberInput;

  @NonNull
  public final CheckBox communicationCheckboxPhone;

  @NonNull
  public final TextView consentLink;

  @NonNull
  public final ProgressButton requestCodeButton;

  /**
   * Only bind calls this, after every view was found, so each final field holds a non-null view
   * for the binding's whole life.
   */
  private FragmentRegistrationPhoneInputBinding(@NonNull ScrollView rootView, @NonNull InputBoxEditText countryCodeInput, @NonNull InputBoxEditText phoneNumberInput, @NonNull CheckBox communicationCheckboxPhone, @NonNull TextView consentLink, @NonNull ProgressButton requestCodeButton) {
    this.rootView = rootView;
    this.countryCodeInput = countryCodeInput;
    this.phoneNumberInput = phoneNumberInput;
    this.communicationCheckboxPhone = communicationCheckboxPhone;
    this.consentLink = consentLink;
    this.requestCodeButton = requestCodeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view the layout root; a given parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_registration_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPhoneInputBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      // The lookups stop at the first null, so later ids are not searched once one is missing.
      id = R.id.country_code_input;
      InputBoxEditText countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      InputBoxEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.communication_checkbox_phone;
      CheckBox communicationCheckboxPhone = ViewBindings.findChildViewById(rootView, id);
      if (communicationCheckboxPhone == null) {
        break missingId;
      }

      id = R.id.consent_link;
      TextView consentLink = ViewBindings.findChildViewById(rootView, id);
      if (consentLink == null) {
        break missingId;
      }

      // If the root is not a ViewGroup, every lookup returns null and the error names
      // country_code_input, the first id tried.
      id = R.id.request_code_button;
      ProgressButton requestCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCodeButton == null) {
        break missingId;
      }

      return new FragmentRegistrationPhoneInputBinding((ScrollView) rootView, countryCodeInput, phoneNumberInput, communicationCheckboxPhone, consentLink, requestCodeButton);
    }
    // id holds the id from the check that broke out, for example communication_checkbox_phone when
    // only the checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
