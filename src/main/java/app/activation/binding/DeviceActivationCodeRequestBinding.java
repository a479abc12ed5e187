/*
 * Holds the root LinearLayout and the request-activation-code ProgressButton of the device
 * activation code request layout. A binding is created only through bind, called directly or via
 * either inflate overload, and only when that button is found beneath the given root.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class DeviceActivationCodeRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Located by the request_activation_code_button ID, which the too-many-tries dialog binding
     * also uses. Each bind searches only under its own root, so the two do not clash.
     */
    @NonNull
    public final ProgressButton requestActivationCodeButton;

    private DeviceActivationCodeRequestBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressButton requestActivationCodeButton) {
        this.rootView = rootView;
        this.requestActivationCodeButton = requestActivationCodeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivationCodeRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivationCodeRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root. It is not
        // attached here, which keeps the returned view the layout root.
        View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_device_activation_code_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was just added to parent.
        return bind(root);
    }

    @NonNull
    public static DeviceActivationCodeRequestBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        missingId:
        {
            id = ActivationFlowResources.Ids.request_activation_code_button;
            ProgressButton requestActivationCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (requestActivationCodeButton == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new DeviceActivationCodeRequestBinding((LinearLayout) rootView,
                    requestActivationCodeButton);
        }
        // Reached only when the button lookup failed, so the message always names
        // request_activation_code_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
