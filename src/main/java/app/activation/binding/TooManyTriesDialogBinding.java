/*
 * Binds the too-many-tries dialog layout, whose root is a FrameLayout holding a close ImageButton
 * and a request-activation-code ProgressButton. Both inflate overloads inflate the layout and
 * delegate to bind, which can also bind a view that is already inflated. bind checks the close
 * button first and then the request button, and throws with the resource name of the first one
 * missing.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class TooManyTriesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the close_button ID.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * Shares the request_activation_code_button ID with the device activation code request binding.
   * Lookups are scoped to each binding's root, so the two do not conflict.
   */
  @NonNull
  public final ProgressButton requestActivationCodeButton;

  private TooManyTriesDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull ProgressButton requestActivationCodeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.requestActivationCodeButton = requestActivationCodeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooManyTriesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooManyTriesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params. addView below throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(ActivationFlowResources.LayoutIds.dialog_activation_too_many_tries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooManyTriesDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Because the close button is checked first, a dialog missing both buttons reports
      // close_button.
      id = ActivationFlowResources.Ids.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.request_activation_code_button;
      ProgressButton requestActivationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (requestActivationCodeButton == null) {
        break missingId;
      }

      // Unlike most bindings in this package, the root is cast to FrameLayout. A LinearLayout root
      // would throw ClassCastException.
      return new TooManyTriesDialogBinding((FrameLayout) rootView, closeButton,
          requestActivationCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
