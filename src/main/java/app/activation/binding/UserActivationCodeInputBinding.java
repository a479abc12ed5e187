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

/**
 * Binds the user activation code input layout: a LinearLayout root holding a CodeInputView, a
 * submit ProgressButton, a support button and an image. Both inflate overloads create the view and
 * pass its root to bind, which can also bind an existing view. bind resolves the four children in
 * order and throws with the first missing ID's resource name, so a binding exists only when all
 * four were found.
 */
public final class UserActivationCodeInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the code_input_view ID, the same ID used in the device activation code input
     * binding. Each search is limited to its own root.
     */
    @NonNull
    public final CodeInputView codeInputView;

    /**
     * Found by the submit_button ID, also used by the mail-sent binding under a different root.
     */
    @NonNull
    public final ProgressButton submitButton;

    /**
     * A plain Button found by the support_button ID, not a ProgressButton like submitButton.
     */
    @NonNull
    public final Button supportButton;

    /**
     * Found by the user_activation_input_image ID.
     */
    @NonNull
    public final ImageView userActivationInputImage;

    private UserActivationCodeInputBinding(@NonNull LinearLayout rootView,
            @NonNull CodeInputView codeInputView,
            @NonNull ProgressButton submitButton,
            @NonNull Button supportButton,
            @NonNull ImageView userActivationInputImage) {
        this.rootView = rootView;
        this.codeInputView = codeInputView;
        this.submitButton = submitButton;
        this.supportButton = supportButton;
        this.userActivationInputImage = userActivationInputImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Attaching is deferred to the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_registration_user_activation_code_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivationCodeInputBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        missingId:
        {
            // Order of checks: code_input_view, submit_button, support_button,
            // user_activation_input_image. For example, with only the image missing, the error
            // names user_activation_input_image.
            id = ActivationFlowResources.Ids.code_input_view;
            CodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
            if (codeInputView == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.submit_button;
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.support_button;
            Button supportButton = ViewBindings.findChildViewById(rootView, id);
            if (supportButton == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.user_activation_input_image;
            ImageView userActivationInputImage = ViewBindings.findChildViewById(rootView, id);
            if (userActivationInputImage == null) {
                break missingId;
            }

            // Casting to LinearLayout after all lookups means a root of another type throws
            // ClassCastException, not the missing-view error.
            return new UserActivationCodeInputBinding((LinearLayout) rootView, codeInputView,
                    submitButton, supportButton, userActivationInputImage);
        }
        // id holds the ID of the lookup that failed, and getResourceName renders it for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
