/*
 * Binds the contact layout: a communication types list, a background text, a continue button, a
 * nested scroll view and a status message list. bind resolves the five child views in a fixed
 * order and builds the binding through the private constructor. Both inflate overloads inflate
 * fragment_my_data_contact and end in bind, which throws NullPointerException naming the first
 * missing ID.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentMyDataContactBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView communicationTypesList;
    @NonNull public final TextView contactBgText;
    @NonNull public final Button continueButton;
    /**
     * Unlike the other bindings, this one takes NestedScrollView for scroll_view. The element in
     * this layout must be a NestedScrollView or subclass; a plain ScrollView would be found by ID
     * and then fail the cast in bind with ClassCastException.
     */
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView statusMessageList;

    /**
     * Two arguments are RecyclerViews, so their order must match the field order.
     */
    private FragmentMyDataContactBinding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView communicationTypesList, @NonNull final TextView contactBgText, @NonNull final Button continueButton, @NonNull final NestedScrollView scrollView, @NonNull final RecyclerView statusMessageList) {
        this.rootView = rootView;
        this.communicationTypesList = communicationTypesList;
        this.contactBgText = contactBgText;
        this.continueButton = continueButton;
        this.scrollView = scrollView;
        this.statusMessageList = statusMessageList;
    }

    @NonNull
    public static FragmentMyDataContactBinding bind(@NonNull final View rootView) {
        int viewId;
        // Bricht beim ersten fehlenden View ab; viewId enthält dann dessen ID.
        missingId: {
            // Example: with contact_bg_text and continue_button both missing, the list lookup
            // succeeds, the second lookup breaks, and only contact_bg_text appears in the message.
            viewId = R.id.communication_types_list;
            final RecyclerView communicationTypesList = ViewBindings.findChildViewById(rootView, viewId);
            if (communicationTypesList == null) {
                break missingId;
            }
            viewId = R.id.contact_bg_text;
            final TextView contactBgText = ViewBindings.findChildViewById(rootView, viewId);
            if (contactBgText == null) {
                break missingId;
            }
            viewId = R.id.continue_button;
            final Button continueButton = ViewBindings.findChildViewById(rootView, viewId);
            if (continueButton == null) {
                break missingId;
            }
            viewId = R.id.scroll_view;
            final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, viewId);
            if (scrollView == null) {
                break missingId;
            }
            viewId = R.id.status_message_list;
            final RecyclerView statusMessageList = ViewBindings.findChildViewById(rootView, viewId);
            if (statusMessageList == null) {
                break missingId;
            }
            // All five views are non-null here. The cast of the root is the last check.
            return new FragmentMyDataContactBinding((LinearLayout) rootView, communicationTypesList, contactBgText, continueButton, scrollView, statusMessageList);
        }
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMyDataContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no LayoutParams are built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDataContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_my_data_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
