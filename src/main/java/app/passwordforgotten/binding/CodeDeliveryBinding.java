/*
 * Typed holder for the views of the fragment_code_delivery layout. inflate() builds the view tree
 * and hands its root to bind(), which finds the header, body, image and progress submit button by
 * id and throws if any is absent, so every public field of a returned binding is non-null.
 * getRoot() gives back the LinearLayout root for the caller to display or attach.
 */
package app.passwordforgotten.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.feature.passwordforgotten.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CodeDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView deliveryBody;

  @NonNull
  public final TextView deliveryHeader;

  @NonNull
  public final ImageView deliveryImage;

  @NonNull
  public final ProgressButton submitButton;

  private CodeDeliveryBinding(@NonNull LinearLayout rootLayout, @NonNull TextView deliveryBody,
                              @NonNull TextView deliveryHeader, @NonNull ImageView deliveryImage,
                              @NonNull ProgressButton submitButton) {
    this.rootLayout = rootLayout;
    this.deliveryBody = deliveryBody;
    this.deliveryHeader = deliveryHeader;
    this.deliveryImage = deliveryImage;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CodeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied to any container and
    // the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching happens below, and
    // passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_code_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeDeliveryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so with both delivery_header and
    // submit_button absent only delivery_header is named in the error.
    missingId: {
      id = R.id.delivery_body;
      TextView deliveryBody = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBody == null) {
        break missingId;
      }

      id = R.id.delivery_header;
      TextView deliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHeader == null) {
        break missingId;
      }

      id = R.id.delivery_image;
      ImageView deliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new CodeDeliveryBinding((LinearLayout) rootView, deliveryBody, deliveryHeader,
          deliveryImage, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
