/*
 * Holds typed references to the views of an inflated code-entry screen: a LinearLayout root with
 * header and description texts, a CodeInputView, and two ProgressButton instances for continuing
 * and for resetting the password. Callers either use inflate, which creates the view tree and
 * passes it to bind, or call bind directly on a tree inflated elsewhere. bind resolves every child
 * by resource id before the private constructor runs, so a constructed instance never holds a null
 * field.
 */
package app.passwordforgotten.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.codeinput.CodeInputView;
import de.torvonia.amg.feature.passwordforgotten.R;

public final class FragmentCodeInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind builds an instance only after casting the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeInputDescription;

  @NonNull
  public final TextView codeInputHeader;

  @NonNull
  public final CodeInputView codeInputView;

  @NonNull
  public final ProgressButton continueButton;

  @NonNull
  public final ProgressButton resetPasswordButton;

  @NonNull
  public final TextView resetPasswordDescription;

  @NonNull
  public final TextView resetPasswordHeader;

  private FragmentCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeInputDescription, @NonNull TextView codeInputHeader,
      @NonNull CodeInputView codeInputView, @NonNull ProgressButton continueButton,
      @NonNull ProgressButton resetPasswordButton, @NonNull TextView resetPasswordDescription,
      @NonNull TextView resetPasswordHeader) {
    this.rootView = rootView;
    this.codeInputDescription = codeInputDescription;
    this.codeInputHeader = codeInputHeader;
    this.codeInputView = codeInputView;
    this.continueButton = continueButton;
    this.resetPasswordButton = resetPasswordButton;
    this.resetPasswordDescription = resetPasswordDescription;
    this.resetPasswordHeader = resetPasswordHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the inflater uses parent only to build
   * layout params, and the root is added by hand when asked; attachToParent true therefore needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only at the end, so a root of another type fails with
   * ClassCastException after all seven children were found.
   */
  @NonNull
  public static FragmentCodeInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just tried; for
    // example, if code_input_header is absent, the block exits after the second lookup and the
    // message names the resource in package:id/code_input_header form.
    missingId: {
      id = R.id.code_input_description;
      TextView codeInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (codeInputDescription == null) {
        break missingId;
      }

      id = R.id.code_input_header;
      TextView codeInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (codeInputHeader == null) {
        break missingId;
      }

      id = R.id.code_input_view;
      CodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      ProgressButton resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.reset_password_description;
      TextView resetPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordDescription == null) {
        break missingId;
      }

      id = R.id.reset_password_header;
      TextView resetPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordHeader == null) {
        break missingId;
      }

      return new FragmentCodeInputBinding((LinearLayout) rootView, codeInputDescription,
          codeInputHeader, codeInputView, continueButton, resetPasswordButton,
          resetPasswordDescription, resetPasswordHeader);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
