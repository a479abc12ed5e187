/*
 * Binds the main "more" screen, exposing fifteen children: ten Button and five TextView views, all
 * looked up by id. Construction goes through inflate, which inflates the layout detached,
 * optionally adds it to a parent and calls bind, or through bind directly on an existing view.
 * bind checks the ids in field declaration order and stops at the first one missing, so a layout
 * lacking several ids reports only the earliest of them in that order.
 */
package more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.more.R;

public final class MoreMainBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received; getRoot returns it so callers can add the whole
   * screen to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accessibilityFeedback;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final Button debug;

  @NonNull
  public final TextView environmentInfoCustomizing;

  @NonNull
  public final TextView environmentInfoOgs;

  @NonNull
  public final Button helpAndFaq;

  @NonNull
  public final Button insuranceTermsAndConditions;

  @NonNull
  public final Button legalButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button rootPrivacyPolicy;

  @NonNull
  public final Button rootTermsAndConditions;

  @NonNull
  public final TextView rootingWarning;

  @NonNull
  public final Button settingsButton;

  /**
   * Private, so instances come only from bind, which calls it after confirming each argument was
   * found.
   */
  private MoreMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button accessibilityFeedback, @NonNull TextView appVersion,
      @NonNull TextView branchName, @NonNull Button debug,
      @NonNull TextView environmentInfoCustomizing, @NonNull TextView environmentInfoOgs,
      @NonNull Button helpAndFaq, @NonNull Button insuranceTermsAndConditions,
      @NonNull Button legalButton, @NonNull Button logoutButton,
      @NonNull Button privacyPolicyButton, @NonNull Button rootPrivacyPolicy,
      @NonNull Button rootTermsAndConditions, @NonNull TextView rootingWarning,
      @NonNull Button settingsButton) {
    this.rootView = rootView;
    this.accessibilityFeedback = accessibilityFeedback;
    this.appVersion = appVersion;
    this.branchName = branchName;
    this.debug = debug;
    this.environmentInfoCustomizing = environmentInfoCustomizing;
    this.environmentInfoOgs = environmentInfoOgs;
    this.helpAndFaq = helpAndFaq;
    this.insuranceTermsAndConditions = insuranceTermsAndConditions;
    this.legalButton = legalButton;
    this.logoutButton = logoutButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rootPrivacyPolicy = rootPrivacyPolicy;
    this.rootTermsAndConditions = rootTermsAndConditions;
    this.rootingWarning = rootingWarning;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached without a parent; layout params declared on the root element are dropped
    // since there is no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done manually below instead of by the inflater, so the returned root is the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_more_main, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException, so
    // callers passing true must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accessibility_feedback;
      Button accessibilityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityFeedback == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.branch_name;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      // Every id, debug and branch_name included, is required: a layout variant that omits any of
      // them fails here rather than yielding a partly filled binding.
      id = R.id.debug;
      Button debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.environment_info_customizing;
      TextView environmentInfoCustomizing = ViewBindings.findChildViewById(rootView, id);
      if (environmentInfoCustomizing == null) {
        break missingId;
      }

      id = R.id.environment_info_ogs;
      TextView environmentInfoOgs = ViewBindings.findChildViewById(rootView, id);
      if (environmentInfoOgs == null) {
        break missingId;
      }

      id = R.id.help_and_faq;
      Button helpAndFaq = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFaq == null) {
        break missingId;
      }

      id = R.id.insurance_terms_and_conditions;
      Button insuranceTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.legal_button;
      Button legalButton = ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.root_privacy_policy;
      Button rootPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rootPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.root_terms_and_conditions;
      Button rootTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (rootTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.rooting_warning;
      TextView rootingWarning = ViewBindings.findChildViewById(rootView, id);
      if (rootingWarning == null) {
        break missingId;
      }

      id = R.id.settings_button;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The cast assumes the root element of fragment_more_main is a LinearLayout; binding a view
      // of another type throws ClassCastException.
      return new MoreMainBinding((LinearLayout) rootView, accessibilityFeedback, appVersion,
          branchName, debug, environmentInfoCustomizing, environmentInfoOgs, helpAndFaq,
          insuranceTermsAndConditions, legalButton, logoutButton, privacyPolicyButton, rootPrivacyPolicy,
          rootTermsAndConditions, rootingWarning, settingsButton);
    }
    // Example: a layout missing both help_and_faq and logout_button breaks at help_and_faq first,
    // so only that name, in getResourceName's package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
