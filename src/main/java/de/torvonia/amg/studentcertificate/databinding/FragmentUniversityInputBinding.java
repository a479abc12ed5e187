package de.torvonia.amg.studentcertificate.databinding;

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
import de.torvonia.amg.studentcertificate.R;

/**
 * Binds fragment_university_input: the form for a university that is not in the list, with its loading
 * indicator; the name field is found by FormUtils through its id only.
 */
public final class FragmentUniversityInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewLoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final InputBoxEditText streetInput;

  @NonNull
  public final InputBoxEditText numberInput;

  @NonNull
  public final InputBoxEditText postcodeInput;

  @NonNull
  public final InputBoxEditText cityInput;

  @NonNull
  public final InputBoxEditText countryInput;

  @NonNull
  public final TextView requiredFieldsLabel;

  @NonNull
  public final ProgressButton universityInputSubmitButton;

  private FragmentUniversityInputBinding(@NonNull LinearLayout rootView, @NonNull ViewLoadingIndicatorBinding loadingIndicator, @NonNull LinearLayout formLayout, @NonNull InputBoxEditText streetInput, @NonNull InputBoxEditText numberInput, @NonNull InputBoxEditText postcodeInput, @NonNull InputBoxEditText cityInput, @NonNull InputBoxEditText countryInput, @NonNull TextView requiredFieldsLabel, @NonNull ProgressButton universityInputSubmitButton) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.formLayout = formLayout;
    this.streetInput = streetInput;
    this.numberInput = numberInput;
    this.postcodeInput = postcodeInput;
    this.cityInput = cityInput;
    this.countryInput = countryInput;
    this.requiredFieldsLabel = requiredFieldsLabel;
    this.universityInputSubmitButton = universityInputSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniversityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniversityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_university_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniversityInputBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      ViewLoadingIndicatorBinding loadingIndicator = ViewLoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.university_input_street;
      InputBoxEditText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.university_input_number;
      InputBoxEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.university_input_postcode;
      InputBoxEditText postcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      id = R.id.university_input_city;
      InputBoxEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.university_input_country;
      InputBoxEditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.required_fields_label;
      TextView requiredFieldsLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldsLabel == null) {
        break missingId;
      }

      id = R.id.university_input_submit_button;
      ProgressButton universityInputSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (universityInputSubmitButton == null) {
        break missingId;
      }

      return new FragmentUniversityInputBinding((LinearLayout) rootView, loadingIndicator, formLayout, streetInput, numberInput, postcodeInput, cityInput, countryInput, requiredFieldsLabel, universityInputSubmitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
