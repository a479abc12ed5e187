/*
 * Wraps the past-period membership certificate layout so that callers reach its widgets through
 * typed fields rather than repeated ID lookups. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up ten child views
 * by ID in a fixed order and builds an instance only when all are found. The first ID that cannot
 * be found ends bind with a NullPointerException naming it.
 */
package de.torvonia.amg.certificates.databinding;

import de.torvonia.amg.certificates.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;

/**
 * The constructor is private and only bind calls it, after every lookup has returned non-null, so
 * each field of any instance refers to a view that was found.
 */
public final class FragmentCertificateMembershipPastPeriodBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, so a layout whose root is another type
   * fails with ClassCastException after the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certificateMembershipPastPeriodInfo;

  @NonNull
  public final ProgressButton certificateRequestButton;

  @NonNull
  public final Button composeMail;

  @NonNull
  public final RadioButton currentPeriod;

  @NonNull
  public final TextView datePickerHeadline;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final InputBoxEditText membershipDate;

  @NonNull
  public final RadioButton pastPeriod;

  @NonNull
  public final TextView periodHeadline;

  @NonNull
  public final RadioGroup periods;

  private FragmentCertificateMembershipPastPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificateMembershipPastPeriodInfo,
      @NonNull ProgressButton certificateRequestButton, @NonNull Button composeMail,
      @NonNull RadioButton currentPeriod, @NonNull TextView datePickerHeadline,
      @NonNull LinearLayout datePickerLayout, @NonNull InputBoxEditText membershipDate,
      @NonNull RadioButton pastPeriod, @NonNull TextView periodHeadline,
      @NonNull RadioGroup periods) {
    this.rootView = rootView;
    this.certificateMembershipPastPeriodInfo = certificateMembershipPastPeriodInfo;
    this.certificateRequestButton = certificateRequestButton;
    this.composeMail = composeMail;
    this.currentPeriod = currentPeriod;
    this.datePickerHeadline = datePickerHeadline;
    this.datePickerLayout = datePickerLayout;
    this.membershipDate = membershipDate;
    this.pastPeriod = pastPeriod;
    this.periodHeadline = periodHeadline;
    this.periods = periods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a parent and is left detached for the
   * caller to place.
   */
  @NonNull
  public static FragmentCertificateMembershipPastPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, which lets it build layout params for
   * the root while this method does the adding itself. attachToParent true therefore needs a
   * non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentCertificateMembershipPastPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificate_membership_past_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the widgets from certificate_membership_past_period_info through periods and returns
   * a binding only if all ten exist. Example: if date_picker_layout is absent, the first five
   * lookups succeed and the sixth returns null. The break then leaves the block with id set to
   * R.id.date_picker_layout, and the message names that resource. When several views are missing,
   * only the first in this order is reported.
   */
  @NonNull
  public static FragmentCertificateMembershipPastPeriodBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the exception can name the missing one.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, which
    // runs only when the return inside is never reached.
    missingId: {
      id = R.id.certificate_membership_past_period_info;
      TextView certificateMembershipPastPeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (certificateMembershipPastPeriodInfo == null) {
        break missingId;
      }

      id = R.id.certificate_request_button;
      ProgressButton certificateRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (certificateRequestButton == null) {
        break missingId;
      }

      id = R.id.compose_mail;
      Button composeMail = ViewBindings.findChildViewById(rootView, id);
      if (composeMail == null) {
        break missingId;
      }

      id = R.id.current_period;
      RadioButton currentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (currentPeriod == null) {
        break missingId;
      }

      id = R.id.date_picker_headline;
      TextView datePickerHeadline = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHeadline == null) {
        break missingId;
      }

      id = R.id.date_picker_layout;
      LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.membership_date;
      InputBoxEditText membershipDate = ViewBindings.findChildViewById(rootView, id);
      if (membershipDate == null) {
        break missingId;
      }

      id = R.id.past_period;
      RadioButton pastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (pastPeriod == null) {
        break missingId;
      }

      id = R.id.period_headline;
      TextView periodHeadline = ViewBindings.findChildViewById(rootView, id);
      if (periodHeadline == null) {
        break missingId;
      }

      id = R.id.periods;
      RadioGroup periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires the layout root to be
      // a LinearLayout.
      return new FragmentCertificateMembershipPastPeriodBinding((LinearLayout) rootView,
          certificateMembershipPastPeriodInfo, certificateRequestButton, composeMail, currentPeriod,
          datePickerHeadline, datePickerLayout, membershipDate, pastPeriod, periodHeadline, periods);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. An ID with
    // no matching resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
