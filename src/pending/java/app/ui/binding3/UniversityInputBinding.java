package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.studentcertificate.R;

import app.ui.databinding.HeaderBinding;
import app.ui.databinding.ProgressSpinnerBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_university_input. All fields are non-null once bind returns; a
 * missing view aborts the whole binding.
 */
public final class UniversityInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding appBar;

  @NonNull
  public final ScrollView formLayout;

  @NonNull
  public final ProgressSpinnerBinding loadingIndicator;

  @NonNull
  public final TextView requiredFieldsLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final InputBoxEditText cityInput;

  @NonNull
  public final InputBoxEditText countryInput;

  @NonNull
  public final InputBoxEditText nameInput;

  @NonNull
  public final InputBoxEditText numberInput;

  @NonNull
  public final InputBoxEditText postcodeInput;

  @NonNull
  public final InputBoxEditText streetInput;

  @NonNull
  public final Button submitButton;

  private UniversityInputBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding appBar,
      @NonNull ScrollView formLayout, @NonNull ProgressSpinnerBinding loadingIndicator,
      @NonNull TextView requiredFieldsLabel, @NonNull ConstraintLayout container,
      @NonNull InputBoxEditText cityInput, @NonNull InputBoxEditText countryInput,
      @NonNull InputBoxEditText nameInput, @NonNull InputBoxEditText numberInput,
      @NonNull InputBoxEditText postcodeInput, @NonNull InputBoxEditText streetInput,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.formLayout = formLayout;
    this.loadingIndicator = loadingIndicator;
    this.requiredFieldsLabel = requiredFieldsLabel;
    this.container = container;
    this.cityInput = cityInput;
    this.countryInput = countryInput;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.postcodeInput = postcodeInput;
    this.streetInput = streetInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversityInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, so bind gets the
    // inflated root even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_university_input, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversityInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow alphabetical id order. The error names the first missing view in that order,
    // since id holds the id under test when the block is left.
    missingId: {
      id = R.id.appbar_layout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included header is bound at once. A failure inside it propagates before the form
      // fields are checked.
      HeaderBinding binding_appBar = HeaderBinding.bind(appBar);

      id = R.id.form_layout;
      ScrollView formLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Kept as a plain View because it is the root of an included layout. Only
      // ProgressSpinnerBinding knows its inner views.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_loadingIndicator = ProgressSpinnerBinding.bind(loadingIndicator);

      id = R.id.required_fields_label;
      TextView requiredFieldsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldsLabel == null) {
        break missingId;
      }

      // The root is reused as the container. A non-ConstraintLayout root throws ClassCastException
      // here, ahead of the input field lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.university_input_city;
      // All six address fields must be InputBoxEditText. Another view type under these ids fails
      // with ClassCastException, not with the missing-view message.
      InputBoxEditText cityInput = (InputBoxEditText) ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.university_input_country;
      InputBoxEditText countryInput = (InputBoxEditText) ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.university_input_name;
      InputBoxEditText nameInput = (InputBoxEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.university_input_number;
      InputBoxEditText numberInput = (InputBoxEditText) ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.university_input_postcode;
      InputBoxEditText postcodeInput = (InputBoxEditText) ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      id = R.id.university_input_street;
      InputBoxEditText streetInput = (InputBoxEditText) ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.university_input_submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new UniversityInputBinding((ConstraintLayout) rootView, binding_appBar, formLayout,
          binding_loadingIndicator, requiredFieldsLabel, container, cityInput, countryInput,
          nameInput, numberInput, postcodeInput, streetInput, submitButton);
    }
    // Reached only through a break. The resource name in the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
