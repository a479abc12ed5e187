/*
 * Holds typed references to the eight required views of the login form, from the welcome text to
 * the further information text, plus the ScrollView root. A binding is created through bind, which
 * looks the views up one by one in a fixed order and stops at the first that is missing, throwing
 * a NullPointerException with that view's resource name. The inflate overloads differ only in
 * whether a parent supplies layout params and receives the root; each passes the result on to
 * bind.
 */
package de.torvonia.amg.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.login.R;

/**
 * The login form: welcome text, user name and password, login button and the links below it.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's ScrollView root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView welcomeText;

  /**
   * Bound separately from the inputs, so the group and the single fields are both reachable.
   */
  @NonNull
  public final LinearLayout formControl;

  @NonNull
  public final InputBoxEditText usernameInput;

  @NonNull
  public final InputBoxEditText passwordInput;

  @NonNull
  public final ProgressButton loginButton;

  @NonNull
  public final Button passwordForgottenButton;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final TextView furtherInformation;

  /**
   * Private; its arguments arrive only from bind after each lookup came back non-null.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull TextView welcomeText, @NonNull LinearLayout formControl, @NonNull InputBoxEditText usernameInput, @NonNull InputBoxEditText passwordInput, @NonNull ProgressButton loginButton, @NonNull Button passwordForgottenButton, @NonNull LinearLayout registerLayout, @NonNull TextView furtherInformation) {
    this.rootView = rootView;
    this.welcomeText = welcomeText;
    this.formControl = formControl;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.passwordForgottenButton = passwordForgottenButton;
    this.registerLayout = registerLayout;
    this.furtherInformation = furtherInformation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the inflater returns the layout root, not the parent, and bind gets
    // the view it expects.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      // Lookups run in this order; if both the welcome text and a later view are missing, the
      // message names the welcome text.
      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.form_control;
      LinearLayout formControl = ViewBindings.findChildViewById(rootView, id);
      if (formControl == null) {
        break missingId;
      }

      id = R.id.username_input;
      InputBoxEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      InputBoxEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.login_button;
      ProgressButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_forgotten_button;
      Button passwordForgottenButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordForgottenButton == null) {
        break missingId;
      }

      id = R.id.register_layout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.further_information;
      TextView furtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (furtherInformation == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root that is not a ScrollView throws
      // ClassCastException.
      return new FragmentLoginBinding((ScrollView) rootView, welcomeText, formControl, usernameInput, passwordInput, loginButton, passwordForgottenButton, registerLayout, furtherInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
