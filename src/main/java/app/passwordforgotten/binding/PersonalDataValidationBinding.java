/*
 * Typed holder for the fragment_personal_data_validation layout, which holds five InputBoxEditText
 * fields (birthday, email, welreniaNumber, rvNumber, username), an image, an inner LinearLayout
 * and a progress submit button under a LinearLayout root. inflate() builds the tree and bind()
 * resolves all eight children by id, throwing on the first one missing, so a returned binding
 * never holds a null view.
 */
package app.passwordforgotten.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.feature.passwordforgotten.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalDataValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final InputBoxEditText birthday;

  @NonNull
  public final ImageView dataValidationImage;

  /**
   * dataValidationLayout is a LinearLayout child distinct from the root, found by its own id.
   */
  @NonNull
  public final LinearLayout dataValidationLayout;

  @NonNull
  public final InputBoxEditText email;

  @NonNull
  public final InputBoxEditText welreniaNumber;

  @NonNull
  public final InputBoxEditText rvNumber;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final InputBoxEditText username;

  private PersonalDataValidationBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull InputBoxEditText birthday,
                                        @NonNull ImageView dataValidationImage,
                                        @NonNull LinearLayout dataValidationLayout,
                                        @NonNull InputBoxEditText email,
                                        @NonNull InputBoxEditText welreniaNumber,
                                        @NonNull InputBoxEditText rvNumber,
                                        @NonNull ProgressButton submitButton,
                                        @NonNull InputBoxEditText username) {
    this.rootLayout = rootLayout;
    this.birthday = birthday;
    this.dataValidationImage = dataValidationImage;
    this.dataValidationLayout = dataValidationLayout;
    this.email = email;
    this.welreniaNumber = welreniaNumber;
    this.rvNumber = rvNumber;
    this.submitButton = submitButton;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PersonalDataValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the addView below attaches it, and
    // calling with attachToParent true and a null parent throws.
    View root = inflater.inflate(R.layout.fragment_personal_data_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDataValidationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Ids are checked in this order: birthday, dataValidationImage, dataValidationLayout, email,
    // welreniaNumber, rvNumber, submit_button, username; the message names the first missing one,
    // so a layout lacking email and username reports email.
    missingId: {
      id = R.id.birthday;
      InputBoxEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.dataValidationImage;
      ImageView dataValidationImage = ViewBindings.findChildViewById(rootView, id);
      if (dataValidationImage == null) {
        break missingId;
      }

      id = R.id.dataValidationLayout;
      LinearLayout dataValidationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataValidationLayout == null) {
        break missingId;
      }

      id = R.id.email;
      InputBoxEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.welreniaNumber;
      InputBoxEditText welreniaNumber = ViewBindings.findChildViewById(rootView, id);
      if (welreniaNumber == null) {
        break missingId;
      }

      id = R.id.rvNumber;
      InputBoxEditText rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.username;
      InputBoxEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Five arguments are InputBoxEditText and are bound by position, so reordering them here or
      // in the constructor compiles but wires fields to the wrong inputs.
      return new PersonalDataValidationBinding((LinearLayout) rootView, birthday,
          dataValidationImage, dataValidationLayout, email, welreniaNumber, rvNumber, submitButton,
          username);
    }
    // Resolves the id of the failed lookup to its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
