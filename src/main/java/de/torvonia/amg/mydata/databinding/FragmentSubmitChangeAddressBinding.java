/*
 * Binds the submit-change-address layout, whose LinearLayout root holds old and new address
 * TextViews, two CardViews, a scroll view and a submit button. Both inflate methods build the tree
 * and delegate to bind. bind checks the six children in order and throws a NullPointerException
 * naming the first absent ID; otherwise it returns a holder whose final fields never change.
 */
package de.torvonia.amg.mydata.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.mydata.R;

/**
 * This class provides access to the views
 * of fragment_submit_change_address.xml
 */
public final class FragmentSubmitChangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newAddress;

  @NonNull
  public final TextView oldAddress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView suggestionView;

  @NonNull
  public final CardView userInputView;

  /**
   * Private: the only caller is bind, so every instance holds six non-null children plus the root.
   */
  private FragmentSubmitChangeAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView newAddress,
      @NonNull TextView oldAddress, @NonNull ScrollView scrollView, @NonNull Button submitButton,
      @NonNull CardView suggestionView, @NonNull CardView userInputView) {
    this.rootView = rootView;
    this.newAddress = newAddress;
    this.oldAddress = oldAddress;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.suggestionView = suggestionView;
    this.userInputView = userInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters from the XML are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from it; the
    // addView call then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_submit_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitChangeAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // The first failed lookup, for example suggestion_view, leaves id at that ID, skips the return
    // and reaches the throw below.
    missingId: {
      id = R.id.new_address;
      TextView newAddress = ViewBindings.findChildViewById(rootView, id);
      if (newAddress == null) {
        break missingId;
      }

      id = R.id.old_address;
      TextView oldAddress = ViewBindings.findChildViewById(rootView, id);
      if (oldAddress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.suggestion_view;
      CardView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      id = R.id.user_input_view;
      CardView userInputView = ViewBindings.findChildViewById(rootView, id);
      if (userInputView == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new FragmentSubmitChangeAddressBinding((LinearLayout) rootView, newAddress, oldAddress,
          scrollView, submitButton, suggestionView, userInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
