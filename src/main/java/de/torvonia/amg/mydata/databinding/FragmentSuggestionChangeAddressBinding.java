/*
 * Binds the suggestion-change-address layout, a LinearLayout root holding a scroll view,
 * suggested-address and user-input-address TextViews, and two CardViews. inflate builds the tree
 * and bind resolves the five children. bind throws a NullPointerException that names the first
 * missing ID, or else returns a holder with final references.
 */
package de.torvonia.amg.mydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * of fragment_suggestion_change_address.xml
 */
public final class FragmentSuggestionChangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView suggestionAddress;

  @NonNull
  public final CardView suggestionView;

  @NonNull
  public final TextView userInputAddress;

  @NonNull
  public final CardView userInputView;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private FragmentSuggestionChangeAddressBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextView suggestionAddress, @NonNull CardView suggestionView, @NonNull TextView userInputAddress,
      @NonNull CardView userInputView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.suggestionAddress = suggestionAddress;
    this.suggestionView = suggestionView;
    this.userInputAddress = userInputAddress;
    this.userInputView = userInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is left detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView step below does the attaching
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_suggestion_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so on a missing view the root remains in parent when the exception
    // is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionChangeAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Checks run from scroll_view first to user_input_view last. For example, if
    // suggestion_address and user_input_view are both absent, only suggestion_address is reported,
    // because its break ends the block.
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suggestion_address;
      TextView suggestionAddress = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAddress == null) {
        break missingId;
      }

      id = R.id.suggestion_view;
      CardView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      id = R.id.user_input_address;
      TextView userInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (userInputAddress == null) {
        break missingId;
      }

      id = R.id.user_input_view;
      CardView userInputView = ViewBindings.findChildViewById(rootView, id);
      if (userInputView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSuggestionChangeAddressBinding((LinearLayout) rootView, scrollView,
          suggestionAddress, suggestionView, userInputAddress, userInputView);
    }
    // getResourceName turns the failing int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
