/*
 * Binds the device activation code input error layout, a LinearLayout whose only required child is
 * the contactAokButton ProgressButton. inflate produces the layout and passes its root to bind.
 * bind returns the binding or throws, naming the missing button.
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

public final class DeviceActivationCodeInputErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the contact_aok_button ID. It is never null in a constructed binding, because bind
     * throws before construction when the button is absent.
     */
    @NonNull
    public final ProgressButton contactAokButton;

    private DeviceActivationCodeInputErrorBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressButton contactAokButton) {
        this.rootView = rootView;
        this.contactAokButton = contactAokButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivationCodeInputErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivationCodeInputErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation rather than in the inflater, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_device_activation_code_input_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivationCodeInputErrorBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        missingId:
        {
            id = ActivationFlowResources.Ids.contact_aok_button;
            ProgressButton contactAokButton = ViewBindings.findChildViewById(rootView, id);
            if (contactAokButton == null) {
                break missingId;
            }

            // Fails with ClassCastException if the view given to bind is not a LinearLayout, even
            // though the button was found.
            return new DeviceActivationCodeInputErrorBinding((LinearLayout) rootView,
                    contactAokButton);
        }
        // Reached only after the lookup fails, so id here is always contact_aok_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
