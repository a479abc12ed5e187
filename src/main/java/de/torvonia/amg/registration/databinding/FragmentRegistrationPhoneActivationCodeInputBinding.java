/*
 * Wraps the inflated SMS-code layout and exposes its description container, code input, confirm
 * button and change-number button. Callers inflate through either overload or bind an existing
 * root. bind resolves the four views in a fixed order and builds the binding only when every one
 * is present. A missing view ends the lookup at once and is reported by id through a
 * NullPointerException.
 */
package de.torvonia.amg.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.registration.R;

/**
 * The code sent by SMS, its confirm button and the way back to the phone number.
 */
public final class FragmentRegistrationPhoneActivationCodeInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final InputBoxEditText codeInputField;

  @NonNull
  public final ProgressButton confirmCodeButton;

  @NonNull
  public final Button changePhoneNumberButton;

  private FragmentRegistrationPhoneActivationCodeInputBinding(@NonNull ScrollView rootView, @NonNull LinearLayout descriptionLayout, @NonNull InputBoxEditText codeInputField, @NonNull ProgressButton confirmCodeButton, @NonNull Button changePhoneNumberButton) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.codeInputField = codeInputField;
    this.confirmCodeButton = confirmCodeButton;
    this.changePhoneNumberButton = changePhoneNumberButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPhoneActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPhoneActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_phone_activation_code_input, parent, false);
    // A true attachToParent needs a non-null parent; adding after inflation keeps root pointing at
    // the inflated layout for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPhoneActivationCodeInputBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      // Each lookup is typed by its target variable, so a view with this id but a different class
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.code_input_field;
      InputBoxEditText codeInputField = ViewBindings.findChildViewById(rootView, id);
      if (codeInputField == null) {
        break missingId;
      }

      id = R.id.confirm_code_button;
      ProgressButton confirmCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeButton == null) {
        break missingId;
      }

      id = R.id.change_phone_number_button;
      Button changePhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberButton == null) {
        break missingId;
      }

      // Only reachable when none of the four checks broke out; the root must be a ScrollView.
      return new FragmentRegistrationPhoneActivationCodeInputBinding((ScrollView) rootView, descriptionLayout, codeInputField, confirmCodeButton, changePhoneNumberButton);
    }
    // Example: if only change_phone_number_button is absent, the first three lookups pass, id ends
    // on that button, and getResourceName turns it into the name shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
