/*
 * Binds the layout shown when the device code was sent by mail: a LinearLayout root holding a
 * headline, an image, a Space, a submit ProgressButton and a body text. inflate creates the view
 * and passes it to bind. bind checks the five children in order and throws with the resource name
 * of the first one missing, so a returned binding has all five.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class DeviceCodeSentViaMailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the headline ID; text below is found by the text ID.
     */
    @NonNull
    public final TextView headline;

    @NonNull
    public final ImageView image;

    /**
     * A Space is required like the other children. bind throws if it is absent, even though it
     * draws nothing.
     */
    @NonNull
    public final Space space;

    /**
     * Found by the submit_button ID, which the user activation code input binding also uses under
     * its own root.
     */
    @NonNull
    public final ProgressButton submitButton;

    @NonNull
    public final TextView text;

    private DeviceCodeSentViaMailBinding(@NonNull LinearLayout rootView, @NonNull TextView headline,
            @NonNull ImageView image,
            @NonNull Space space, @NonNull ProgressButton submitButton,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.headline = headline;
        this.image = image;
        this.space = space;
        this.submitButton = submitButton;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceCodeSentViaMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceCodeSentViaMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout params. With attachToParent true, a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_activation_device_code_sent_via_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceCodeSentViaMailBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        missingId:
        {
            // Checks run headline, image, space, submit_button, text. For example, a layout
            // missing only text fails on the fifth check, naming text.
            id = ActivationFlowResources.Ids.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Declared as Space, so an element with this ID but of another class would fail with
            // ClassCastException rather than the missing-view error.
            id = ActivationFlowResources.Ids.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.submit_button;
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casting the root needs a LinearLayout; any other root type throws
            // ClassCastException.
            return new DeviceCodeSentViaMailBinding((LinearLayout) rootView, headline, image, space,
                    submitButton, text);
        }
        // id holds whichever of the five IDs was checked last when the block broke.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
