/*
 * Binds the registration security question layout: a LinearLayout root holding ten required
 * children. These are an info text, two remaining-character counters, a headline container, the
 * question text and image, two TextInputEditText fields, a container for the self-defined
 * question, and a send ProgressButton. inflate creates the layout and passes its root to bind.
 * bind resolves the children in declaration order and throws with the resource name of the first
 * one missing, so a returned binding never holds a null child.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class RegistrationSecurityQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the info ID.
     */
    @NonNull
    public final TextView info;

    /**
     * Found by the questionRemainingCharacters ID. Its companion, responseRemainingCharacters, is
     * found by the ID of the same name.
     */
    @NonNull
    public final TextView questionRemainingCharacters;

    @NonNull
    public final TextView responseRemainingCharacters;

    /**
     * A LinearLayout looked up by the security_queation_headline ID. That spelling, not the field
     * name, is what a missing-view error shows.
     */
    @NonNull
    public final LinearLayout securityQuestionHeadline;

    /**
     * Found by the security_question ID; it is a TextView, separate from the editable fields
     * below.
     */
    @NonNull
    public final TextView securityQuestion;

    @NonNull
    public final ImageView securityQuestionImage;

    /**
     * Editable field found by the security_question_response ID.
     */
    @NonNull
    public final TextInputEditText securityQuestionResponse;

    /**
     * Editable field found by the securityQuestionSelfDefined ID, distinct from
     * securityQuestionResponse.
     */
    @NonNull
    public final TextInputEditText securityQuestionSelfDefined;

    /**
     * Container found by the selfDefinedQuestionLayout ID. It is required even though bind never
     * touches its visibility or contents.
     */
    @NonNull
    public final LinearLayout selfDefinedQuestionLayout;

    /**
     * Found by the send_button ID.
     */
    @NonNull
    public final ProgressButton sendButton;

    private RegistrationSecurityQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView info,
            @NonNull TextView questionRemainingCharacters,
            @NonNull TextView responseRemainingCharacters,
            @NonNull LinearLayout securityQuestionHeadline,
            @NonNull TextView securityQuestion,
            @NonNull ImageView securityQuestionImage,
            @NonNull TextInputEditText securityQuestionResponse,
            @NonNull TextInputEditText securityQuestionSelfDefined,
            @NonNull LinearLayout selfDefinedQuestionLayout,
            @NonNull ProgressButton sendButton) {
        this.rootView = rootView;
        this.info = info;
        this.questionRemainingCharacters = questionRemainingCharacters;
        this.responseRemainingCharacters = responseRemainingCharacters;
        this.securityQuestionHeadline = securityQuestionHeadline;
        this.securityQuestion = securityQuestion;
        this.securityQuestionImage = securityQuestionImage;
        this.securityQuestionResponse = securityQuestionResponse;
        this.securityQuestionSelfDefined = securityQuestionSelfDefined;
        this.selfDefinedQuestionLayout = selfDefinedQuestionLayout;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegistrationSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the inflater layout params only. Attaching is handled below and then needs
        // a non-null parent.
        View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_registration_security_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationSecurityQuestionBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        // A failed lookup skips the constructor call, so no binding with some fields unset can
        // escape this method.
        missingId:
        {
            // Ten lookups run in declaration order. For example, if the self-defined field and the
            // send button are both absent, the error names securityQuestionSelfDefined, the
            // earlier of the two.
            id = ActivationFlowResources.Ids.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.questionRemainingCharacters;
            TextView questionRemainingCharacters = ViewBindings.findChildViewById(rootView, id);
            if (questionRemainingCharacters == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.responseRemainingCharacters;
            TextView responseRemainingCharacters = ViewBindings.findChildViewById(rootView, id);
            if (responseRemainingCharacters == null) {
                break missingId;
            }

            // The ID here is spelled security_queation_headline, so a missing headline is reported
            // under that spelling.
            id = ActivationFlowResources.Ids.security_queation_headline;
            LinearLayout securityQuestionHeadline = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestionHeadline == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.security_question;
            TextView securityQuestion = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestion == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.security_question_image;
            ImageView securityQuestionImage = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestionImage == null) {
                break missingId;
            }

            // Each lookup is typed by its local variable. An element with this ID that is not a
            // TextInputEditText throws ClassCastException instead of reaching the missing-view
            // path.
            id = ActivationFlowResources.Ids.security_question_response;
            TextInputEditText securityQuestionResponse = ViewBindings.findChildViewById(rootView, id);
            if (securityQuestionResponse == null) {
                break missingId;
            }

            // This ID is camelCase, like selfDefinedQuestionLayout and the two counter IDs, while
            // most others use underscores. Name lookups must match each ID exactly as written.
            id = ActivationFlowResources.Ids.securityQuestionSelfDefined;
            TextInputEditText securityQuestionSelfDefined = ViewBindings.findChildViewById(rootView,
                    id);
            if (securityQuestionSelfDefined == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.selfDefinedQuestionLayout;
            LinearLayout selfDefinedQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selfDefinedQuestionLayout == null) {
                break missingId;
            }

            id = ActivationFlowResources.Ids.send_button;
            ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // The root is cast only after all ten children are found. A root that is not a
            // LinearLayout then throws ClassCastException.
            return new RegistrationSecurityQuestionBinding((LinearLayout) rootView, info,
                    questionRemainingCharacters, responseRemainingCharacters,
                    securityQuestionHeadline, securityQuestion, securityQuestionImage,
                    securityQuestionResponse, securityQuestionSelfDefined, selfDefinedQuestionLayout,
                    sendButton);
        }
        // getResourceName turns the last-checked ID into its package:type/entry name. An ID
        // unknown to the resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
