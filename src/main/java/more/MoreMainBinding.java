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

/**
 * Holds the fifteen views of the main "more" screen; bind fails unless every one of them is in the
 * layout.
 */
public final class MoreMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accessibilityFeedbackButton;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final Button debugButton;

  @NonNull
  public final TextView environmentInfoCustomizing;

  @NonNull
  public final TextView environmentInfoOgs;

  @NonNull
  public final Button helpAndFaqButton;

  @NonNull
  public final Button insuranceTermsButton;

  @NonNull
  public final Button legalButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button rootPrivacyPolicyButton;

  @NonNull
  public final Button rootTermsButton;

  @NonNull
  public final TextView rootingWarning;

  @NonNull
  public final Button settingsButton;

  /**
   * Private so instances only come from bind, which passes a non-null view for every field.
   */
  private MoreMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button accessibilityFeedbackButton, @NonNull TextView appVersion,
      @NonNull TextView branchName, @NonNull Button debugButton,
      @NonNull TextView environmentInfoCustomizing, @NonNull TextView environmentInfoOgs,
      @NonNull Button helpAndFaqButton, @NonNull Button insuranceTermsButton,
      @NonNull Button legalButton, @NonNull Button logoutButton,
      @NonNull Button privacyPolicyButton, @NonNull Button rootPrivacyPolicyButton,
      @NonNull Button rootTermsButton, @NonNull TextView rootingWarning,
      @NonNull Button settingsButton) {
    this.rootView = rootView;
    this.accessibilityFeedbackButton = accessibilityFeedbackButton;
    this.appVersion = appVersion;
    this.branchName = branchName;
    this.debugButton = debugButton;
    this.environmentInfoCustomizing = environmentInfoCustomizing;
    this.environmentInfoOgs = environmentInfoOgs;
    this.helpAndFaqButton = helpAndFaqButton;
    this.insuranceTermsButton = insuranceTermsButton;
    this.legalButton = legalButton;
    this.logoutButton = logoutButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rootPrivacyPolicyButton = rootPrivacyPolicyButton;
    this.rootTermsButton = rootTermsButton;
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
    // Shorthand for an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here whatever the caller passed; the flag is applied by hand below.
    View root = inflater.inflate(R.layout.fragment_more_main, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The fifteen lookups run in field order, and id is set before each one, so a break reports
    // the first missing view. Reordering them changes which view the error names when several are
    // missing.
    missingId: {
      id = R.id.accessibility_feedback;
      Button accessibilityFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityFeedbackButton == null) {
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

      // Required like every other view: if the layout lacks the debug id, bind throws instead of
      // leaving the field null.
      id = R.id.debug;
      Button debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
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
      Button helpAndFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFaqButton == null) {
        break missingId;
      }

      id = R.id.insurance_terms_and_conditions;
      Button insuranceTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTermsButton == null) {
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
      Button rootPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (rootPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.root_terms_and_conditions;
      Button rootTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (rootTermsButton == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MoreMainBinding((LinearLayout) rootView, accessibilityFeedbackButton, appVersion,
          branchName, debugButton, environmentInfoCustomizing, environmentInfoOgs, helpAndFaqButton,
          insuranceTermsButton, legalButton, logoutButton, privacyPolicyButton, rootPrivacyPolicyButton,
          rootTermsButton, rootingWarning, settingsButton);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
