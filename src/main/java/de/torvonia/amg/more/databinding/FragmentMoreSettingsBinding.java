/*
 * Binds the settings layout to its buttons and its two material switches. Inflating always goes
 * through bind, which looks the views up in the order of the fields and stops at the first one
 * absent. Every view must resolve or no binding is created, so the final fields of a returned
 * binding are never null.
 */
package de.torvonia.amg.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import de.torvonia.amg.more.R;

/**
 * Holds the views of the settings screen; bind fails unless every one of them is in the layout.
 */
public final class FragmentMoreSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root must be a LinearLayout for the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button appInactivityTimeoutButton;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final Button errorAnalysisButton;

  /**
   * The views under the two switch ids must be SwitchMaterial, since findChildViewById casts to
   * the declared type without checking it.
   */
  @NonNull
  public final SwitchMaterial fingerprintSwitch;

  @NonNull
  public final SwitchMaterial screenCapturingSwitch;

  @NonNull
  public final Button securityQuestionButton;

  private FragmentMoreSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button appInactivityTimeoutButton, @NonNull Button changePassword, @NonNull Button deleteAccount, @NonNull Button errorAnalysisButton, @NonNull SwitchMaterial fingerprintSwitch, @NonNull SwitchMaterial screenCapturingSwitch, @NonNull Button securityQuestionButton) {
    this.rootView = rootView;
    this.appInactivityTimeoutButton = appInactivityTimeoutButton;
    this.changePassword = changePassword;
    this.deleteAccount = deleteAccount;
    this.errorAnalysisButton = errorAnalysisButton;
    this.fingerprintSwitch = fingerprintSwitch;
    this.screenCapturingSwitch = screenCapturingSwitch;
    this.securityQuestionButton = securityQuestionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; a given parent only
    // supplies layout params, and a true attachToParent then adds the root to it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message names the view not found; for example, if
    // change_password is missing, lookups stop there and the error names it even when later ids
    // are missing too.
    int id;
    missingId: {
      id = R.id.app_inactivity_timeout_button;
      Button appInactivityTimeoutButton = ViewBindings.findChildViewById(rootView, id);
      if (appInactivityTimeoutButton == null) {
        break missingId;
      }

      id = R.id.change_password;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.delete_account;
      Button deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.error_analysis_button;
      Button errorAnalysisButton = ViewBindings.findChildViewById(rootView, id);
      if (errorAnalysisButton == null) {
        break missingId;
      }

      id = R.id.fingerprint_switch;
      SwitchMaterial fingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.screen_capturing_switch;
      SwitchMaterial screenCapturingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenCapturingSwitch == null) {
        break missingId;
      }

      id = R.id.security_question_button;
      Button securityQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two Buttons would still compile but
      // wire the wrong views to the fields.
      return new FragmentMoreSettingsBinding((LinearLayout) rootView, appInactivityTimeoutButton, changePassword, deleteAccount, errorAnalysisButton, fingerprintSwitch, screenCapturingSwitch, securityQuestionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
