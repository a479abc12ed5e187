/*
 * Wraps the inflated password-registration layout and exposes its mail and password inputs, the
 * password-rules view and the send button. Both inflate overloads end in bind, which finds the
 * four views below the root in a fixed order. A complete set yields a binding whose final fields
 * are the found views. The first absent view aborts with a NullPointerException naming its id.
 */
package de.torvonia.amg.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.registration.R;
import de.torvonia.amg.rulesvalidator.RulesValidatorView;

/**
 * Mail address, new password with its rules, and the send button.
 */
public final class FragmentRegistrationPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InputBoxEditText email;

  @NonNull
  public final InputBoxEditText newPassword;

  @NonNull
  public final RulesValidatorView passwordRules;

  @NonNull
  public final ProgressButton sendButton;

  private FragmentRegistrationPasswordBinding(@NonNull ScrollView rootView, @NonNull InputBoxEditText email, @NonNull InputBoxEditText newPassword, @NonNull RulesValidatorView passwordRules, @NonNull ProgressButton sendButton) {
    this.rootView = rootView;
    this.email = email;
    this.newPassword = newPassword;
    this.passwordRules = passwordRules;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is done below, so
    // inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_registration_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPasswordBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so an id on the
      // root would not count.
      id = R.id.email;
      InputBoxEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.new_password;
      InputBoxEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password_rules;
      RulesValidatorView passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.send_button;
      ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // All four views were found; the ScrollView cast fails with ClassCastException for any other
      // root type.
      return new FragmentRegistrationPasswordBinding((ScrollView) rootView, email, newPassword, passwordRules, sendButton);
    }
    // Example: with new_password and send_button both absent, the break at the new_password check
    // leaves id at new_password, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
