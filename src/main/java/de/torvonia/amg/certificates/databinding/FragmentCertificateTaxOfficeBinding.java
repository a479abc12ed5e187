/*
 * Wraps the tax office certificate layout: a request button, an included info card, a headline and
 * a radio group of years. inflate builds the view tree and hands its root to bind. bind finds the
 * four children by ID, wraps the card in an InfoCardBinding, and builds an instance only once all
 * are present. A missing child ends bind with a NullPointerException naming the first missing ID.
 */
package de.torvonia.amg.certificates.databinding;

import de.torvonia.amg.certificates.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ProgressButton;

import app.ui.databinding.InfoCardBinding;

public final class FragmentCertificateTaxOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton certificateRequestButton;

  /**
   * A nested binding built from the view under R.id.info_card. The card's own children are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final InfoCardBinding infoCard;

  @NonNull
  public final TextView taxOfficeHeadline;

  @NonNull
  public final RadioGroup taxOfficeYearsRadioGroup;

  private FragmentCertificateTaxOfficeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton certificateRequestButton, @NonNull InfoCardBinding infoCard,
      @NonNull TextView taxOfficeHeadline, @NonNull RadioGroup taxOfficeYearsRadioGroup) {
    this.rootView = rootView;
    this.certificateRequestButton = certificateRequestButton;
    this.infoCard = infoCard;
    this.taxOfficeHeadline = taxOfficeHeadline;
    this.taxOfficeYearsRadioGroup = taxOfficeYearsRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateTaxOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false gives the root layout params from that
   * parent. Adding the root is left to the check below, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentCertificateTaxOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificate_tax_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order certificate_request_button, info_card, tax_office_headline,
   * tax_office_years_radio_group. Example: if the headline and the radio group are both missing,
   * the third lookup fails first and only tax_office_headline is named. Fixing it would then
   * reveal the radio group on the next call.
   */
  @NonNull
  public static FragmentCertificateTaxOfficeBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.certificate_request_button;
      ProgressButton certificateRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (certificateRequestButton == null) {
        break missingId;
      }

      id = R.id.info_card;
      // The null check has to precede InfoCardBinding.bind so that call never gets null. Any
      // exception from that call propagates directly instead of reaching the missing-ID message.
      View infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      InfoCardBinding binding_infoCard = InfoCardBinding.bind(infoCard);

      id = R.id.tax_office_headline;
      TextView taxOfficeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (taxOfficeHeadline == null) {
        break missingId;
      }

      id = R.id.tax_office_years_radio_group;
      RadioGroup taxOfficeYearsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (taxOfficeYearsRadioGroup == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentCertificateTaxOfficeBinding((LinearLayout) rootView, certificateRequestButton,
          binding_infoCard, taxOfficeHeadline, taxOfficeYearsRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
