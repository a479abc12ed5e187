/*
 * Binds the registration insurance layout. inflate inflates fragment_registration_insurance and
 * passes its root to bind, which finds five children by id and keeps them with the ScrollView
 * root: the insurance row and its text, the welrenia_number input, the send ProgressButton and the
 * contact support button. The first child not found aborts binding with a NullPointerException
 * naming its resource, so a binding exists only when all five are present.
 */
package de.torvonia.amg.registration.databinding;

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
import de.torvonia.amg.registration.R;

/**
 * The insurance chooser, the insurance number and the send and contact buttons.
 */
public final class FragmentRegistrationInsuranceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout selectedInsuranceLayout;

  @NonNull
  public final TextView selectedInsurance;

  @NonNull
  public final InputBoxEditText welreniaNumber;

  @NonNull
  public final ProgressButton sendButton;

  @NonNull
  public final Button contactSupportButton;

  /**
   * Only bind calls this, so each field is non-null as annotated.
   */
  private FragmentRegistrationInsuranceBinding(@NonNull ScrollView rootView, @NonNull LinearLayout selectedInsuranceLayout, @NonNull TextView selectedInsurance, @NonNull InputBoxEditText welreniaNumber, @NonNull ProgressButton sendButton, @NonNull Button contactSupportButton) {
    this.rootView = rootView;
    this.selectedInsuranceLayout = selectedInsuranceLayout;
    this.selectedInsurance = selectedInsurance;
    this.welreniaNumber = welreniaNumber;
    this.sendButton = sendButton;
    this.contactSupportButton = contactSupportButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching. The returned root is not part of any
    // view hierarchy, so the caller has to add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching, because the view is added to parent by
    // hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationInsuranceBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      // Children are checked in this order, so id names the first missing one. With
      // selected_insurance and send_button both absent, the message names selected_insurance.
      id = R.id.selected_insurance_layout;
      LinearLayout selectedInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedInsuranceLayout == null) {
        break missingId;
      }

      id = R.id.selected_insurance;
      TextView selectedInsurance = ViewBindings.findChildViewById(rootView, id);
      if (selectedInsurance == null) {
        break missingId;
      }

      id = R.id.welrenia_number;
      InputBoxEditText welreniaNumber = ViewBindings.findChildViewById(rootView, id);
      if (welreniaNumber == null) {
        break missingId;
      }

      id = R.id.send_button;
      ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.contact_support_button;
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      return new FragmentRegistrationInsuranceBinding((ScrollView) rootView, selectedInsuranceLayout, selectedInsurance, welreniaNumber, sendButton, contactSupportButton);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
