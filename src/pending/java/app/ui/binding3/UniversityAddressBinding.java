package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.databinding.HeaderBinding;

import de.torvonia.amg.studentcertificate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_university_address. Every field is set once in bind and is never
 * null, because bind throws rather than build a partial binding.
 */
public final class UniversityAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding appBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button submitButton;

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

  private UniversityAddressBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding appBar,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout container,
      @NonNull Button submitButton, @NonNull TextView suggestionAddress,
      @NonNull CardView suggestionCard, @NonNull LinearLayout suggestionLayout,
      @NonNull TextView userInputAddress, @NonNull CardView userInputCard,
      @NonNull LinearLayout userInputLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.container = container;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens below,
    // so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_university_address, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversityAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of id name, so the error names the first missing view in
    // that order. id always holds the id being checked when the block is left.
    missingId: {
      id = R.id.appbar_layout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout with its own binding. Any failure inside it surfaces
      // here, before the remaining views are checked.
      HeaderBinding binding_appBar = HeaderBinding.bind(appBar);

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself is the container. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.submit_button;
      // A view that exists under this id but has another type throws ClassCastException, not the
      // missing-view error.
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.suggestion_address;
      TextView suggestionAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionAddress == null) {
        break missingId;
      }

      id = R.id.suggestion_card;
      CardView suggestionCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionCard == null) {
        break missingId;
      }

      id = R.id.suggestion_layout;
      LinearLayout suggestionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      id = R.id.user_input_address;
      TextView userInputAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userInputAddress == null) {
        break missingId;
      }

      id = R.id.user_input_card;
      CardView userInputCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userInputCard == null) {
        break missingId;
      }

      id = R.id.user_input_layout;
      LinearLayout userInputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInputLayout == null) {
        break missingId;
      }

      return new UniversityAddressBinding((ConstraintLayout) rootView, binding_appBar, scrollView,
          container, submitButton, suggestionAddress, suggestionCard, suggestionLayout,
          userInputAddress, userInputCard, userInputLayout);
    }
    // Only reached after a break. getResourceName gives the full resource name for the message, so
    // the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
