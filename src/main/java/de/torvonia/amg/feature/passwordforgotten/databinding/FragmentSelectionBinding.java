/*
 * Binds the selection layout to typed view fields. inflate inflates the layout and hands the root
 * to bind, which looks up each of the five child views by id and throws a NullPointerException
 * naming the first one missing. The root itself must be a ScrollView. The constructor is private,
 * so bind is the only way to create an instance.
 */
package de.torvonia.amg.feature.passwordforgotten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.codeinput.CodeInputView;
import de.torvonia.amg.feature.passwordforgotten.R;

/**
 * The choice between resetting the password and entering a received code.
 */
public final class FragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView resetHeader;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final TextView codeInputHeader;

  @NonNull
  public final CodeInputView codeInput;

  @NonNull
  public final ProgressButton continueButton;

  private FragmentSelectionBinding(@NonNull ScrollView rootView, @NonNull TextView resetHeader, @NonNull Button resetPasswordButton, @NonNull TextView codeInputHeader, @NonNull CodeInputView codeInput, @NonNull ProgressButton continueButton) {
    this.rootView = rootView;
    this.resetHeader = resetHeader;
    this.resetPasswordButton = resetPasswordButton;
    this.codeInputHeader = codeInputHeader;
    this.codeInput = codeInput;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than the parent, which bind needs; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    // Lookups run in field order, so if code_input and continue_button are both missing, only
    // code_input is named.
    missingId: {
      id = R.id.reset_header;
      TextView resetHeader = ViewBindings.findChildViewById(rootView, id);
      if (resetHeader == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.code_input_header;
      TextView codeInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (codeInputHeader == null) {
        break missingId;
      }

      id = R.id.code_input;
      CodeInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast is reached only after all five views are found, and it throws ClassCastException
      // if the root is not a ScrollView.
      return new FragmentSelectionBinding((ScrollView) rootView, resetHeader, resetPasswordButton, codeInputHeader, codeInput, continueButton);
    }
    // getResourceName returns the full package:type/entry form, so the message shows exactly which
    // id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
