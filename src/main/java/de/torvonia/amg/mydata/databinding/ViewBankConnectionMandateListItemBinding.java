/*
 * Binds view_bank_connection_mandate_list_item, a LinearLayout holding label and value text views
 * for a mandate's description, id and reference number. inflate creates the tree and hands it to
 * bind, which looks up all six text views by id in order. bind passes them to the private
 * constructor only when every one is present; otherwise it throws an exception naming the first
 * one absent.
 */
package de.torvonia.amg.mydata.databinding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Fields are public and final, and are assigned only in the constructor, which only bind calls.
 */
public final class ViewBankConnectionMandateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView mandateDescriptionLabel;

  @NonNull
  public final TextView mandateDescriptionValue;

  @NonNull
  public final TextView mandateIdLabel;

  @NonNull
  public final TextView mandateIdValue;

  @NonNull
  public final TextView mandateReferenceNumberLabel;

  @NonNull
  public final TextView mandateReferenceNumberValue;

  /**
   * Private; instances come from bind after all six lookups succeed.
   */
  private ViewBankConnectionMandateListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView mandateDescriptionLabel, @NonNull TextView mandateDescriptionValue,
      @NonNull TextView mandateIdLabel, @NonNull TextView mandateIdValue,
      @NonNull TextView mandateReferenceNumberLabel,
      @NonNull TextView mandateReferenceNumberValue) {
    this.rootLayout = rootLayout;
    this.mandateDescriptionLabel = mandateDescriptionLabel;
    this.mandateDescriptionValue = mandateDescriptionValue;
    this.mandateIdLabel = mandateIdLabel;
    this.mandateIdValue = mandateIdValue;
    this.mandateReferenceNumberLabel = mandateReferenceNumberLabel;
    this.mandateReferenceNumberValue = mandateReferenceNumberValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewBankConnectionMandateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached item with no parent to shape its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankConnectionMandateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while keeping attachToRoot false gives the root layout params for that
    // parent. The inflater still returns the item's root.
    View root = inflater.inflate(R.layout.view_bank_connection_mandate_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankConnectionMandateListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id behind. For example,
    // if mandate_id_value is missing, id is R.id.mandate_id_value, the two reference-number
    // lookups are skipped, and the message names mandate_id_value.
    missingId: {
      id = R.id.mandate_description_label;
      TextView mandateDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandateDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.mandate_description_value;
      TextView mandateDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (mandateDescriptionValue == null) {
        break missingId;
      }

      id = R.id.mandate_id_label;
      TextView mandateIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandateIdLabel == null) {
        break missingId;
      }

      id = R.id.mandate_id_value;
      TextView mandateIdValue = ViewBindings.findChildViewById(rootView, id);
      if (mandateIdValue == null) {
        break missingId;
      }

      id = R.id.mandate_reference_number_label;
      TextView mandateReferenceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandateReferenceNumberLabel == null) {
        break missingId;
      }

      id = R.id.mandate_reference_number_value;
      TextView mandateReferenceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (mandateReferenceNumberValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewBankConnectionMandateListItemBinding((LinearLayout) rootView, mandateDescriptionLabel,
          mandateDescriptionValue, mandateIdLabel, mandateIdValue, mandateReferenceNumberLabel,
          mandateReferenceNumberValue);
    }
    // getResourceName produces the package-qualified name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
