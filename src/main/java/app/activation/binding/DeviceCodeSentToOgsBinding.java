/*
 * Binds the layout shown when the device code was sent to OGS: a LinearLayout root with six
 * required children, namely a ProgressButton, an image, a nested LinearLayout, a portal button and
 * two text views. inflate creates the view and passes its root to bind. bind resolves the children
 * in declaration order and throws with the first missing ID's resource name. Several fields carry
 * names that differ from their layout IDs, so searching the layout for a field name can fail.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class DeviceCodeSentToOgsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the activation_now ID.
     */
    @NonNull
    public final ProgressButton activationNow;

    /**
     * Bound from the imageView8 ID, not an ID named imageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * A LinearLayout found by ID beneath the root, distinct from rootView, which is returned by
     * getRoot.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Found by the navigate_onlineportal ID.
     */
    @NonNull
    public final Button navigateOnlineportal;

    /**
     * Bound from the textView14 ID; secondText comes from textView15.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private DeviceCodeSentToOgsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressButton activationNow,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull Button navigateOnlineportal, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.activationNow = activationNow;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.navigateOnlineportal = navigateOnlineportal;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceCodeSentToOgsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceCodeSentToOgsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attaching is left to the check below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_activation_device_code_sent_to_ogs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceCodeSentToOgsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        missingId:
        {
            // Order matters for the error: if activation_now and textView15 are both absent, only
            // activation_now is reported, because the first failure breaks out.
            id = ActivationFlowResources.Ids.activation_now;
            ProgressButton activationNow = ViewBindings.findChildViewById(rootView, id);
            if (activationNow == null) {
                break missingId;
            }

            // The field is imageView, but the ID searched is imageView8, and that is the name an
            // error message would show.
            id = ActivationFlowResources.Ids.imageView8;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.navigate_onlineportal;
            Button navigateOnlineportal = ViewBindings.findChildViewById(rootView, id);
            if (navigateOnlineportal == null) {
                break missingId;
            }

            // A missing text view reports textView14 or textView15, not firstText or secondText.
            id = ActivationFlowResources.Ids.textView14;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.textView15;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast last, so a non-LinearLayout root fails with ClassCastException only
            // after all six children were found.
            return new DeviceCodeSentToOgsBinding((LinearLayout) rootView, activationNow,
                    imageView, linearLayout, navigateOnlineportal, firstText, secondText);
        }
        // getResourceName maps the failing ID to its package:type/entry form. An ID absent from
        // the resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
