/*
 * Binds the submit-change-communication layout: a LinearLayout root containing old and new
 * communication TextViews, two CardViews, a scroll view and a submit button. inflate creates the
 * tree and passes it to bind. bind looks up the six children one by one and throws a
 * NullPointerException with the resource name of the first one not found. Otherwise it packs them
 * into an instance with final fields.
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
 * of fragment_submit_change_communication.xml
 */
public final class FragmentSubmitChangeCommunicationBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newCommunication;

  @NonNull
  public final TextView oldCommunication;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView suggestionView;

  @NonNull
  public final CardView userInputView;

  /**
   * Only bind calls this, after confirming that each child view exists.
   */
  private FragmentSubmitChangeCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newCommunication, @NonNull TextView oldCommunication, @NonNull ScrollView scrollView,
      @NonNull Button submitButton, @NonNull CardView suggestionView, @NonNull CardView userInputView) {
    this.rootView = rootView;
    this.newCommunication = newCommunication;
    this.oldCommunication = oldCommunication;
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
  public static FragmentSubmitChangeCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the result is detached and its root layout attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitChangeCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for LayoutParams only; attaching is left to addView below,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_change_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so a bind failure leaves root added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitChangeCommunicationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks straight to the throw, with id naming that view. For example, if only
    // user_input_view is absent, all five earlier lookups succeed and the message names
    // user_input_view.
    missingId: {
      id = R.id.new_communication;
      // The generic return is assigned to TextView, so a layout widget of an unrelated class
      // throws ClassCastException here.
      TextView newCommunication = ViewBindings.findChildViewById(rootView, id);
      if (newCommunication == null) {
        break missingId;
      }

      id = R.id.old_communication;
      TextView oldCommunication = ViewBindings.findChildViewById(rootView, id);
      if (oldCommunication == null) {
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

      return new FragmentSubmitChangeCommunicationBinding((LinearLayout) rootView, newCommunication,
          oldCommunication, scrollView, submitButton, suggestionView, userInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
