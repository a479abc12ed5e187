/*
 * Inflates or binds the membership address layout and holds its seven child views as typed fields.
 * Both inflate methods end in bind. bind looks up each view by id in a fixed order, then either
 * returns a binding holding all of them or throws, so a binding never has a null field. The root
 * view must be a LinearLayout.
 */
package de.torvonia.amg.certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.certificates.R;

/**
 * Binds fragment_certificate_membership_address: the address choice for the membership certificate.
 */
public final class FragmentCertificateMembershipAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout the child views
   * were found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup addressGroup;

  @NonNull
  public final TextView cityLine;

  @NonNull
  public final ProgressButton continueButton;

  @NonNull
  public final TextView countryInput;

  @NonNull
  public final CheckBox freeTextCheckbox;

  @NonNull
  public final TextView nameLine;

  @NonNull
  public final LinearLayout optionsContainer;

  private FragmentCertificateMembershipAddressBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup addressGroup, @NonNull TextView cityLine, @NonNull ProgressButton continueButton, @NonNull TextView countryInput, @NonNull CheckBox freeTextCheckbox, @NonNull TextView nameLine, @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.addressGroup = addressGroup;
    this.cityLine = cityLine;
    this.continueButton = continueButton;
    this.countryInput = countryInput;
    this.freeTextCheckbox = freeTextCheckbox;
    this.nameLine = nameLine;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateMembershipAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateMembershipAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself afterwards. The parent still supplies
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_certificate_membership_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateMembershipAddressBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is set before
    // every lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.address_group;
      // findChildViewById searches the views below rootView, not rootView itself.
      RadioGroup addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.city_line;
      TextView cityLine = ViewBindings.findChildViewById(rootView, id);
      if (cityLine == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_input;
      TextView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.free_text_checkbox;
      CheckBox freeTextCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (freeTextCheckbox == null) {
        break missingId;
      }

      id = R.id.name_line;
      TextView nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It is only
      // reached when all seven lookups succeeded.
      return new FragmentCertificateMembershipAddressBinding((LinearLayout) rootView, addressGroup, cityLine, continueButton, countryInput, freeTextCheckbox, nameLine, optionsContainer);
    }
    // getResourceName turns the numeric id into its resource name. For R.id.city_line the name
    // ends in id/city_line, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
