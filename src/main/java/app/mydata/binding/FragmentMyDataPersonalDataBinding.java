/*
 * Binds the personal data menu layout: six Buttons and a scroll view under a LinearLayout root.
 * bind resolves the seven child views in a fixed order and passes them to the private constructor,
 * so every field is set once a binding exists. The inflate overloads inflate
 * fragment_my_data_personal_data and delegate to bind.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentMyDataPersonalDataBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * All six buttons share the Button type, so the compiler cannot catch a field bound to the
     * wrong ID. The order of lookups in bind and of constructor arguments must stay aligned with
     * the fields.
     */
    @NonNull public final Button addressButton;
    @NonNull public final Button contactButton;
    @NonNull public final Button familyWelreniaButton;
    @NonNull public final Button welreniaDataButton;
    @NonNull public final Button personalDetailsButton;
    @NonNull public final Button profileSettingsButton;
    /**
     * Must be a plain ScrollView or subclass in this layout. The contact layout uses
     * NestedScrollView under the same scroll_view ID.
     */
    @NonNull public final ScrollView scrollView;

    /**
     * Private, so only bind creates instances. Swapping two Button arguments compiles and silently
     * exchanges the buttons.
     */
    private FragmentMyDataPersonalDataBinding(@NonNull final LinearLayout rootView, @NonNull final Button addressButton, @NonNull final Button contactButton, @NonNull final Button familyWelreniaButton, @NonNull final Button welreniaDataButton, @NonNull final Button personalDetailsButton, @NonNull final Button profileSettingsButton, @NonNull final ScrollView scrollView) {
        this.rootView = rootView;
        this.addressButton = addressButton;
        this.contactButton = contactButton;
        this.familyWelreniaButton = familyWelreniaButton;
        this.welreniaDataButton = welreniaDataButton;
        this.personalDetailsButton = personalDetailsButton;
        this.profileSettingsButton = profileSettingsButton;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentMyDataPersonalDataBinding bind(@NonNull final View rootView) {
        // Holds the ID of the lookup in progress, so after a break it identifies the missing view.
        int viewId;
        // Bricht beim ersten fehlenden View ab; viewId enthält dann dessen ID.
        missingId: {
            // The lookup order is not alphabetical. With address_button and family_welrenia_button
            // both missing, the first lookup breaks and the message names address_button only.
            viewId = R.id.address_button;
            final Button addressButton = ViewBindings.findChildViewById(rootView, viewId);
            if (addressButton == null) {
                break missingId;
            }
            viewId = R.id.contact_button;
            final Button contactButton = ViewBindings.findChildViewById(rootView, viewId);
            if (contactButton == null) {
                break missingId;
            }
            viewId = R.id.family_welrenia_button;
            final Button familyWelreniaButton = ViewBindings.findChildViewById(rootView, viewId);
            if (familyWelreniaButton == null) {
                break missingId;
            }
            viewId = R.id.welrenia_data_button;
            final Button welreniaDataButton = ViewBindings.findChildViewById(rootView, viewId);
            if (welreniaDataButton == null) {
                break missingId;
            }
            viewId = R.id.personal_details_button;
            final Button personalDetailsButton = ViewBindings.findChildViewById(rootView, viewId);
            if (personalDetailsButton == null) {
                break missingId;
            }
            viewId = R.id.profile_settings_button;
            final Button profileSettingsButton = ViewBindings.findChildViewById(rootView, viewId);
            if (profileSettingsButton == null) {
                break missingId;
            }
            // scroll_view is checked last. A layout lacking only the scroll view passes all six
            // button lookups before failing here.
            viewId = R.id.scroll_view;
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, viewId);
            if (scrollView == null) {
                break missingId;
            }
            // The cast of the root runs only after every child was found. A non-LinearLayout root
            // throws ClassCastException here.
            return new FragmentMyDataPersonalDataBinding((LinearLayout) rootView, addressButton, contactButton, familyWelreniaButton, welreniaDataButton, personalDetailsButton, profileSettingsButton, scrollView);
        }
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMyDataPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDataPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used for layout parameters. Attaching needs a
        // non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_my_data_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same LinearLayout each time, the view bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
