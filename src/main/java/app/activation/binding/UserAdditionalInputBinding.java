/*
 * Binds the additional-input registration form, a LinearLayout root holding an image, a
 * confirm-data LinearLayout, a ProgressButton and five InputBoxEditText fields. inflate loads the
 * layout and calls bind, which resolves the eight children one by one in a fixed order and throws
 * on the first absent one, naming it by resource name. The resulting fields are final and
 * non-null, so callers can use them without checks after a successful bind.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class UserAdditionalInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView additionalInputImage;

  @NonNull
  public final InputBoxEditText birthdayInput;

  @NonNull
  public final LinearLayout confirmDataLayout;

  @NonNull
  public final InputBoxEditText emailInput;

  @NonNull
  public final InputBoxEditText welreniaNumberInput;

  @NonNull
  public final InputBoxEditText rvNumberInput;

  @NonNull
  public final ProgressButton sendButton;

  @NonNull
  public final InputBoxEditText usernameInput;

  /**
   * Parameters are positional and five of them share the InputBoxEditText type, so swapping two
   * would still compile; the call in bind must keep this order.
   */
  private UserAdditionalInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView additionalInputImage, @NonNull InputBoxEditText birthdayInput,
      @NonNull LinearLayout confirmDataLayout, @NonNull InputBoxEditText emailInput,
      @NonNull InputBoxEditText welreniaNumberInput, @NonNull InputBoxEditText rvNumberInput,
      @NonNull ProgressButton sendButton, @NonNull InputBoxEditText usernameInput) {
    this.rootView = rootView;
    this.additionalInputImage = additionalInputImage;
    this.birthdayInput = birthdayInput;
    this.confirmDataLayout = confirmDataLayout;
    this.emailInput = emailInput;
    this.welreniaNumberInput = welreniaNumberInput;
    this.rvNumberInput = rvNumberInput;
    this.sendButton = sendButton;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAdditionalInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAdditionalInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false; the optional addView
    // below performs the attach.
    View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_registration_user_additional_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAdditionalInputBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the error path reports whichever of the eight IDs was
    // tried last, which is the one that came back null.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: if both the image and
      // username are absent, only the image's name appears.
      id = ActivationFlowResources.Ids.additional_input_image;
      ImageView additionalInputImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalInputImage == null) {
        break missingId;
      }

      // Field and layout ID names differ here and below (birthday, email, welrenia_number,
      // rv_number, username map to the *Input fields); renaming either side must keep this
      // mapping.
      id = ActivationFlowResources.Ids.birthday;
      InputBoxEditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.confirm_data_layout;
      // Only the container itself is held here; findChildViewById searches below the root rather
      // than only its direct children, so views nested inside this container are still found by
      // their own lookups.
      LinearLayout confirmDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmDataLayout == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.email;
      InputBoxEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.welrenia_number;
      InputBoxEditText welreniaNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (welreniaNumberInput == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.rv_number;
      InputBoxEditText rvNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberInput == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.send_button;
      ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.username;
      InputBoxEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root
      // element changes type.
      return new UserAdditionalInputBinding((LinearLayout) rootView, additionalInputImage,
          birthdayInput, confirmDataLayout, emailInput, welreniaNumberInput, rvNumberInput,
          sendButton, usernameInput);
    }
    // Reached only through a break; the NullPointerException message carries the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
