package de.torvonia.amg.studentcertificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.studentcertificate.R;

/**
 * Binds fragment_university_address: the entered university address beside the suggested one.
 */
public final class FragmentUniversityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final TextView suggestionAddress;

  @NonNull
  public final CardView suggestionCard;

  @NonNull
  public final LinearLayout suggestionLayout;

  @NonNull
  public final TextView userInputAddress;

  @NonNull
  public final CardView userInputCard;

  @NonNull
  public final LinearLayout userInputLayout;

  private FragmentUniversityAddressBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton submitButton, @NonNull TextView suggestionAddress, @NonNull CardView suggestionCard, @NonNull LinearLayout suggestionLayout, @NonNull TextView userInputAddress, @NonNull CardView userInputCard, @NonNull LinearLayout userInputLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.suggestionAddress = suggestionAddress;
    this.suggestionCard = suggestionCard;
    this.suggestionLayout = suggestionLayout;
    this.userInputAddress = userInputAddress;
    this.userInputCard = userInputCard;
    this.userInputLayout = userInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniversityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniversityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_university_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniversityAddressBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.suggestion_address;
      TextView suggestionAddress = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAddress == null) {
        break missingId;
      }

      id = R.id.suggestion_card;
      CardView suggestionCard = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCard == null) {
        break missingId;
      }

      id = R.id.suggestion_layout;
      LinearLayout suggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      id = R.id.user_input_address;
      TextView userInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (userInputAddress == null) {
        break missingId;
      }

      id = R.id.user_input_card;
      CardView userInputCard = ViewBindings.findChildViewById(rootView, id);
      if (userInputCard == null) {
        break missingId;
      }

      id = R.id.user_input_layout;
      LinearLayout userInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInputLayout == null) {
        break missingId;
      }

      return new FragmentUniversityAddressBinding((LinearLayout) rootView, submitButton, suggestionAddress, suggestionCard, suggestionLayout, userInputAddress, userInputCard, userInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
