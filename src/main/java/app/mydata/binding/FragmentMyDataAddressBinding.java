/*
 * Binds the address-entry layout: eight InputBoxEditText inputs, hint and label texts, an info
 * image, a status message list, a scroll view and a submit button. bind resolves all sixteen child
 * views in a fixed order and passes them to the private constructor, so a binding exists only for
 * a complete layout. The inflate overloads inflate fragment_my_data_address and delegate to bind.
 * The root must be a LinearLayout.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;

public final class FragmentMyDataAddressBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the concrete LinearLayout type
     * instead of a plain View.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * InputBoxEditText is a project widget. The generic lookup in bind casts on assignment, so the
     * layout element must be that class or a subclass; otherwise bind throws ClassCastException
     * even though the ID was found.
     */
    @NonNull public final InputBoxEditText additionalData;
    @NonNull public final ImageView additionalDataInfo;
    /**
     * Every field is found by ID anywhere below the root. Moving a view into or out of a nested
     * container such as this ConstraintLayout does not affect bind, as long as its ID stays the
     * same.
     */
    @NonNull public final ConstraintLayout additionalDataLayout;
    @NonNull public final TextView checkYourDataHint;
    @NonNull public final InputBoxEditText city;
    @NonNull public final InputBoxEditText country;
    @NonNull public final InputBoxEditText dateOfChange;
    @NonNull public final TextView dateOfChangeHint;
    @NonNull public final InputBoxEditText district;
    @NonNull public final InputBoxEditText houseNumber;
    @NonNull public final InputBoxEditText postCode;
    @NonNull public final TextView requiredFieldsLabel;
    /**
     * scroll_view is one shared R.id constant. Here it must resolve to a ScrollView, while the
     * contact layout uses a NestedScrollView under the same ID.
     */
    @NonNull public final ScrollView scrollView;
    /**
     * The binding only stores this RecyclerView; it sets no adapter on it.
     */
    @NonNull public final RecyclerView statusMessageList;
    @NonNull public final InputBoxEditText street;
    @NonNull public final Button submitButton;

    /**
     * Private, so instances come only from bind with all views resolved. Many arguments share a
     * type, so swapping two InputBoxEditText arguments still compiles but binds the wrong view to
     * a field.
     */
    private FragmentMyDataAddressBinding(@NonNull final LinearLayout rootView, @NonNull final InputBoxEditText additionalData, @NonNull final ImageView additionalDataInfo, @NonNull final ConstraintLayout additionalDataLayout, @NonNull final TextView checkYourDataHint, @NonNull final InputBoxEditText city, @NonNull final InputBoxEditText country, @NonNull final InputBoxEditText dateOfChange, @NonNull final TextView dateOfChangeHint, @NonNull final InputBoxEditText district, @NonNull final InputBoxEditText houseNumber, @NonNull final InputBoxEditText postCode, @NonNull final TextView requiredFieldsLabel, @NonNull final ScrollView scrollView, @NonNull final RecyclerView statusMessageList, @NonNull final InputBoxEditText street, @NonNull final Button submitButton) {
        this.rootView = rootView;
        this.additionalData = additionalData;
        this.additionalDataInfo = additionalDataInfo;
        this.additionalDataLayout = additionalDataLayout;
        this.checkYourDataHint = checkYourDataHint;
        this.city = city;
        this.country = country;
        this.dateOfChange = dateOfChange;
        this.dateOfChangeHint = dateOfChangeHint;
        this.district = district;
        this.houseNumber = houseNumber;
        this.postCode = postCode;
        this.requiredFieldsLabel = requiredFieldsLabel;
        this.scrollView = scrollView;
        this.statusMessageList = statusMessageList;
        this.street = street;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentMyDataAddressBinding bind(@NonNull final View rootView) {
        // Declared outside the labeled block so it still holds the last attempted ID after a
        // break.
        int viewId;
        // Bricht beim ersten fehlenden View ab; viewId enthält dann dessen ID.
        missingId: {
            // Example: if city and street are both absent, the lookups from additional_data
            // through country are tried in order, the one for city breaks, and the message names
            // city. street is never checked.
            viewId = R.id.additional_data;
            final InputBoxEditText additionalData = ViewBindings.findChildViewById(rootView, viewId);
            if (additionalData == null) {
                break missingId;
            }
            viewId = R.id.additional_data_info;
            final ImageView additionalDataInfo = ViewBindings.findChildViewById(rootView, viewId);
            if (additionalDataInfo == null) {
                break missingId;
            }
            viewId = R.id.additional_data_layout;
            final ConstraintLayout additionalDataLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (additionalDataLayout == null) {
                break missingId;
            }
            viewId = R.id.check_your_data_hint;
            final TextView checkYourDataHint = ViewBindings.findChildViewById(rootView, viewId);
            if (checkYourDataHint == null) {
                break missingId;
            }
            viewId = R.id.city;
            final InputBoxEditText city = ViewBindings.findChildViewById(rootView, viewId);
            if (city == null) {
                break missingId;
            }
            viewId = R.id.country;
            final InputBoxEditText country = ViewBindings.findChildViewById(rootView, viewId);
            if (country == null) {
                break missingId;
            }
            viewId = R.id.date_of_change;
            final InputBoxEditText dateOfChange = ViewBindings.findChildViewById(rootView, viewId);
            if (dateOfChange == null) {
                break missingId;
            }
            viewId = R.id.date_of_change_hint;
            final TextView dateOfChangeHint = ViewBindings.findChildViewById(rootView, viewId);
            if (dateOfChangeHint == null) {
                break missingId;
            }
            viewId = R.id.district;
            final InputBoxEditText district = ViewBindings.findChildViewById(rootView, viewId);
            if (district == null) {
                break missingId;
            }
            viewId = R.id.house_number;
            final InputBoxEditText houseNumber = ViewBindings.findChildViewById(rootView, viewId);
            if (houseNumber == null) {
                break missingId;
            }
            viewId = R.id.post_code;
            final InputBoxEditText postCode = ViewBindings.findChildViewById(rootView, viewId);
            if (postCode == null) {
                break missingId;
            }
            viewId = R.id.required_fields_label;
            final TextView requiredFieldsLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (requiredFieldsLabel == null) {
                break missingId;
            }
            viewId = R.id.scroll_view;
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, viewId);
            if (scrollView == null) {
                break missingId;
            }
            viewId = R.id.status_message_list;
            final RecyclerView statusMessageList = ViewBindings.findChildViewById(rootView, viewId);
            if (statusMessageList == null) {
                break missingId;
            }
            viewId = R.id.street;
            final InputBoxEditText street = ViewBindings.findChildViewById(rootView, viewId);
            if (street == null) {
                break missingId;
            }
            viewId = R.id.submit_button;
            final Button submitButton = ViewBindings.findChildViewById(rootView, viewId);
            if (submitButton == null) {
                break missingId;
            }
            // Reached only after all sixteen lookups succeed. A non-ViewGroup root makes
            // findChildViewById return null at once, so the first lookup fails and the message
            // names additional_data instead of the cast failing.
            return new FragmentMyDataAddressBinding((LinearLayout) rootView, additionalData, additionalDataInfo, additionalDataLayout, checkYourDataHint, city, country, dateOfChange, dateOfChangeHint, district, houseNumber, postCode, requiredFieldsLabel, scrollView, statusMessageList, street, submitButton);
        }
        // The IDs come from R, so getResourceName resolves them. An ID unknown to the resources
        // would raise Resources.NotFoundException here instead of the NullPointerException.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMyDataAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The root's layout_ attributes are not turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDataAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. The optional attach below needs a non-null parent when attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.fragment_my_data_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same LinearLayout on every call: the view that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
