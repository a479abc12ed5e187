/*
 * Gives typed access to the four required children of the device activation code input layout: an
 * activate button, a code input view, an image and a request-code button. Both inflate overloads
 * inflate that layout and hand its root to bind, which also works on an existing view. bind checks
 * the children in a fixed order and reports the first missing one by resource name rather than
 * building a partial binding.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.codeinput.CodeInputView;

public final class DeviceActivationCodeInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null in every instance, like the other fields: the constructor is private and only bind
     * calls it, after each lookup succeeded.
     */
    @NonNull
    public final ProgressButton activateDeviceButton;

    @NonNull
    public final CodeInputView codeInputView;

    @NonNull
    public final ImageView deviceActivationCodeInputImage;

    @NonNull
    public final Button requestCodeButton;

    private DeviceActivationCodeInputBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressButton activateDeviceButton,
            @NonNull CodeInputView codeInputView,
            @NonNull ImageView deviceActivationCodeInputImage,
            @NonNull Button requestCodeButton) {
        this.rootView = rootView;
        this.activateDeviceButton = activateDeviceButton;
        this.codeInputView = codeInputView;
        this.deviceActivationCodeInputImage = deviceActivationCodeInputImage;
        this.requestCodeButton = requestCodeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only provides layout params. With attachToParent
        // true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_device_activation_code_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivationCodeInputBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        // A failed lookup jumps past the return to the throw below with id still set to the ID
        // just searched. A full run returns from inside the block and never reaches the throw.
        missingId:
        {
            // Lookups run in this order, so if both the activate button and the image are missing,
            // the error names activate_device_button only.
            id = ActivationFlowResources.Ids.activate_device_button;
            ProgressButton activateDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (activateDeviceButton == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.code_input_view;
            CodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
            if (codeInputView == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.device_activation_code_input_image;
            ImageView deviceActivationCodeInputImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceActivationCodeInputImage == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.request_code_button;
            Button requestCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (requestCodeButton == null) {
                break missingId;
            }

            // The root is cast only after all four children are found. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new DeviceActivationCodeInputBinding((LinearLayout) rootView,
                    activateDeviceButton, codeInputView, deviceActivationCodeInputImage,
                    requestCodeButton);
        }
        // getResourceName turns the int ID into its package:type/entry name for the message. It
        // throws Resources.NotFoundException if the ID is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
