/*
 * Binds the info card layout, whose LinearLayout root also serves as the container field. Both
 * inflate overloads inflate the layout detached, add it to parent only when asked and end in bind.
 * bind casts the root and then locates the learn more button and description by id. It either
 * returns a full binding or throws a NullPointerException that names the missing view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.R;
/**
 * This class holds references to resources present in the {@code view_info_card.xml}
 */
public final class InfoCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, because bind passes the cast root twice.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button learnMoreButton;

    @NonNull
    public final TextView learnMoreDescription;

    private InfoCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                            @NonNull Button learnMoreButton, @NonNull TextView learnMoreDescription) {
        this.rootView = rootView;
        this.container = container;
        this.learnMoreButton = learnMoreButton;
        this.learnMoreDescription = learnMoreDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View rootView) {
        // id ends up naming the first required view that is missing.
        int id;
        missingId: {
            // Casting first means a root that is not a LinearLayout throws ClassCastException
            // before the child lookups run.
            LinearLayout container = (LinearLayout) rootView;

            // If the button is missing, the description is never looked up and the message names
            // learn_more_button.
            id = R.id.learn_more_button;
            Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreButton == null) {
                break missingId;
            }

            id = R.id.learn_more_description;
            TextView learnMoreDescription = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreDescription == null) {
                break missingId;
            }

            return new InfoCardBinding(container, container, learnMoreButton, learnMoreDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
