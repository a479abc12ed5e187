/*
 * Gives typed, direct references to the views of the request fragment's layout so callers need not
 * look them up by id. Both inflate methods inflate the layout, attach the root to the parent only
 * when asked, and pass the root to bind. bind looks up sixteen child views by id in a fixed order
 * and stops at the first missing one. Only when all of them are present does it build a binding
 * that keeps them, with the root, in final fields. Code that already holds an inflated view can
 * call bind directly.
 */
package de.torvonia.feature.healthcard.databinding;

import de.torvonia.feature.healthcard.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvonia.amg.base.core.widget.InputBoxEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the request fragment layout: address inputs, reason and extra-data sections, and the
 * continue button. Every field is non-null once bind returns.
 */
public final class FragmentRequestBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast
     * there to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * One of seven InputBoxEditText fields, along with city, country, district, houseNumber,
     * postcode and street; each is bound only by its own id, so the id and the field must stay
     * paired.
     */
    @NonNull
    public final InputBoxEditText additionalData;

    @NonNull
    public final ImageView additionalDataInfo;

    /**
     * A ConstraintLayout, unlike the LinearLayout sections below; changing the view class in the
     * layout means changing both this type and the matching lookup in bind.
     */
    @NonNull
    public final ConstraintLayout additionalDataLayout;

    @NonNull
    public final ImageButton changeAddressButton;

    @NonNull
    public final InputBoxEditText city;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final InputBoxEditText country;

    @NonNull
    public final InputBoxEditText district;

    @NonNull
    public final InputBoxEditText houseNumber;

    @NonNull
    public final InputBoxEditText postcode;

    @NonNull
    public final TextView reasonField;

    @NonNull
    public final LinearLayout reasonFieldLayout;

    @NonNull
    public final LinearLayout reasonLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final InputBoxEditText street;

    @NonNull
    public final TextView textView;

    /**
     * Private, so bind is the only way to create a binding, and bind calls this only after every
     * lookup has returned a non-null view.
     */
    private FragmentRequestBinding(@NonNull LinearLayout root, @NonNull InputBoxEditText additionalData,
            @NonNull ImageView additionalDataInfo,
            @NonNull ConstraintLayout additionalDataLayout,
            @NonNull ImageButton changeAddressButton, @NonNull InputBoxEditText city,
            @NonNull Button continueButton, @NonNull InputBoxEditText country,
            @NonNull InputBoxEditText district, @NonNull InputBoxEditText houseNumber,
            @NonNull InputBoxEditText postcode, @NonNull TextView reasonField,
            @NonNull LinearLayout reasonFieldLayout, @NonNull LinearLayout reasonLayout,
            @NonNull ScrollView scrollView, @NonNull InputBoxEditText street,
            @NonNull TextView textView) {
        this.root = root;
        this.additionalData = additionalData;
        this.additionalDataInfo = additionalDataInfo;
        this.additionalDataLayout = additionalDataLayout;
        this.changeAddressButton = changeAddressButton;
        this.city = city;
        this.continueButton = continueButton;
        this.country = country;
        this.district = district;
        this.houseNumber = houseNumber;
        this.postcode = postcode;
        this.reasonField = reasonField;
        this.reasonFieldLayout = reasonFieldLayout;
        this.reasonLayout = reasonLayout;
        this.scrollView = scrollView;
        this.street = street;
        this.textView = textView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout as a covariant override, so callers
     * can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Works the same as inflating with a null parent and attachToParent false: the root comes back
     * unattached and without parent layout params, so the caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is attached below, if at all, so it is
        // never added twice.
        View root = inflater.inflate(R.layout.fragment_request, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after the attach, so if a required view is missing, the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view not found; the check order below
     * decides which one is reported when several are missing.
     */
    @NonNull
    public static FragmentRequestBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // Each lookup sets id first, so after a break it still holds the id that failed.
        missingId: {
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when rootView is not a ViewGroup; with such a root this first lookup already fails
            // and the message names additional_data.
            id = R.id.additional_data;
            // The generic lookup casts without a check, so the type check happens at this
            // assignment: a view of another class under additional_data throws ClassCastException
            // here instead of reaching the null check.
            InputBoxEditText additionalData = ViewBindings.findChildViewById(rootView, id);
            if (additionalData == null) {
                break missingId;
            }

            id = R.id.additional_data_info;
            ImageView additionalDataInfo = ViewBindings.findChildViewById(rootView, id);
            if (additionalDataInfo == null) {
                break missingId;
            }

            id = R.id.additional_data_layout;
            ConstraintLayout additionalDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (additionalDataLayout == null) {
                break missingId;
            }

            // The id constants keep the layout's own names, mixed-case ones like
            // changeAddressButton and textView included; renaming an id in the layout breaks these
            // references.
            id = R.id.changeAddressButton;
            ImageButton changeAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (changeAddressButton == null) {
                break missingId;
            }

            id = R.id.city;
            InputBoxEditText city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.country;
            InputBoxEditText country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.district;
            InputBoxEditText district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            id = R.id.house_number;
            InputBoxEditText houseNumber = ViewBindings.findChildViewById(rootView, id);
            if (houseNumber == null) {
                break missingId;
            }

            id = R.id.postcode;
            InputBoxEditText postcode = ViewBindings.findChildViewById(rootView, id);
            if (postcode == null) {
                break missingId;
            }

            id = R.id.reason_field;
            TextView reasonField = ViewBindings.findChildViewById(rootView, id);
            if (reasonField == null) {
                break missingId;
            }

            id = R.id.reason_field_layout;
            LinearLayout reasonFieldLayout = ViewBindings.findChildViewById(rootView, id);
            if (reasonFieldLayout == null) {
                break missingId;
            }

            id = R.id.reason_layout;
            LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.street;
            InputBoxEditText street = ViewBindings.findChildViewById(rootView, id);
            if (street == null) {
                break missingId;
            }

            // This is the last lookup; once textView is found, control falls through to the
            // return, and the exception path below can only be reached by a break.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException. Several
            // parameters share the type InputBoxEditText, so a swapped argument order would still
            // compile.
            return new FragmentRequestBinding((LinearLayout) rootView, additionalData, additionalDataInfo,
                    additionalDataLayout, changeAddressButton, city, continueButton, country,
                    district, houseNumber, postcode, reasonField, reasonFieldLayout, reasonLayout,
                    scrollView, street, textView);
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if city and country are both missing, city is checked first, so id holds
        // R.id.city and getResourceName returns a name of the form package:id/city, which ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
