/*
 * Binds view_bank_connection_list_item: label and value text views for bank name, BIC and IBAN, an
 * entries text, and two sections. Each section is a LinearLayout with a Button and a RecyclerView,
 * one for mandates and one for usages. inflate builds the view tree and bind resolves all thirteen
 * children in a fixed order before the private constructor stores them. The binding only holds
 * references; adapters, click handling and visibility of the two sections are left to the code
 * using the public fields.
 */
package de.torvonia.amg.mydata.databinding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Every public field is final and non-null once construction succeeds, because bind refuses to
 * construct with any view missing.
 */
public final class ViewBankConnectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Text view with no paired label in this binding.
   */
  @NonNull
  public final TextView bankConnectionsEntries;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final TextView bankNameValue;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final TextView bicValue;

  @NonNull
  public final TextView ibanLabel;

  @NonNull
  public final TextView ibanValue;

  /**
   * Holds only the list view; its adapter and layout manager are set by whoever uses this binding.
   */
  @NonNull
  public final RecyclerView mandateList;

  /**
   * Container for the mandates section. It is a separate field from mandateList, so callers can
   * show or hide the whole section.
   */
  @NonNull
  public final LinearLayout mandateRootLayout;

  @NonNull
  public final Button mandatesButton;

  @NonNull
  public final Button usagesButton;

  @NonNull
  public final RecyclerView usagesList;

  @NonNull
  public final LinearLayout usagesRootLayout;

  /**
   * Private, so an instance exists only after bind has found all thirteen views.
   */
  private ViewBankConnectionListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView bankConnectionsEntries, @NonNull TextView bankNameLabel,
      @NonNull TextView bankNameValue, @NonNull TextView bicLabel, @NonNull TextView bicValue,
      @NonNull TextView ibanLabel, @NonNull TextView ibanValue, @NonNull RecyclerView mandateList,
      @NonNull LinearLayout mandateRootLayout, @NonNull Button mandatesButton,
      @NonNull Button usagesButton, @NonNull RecyclerView usagesList,
      @NonNull LinearLayout usagesRootLayout) {
    this.rootLayout = rootLayout;
    this.bankConnectionsEntries = bankConnectionsEntries;
    this.bankNameLabel = bankNameLabel;
    this.bankNameValue = bankNameValue;
    this.bicLabel = bicLabel;
    this.bicValue = bicValue;
    this.ibanLabel = ibanLabel;
    this.ibanValue = ibanValue;
    this.mandateList = mandateList;
    this.mandateRootLayout = mandateRootLayout;
    this.mandatesButton = mandatesButton;
    this.usagesButton = usagesButton;
    this.usagesList = usagesList;
    this.usagesRootLayout = usagesRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewBankConnectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankConnectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only informs layout params and the
    // item root is what comes back.
    View root = inflater.inflate(R.layout.view_bank_connection_list_item, parent, false);
    if (attachToParent) {
      // Manual attachment; a null parent here with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankConnectionListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Checks run top to bottom and stop at the first null. If usages_root_layout alone is missing,
    // all twelve earlier lookups succeed, and id ends as R.id.usages_root_layout when the block is
    // left. Reordering the lookups changes which missing view gets reported when several are
    // absent.
    missingId: {
      id = R.id.bank_connections_entries;
      TextView bankConnectionsEntries = ViewBindings.findChildViewById(rootView, id);
      if (bankConnectionsEntries == null) {
        break missingId;
      }

      id = R.id.bank_name_label;
      TextView bankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLabel == null) {
        break missingId;
      }

      id = R.id.bank_name_value;
      TextView bankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (bankNameValue == null) {
        break missingId;
      }

      id = R.id.bic_label;
      TextView bicLabel = ViewBindings.findChildViewById(rootView, id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.bic_value;
      TextView bicValue = ViewBindings.findChildViewById(rootView, id);
      if (bicValue == null) {
        break missingId;
      }

      id = R.id.iban_label;
      TextView ibanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanLabel == null) {
        break missingId;
      }

      id = R.id.iban_value;
      TextView ibanValue = ViewBindings.findChildViewById(rootView, id);
      if (ibanValue == null) {
        break missingId;
      }

      id = R.id.mandate_list;
      RecyclerView mandateList = ViewBindings.findChildViewById(rootView, id);
      if (mandateList == null) {
        break missingId;
      }

      id = R.id.mandate_root_layout;
      LinearLayout mandateRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mandateRootLayout == null) {
        break missingId;
      }

      id = R.id.mandates_button;
      Button mandatesButton = ViewBindings.findChildViewById(rootView, id);
      if (mandatesButton == null) {
        break missingId;
      }

      id = R.id.usages_button;
      Button usagesButton = ViewBindings.findChildViewById(rootView, id);
      if (usagesButton == null) {
        break missingId;
      }

      id = R.id.usages_list;
      RecyclerView usagesList = ViewBindings.findChildViewById(rootView, id);
      if (usagesList == null) {
        break missingId;
      }

      id = R.id.usages_root_layout;
      LinearLayout usagesRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (usagesRootLayout == null) {
        break missingId;
      }

      // Reached only with every local non-null. The cast requires the layout's top element to be a
      // LinearLayout, or it throws ClassCastException.
      return new ViewBankConnectionListItemBinding((LinearLayout) rootView, bankConnectionsEntries,
          bankNameLabel, bankNameValue, bicLabel, bicValue, ibanLabel, ibanValue, mandateList,
          mandateRootLayout, mandatesButton, usagesButton, usagesList, usagesRootLayout);
    }
    // Resolves the numeric id of the first missing view to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
