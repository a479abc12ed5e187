/*
 * Gives typed access to the views of the current-period layout. inflate builds the view tree from
 * R.layout.fragment_certificate_membership_current_period and hands its root to bind, which finds
 * eight child views by id in a fixed order. bind calls the private constructor only when all eight
 * are present, so every public field is non-null for the life of the instance. If any view is
 * missing, it throws NullPointerException naming the first missing id. getRoot returns the same
 * LinearLayout that bind received.
 */
package de.torvonia.amg.certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.certificates.R;

/**
 * Binds fragment_certificate_membership_current_period: the usage of a certificate for the current period.
 */
public final class FragmentCertificateMembershipCurrentPeriodBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputBoxEditText certificateUsage;

  @NonNull
  public final TextView certificateUsageLabel;

  @NonNull
  public final ProgressButton continueButton;

  @NonNull
  public final TextView mandatoryHint;

  @NonNull
  public final InputBoxEditText usageFreeText;

  @NonNull
  public final LinearLayout usageFreeTextContainer;

  @NonNull
  public final TextView usageFreeTextLabel;

  @NonNull
  public final TextView usageFreeTextSignsLeft;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private FragmentCertificateMembershipCurrentPeriodBinding(@NonNull LinearLayout rootView, @NonNull InputBoxEditText certificateUsage, @NonNull TextView certificateUsageLabel, @NonNull ProgressButton continueButton, @NonNull TextView mandatoryHint, @NonNull InputBoxEditText usageFreeText, @NonNull LinearLayout usageFreeTextContainer, @NonNull TextView usageFreeTextLabel, @NonNull TextView usageFreeTextSignsLeft) {
    this.rootView = rootView;
    this.certificateUsage = certificateUsage;
    this.certificateUsageLabel = certificateUsageLabel;
    this.continueButton = continueButton;
    this.mandatoryHint = mandatoryHint;
    this.usageFreeText = usageFreeText;
    this.usageFreeTextContainer = usageFreeTextContainer;
    this.usageFreeTextLabel = usageFreeTextLabel;
    this.usageFreeTextSignsLeft = usageFreeTextSignsLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateMembershipCurrentPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateMembershipCurrentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so root is this layout's own root and not parent;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_certificate_membership_current_period, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateMembershipCurrentPeriodBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Any break leaves this block and lands on the throw below, so the constructor is reached only
    // after all eight lookups succeed.
    missingId: {
      id = R.id.certificate_usage;
      InputBoxEditText certificateUsage = ViewBindings.findChildViewById(rootView, id);
      if (certificateUsage == null) {
        break missingId;
      }

      id = R.id.certificate_usage_label;
      TextView certificateUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateUsageLabel == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.mandatory_hint;
      TextView mandatoryHint = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryHint == null) {
        break missingId;
      }

      id = R.id.usage_free_text;
      InputBoxEditText usageFreeText = ViewBindings.findChildViewById(rootView, id);
      if (usageFreeText == null) {
        break missingId;
      }

      id = R.id.usage_free_text_container;
      LinearLayout usageFreeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (usageFreeTextContainer == null) {
        break missingId;
      }

      id = R.id.usage_free_text_label;
      TextView usageFreeTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageFreeTextLabel == null) {
        break missingId;
      }

      id = R.id.usage_free_text_signs_left;
      TextView usageFreeTextSignsLeft = ViewBindings.findChildViewById(rootView, id);
      if (usageFreeTextSignsLeft == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCertificateMembershipCurrentPeriodBinding((LinearLayout) rootView, certificateUsage, certificateUsageLabel, continueButton, mandatoryHint, usageFreeText, usageFreeTextContainer, usageFreeTextLabel, usageFreeTextSignsLeft);
    }
    // id still holds the lookup that failed. For example, if usage_free_text and every later view
    // are absent, the lookups stop there and the message names only usage_free_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
