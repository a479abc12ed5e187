/*
 * Wraps the membership period selection layout: a radio group with two period choices, a continue
 * button and an included info card. inflate builds the view tree and passes its root to bind. bind
 * finds six children by ID and wraps the included card in its own InfoCardBinding. It builds an
 * instance only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package de.torvonia.amg.certificates.databinding;

import de.torvonia.amg.certificates.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ProgressButton;

import app.ui.databinding.InfoCardBinding;

public final class FragmentCertificateMembershipPeriodSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton continueButton;

  @NonNull
  public final RadioButton currentPeriod;

  /**
   * A nested binding rather than a view, so callers reach the card's children through it. Its root
   * is the view found under R.id.info_card.
   */
  @NonNull
  public final InfoCardBinding infoCard;

  @NonNull
  public final RadioButton pastPeriod;

  @NonNull
  public final RadioGroup periods;

  @NonNull
  public final LinearLayout periodsWrapper;

  private FragmentCertificateMembershipPeriodSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton continueButton, @NonNull RadioButton currentPeriod,
      @NonNull InfoCardBinding infoCard, @NonNull RadioButton pastPeriod,
      @NonNull RadioGroup periods, @NonNull LinearLayout periodsWrapper) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.currentPeriod = currentPeriod;
    this.infoCard = infoCard;
    this.pastPeriod = pastPeriod;
    this.periods = periods;
    this.periodsWrapper = periodsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateMembershipPeriodSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   * The parent is also passed to the inflater, with attachToRoot false, so the root gets matching
   * layout params without being added twice.
   */
  @NonNull
  public static FragmentCertificateMembershipPeriodSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificate_membership_period_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks continue_button, current_period, info_card, past_period, periods and periods_wrapper in
   * that order. Example: if past_period is missing, the first three lookups succeed and the card
   * is already bound before the fourth lookup fails. id then names past_period, and the
   * InfoCardBinding that was built is dropped.
   */
  @NonNull
  public static FragmentCertificateMembershipPeriodSelectionBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.continue_button;
      ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.current_period;
      RadioButton currentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (currentPeriod == null) {
        break missingId;
      }

      id = R.id.info_card;
      // Looked up as a plain View because the card is bound separately below. The null check has
      // to come first so InfoCardBinding.bind is never handed null.
      View infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      // Any exception from InfoCardBinding.bind leaves this method directly and skips the
      // missing-ID message at the end.
      InfoCardBinding binding_infoCard = InfoCardBinding.bind(infoCard);

      id = R.id.past_period;
      RadioButton pastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (pastPeriod == null) {
        break missingId;
      }

      id = R.id.periods;
      RadioGroup periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.periods_wrapper;
      LinearLayout periodsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (periodsWrapper == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentCertificateMembershipPeriodSelectionBinding((LinearLayout) rootView, continueButton,
          currentPeriod, binding_infoCard, pastPeriod, periods, periodsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
