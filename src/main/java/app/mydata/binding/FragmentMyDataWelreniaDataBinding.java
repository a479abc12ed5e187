/*
 * Binds the layout showing a header image, two label/value pairs of TextViews and a scroll view.
 * bind looks the six child views up one by one and stops at the first missing one. The inflate
 * overloads inflate fragment_my_data_welrenia_data and delegate to bind, so every creation path
 * performs the same checks.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds the header image, the two label/value text pairs and the scroll view of
 * fragment_my_data_welrenia_data. All are non-null after bind.
 */
public final class FragmentMyDataWelreniaDataBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Found by ID below the root; it must be an ImageView or subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull public final ImageView headerImage;
    /**
     * Label and value are separate TextViews. Setting the value on the label field compiles, so
     * pairs must be kept straight by the caller.
     */
    @NonNull public final TextView insuranceNumberLabel;
    @NonNull public final TextView insuranceNumberValue;
    @NonNull public final TextView welreniaNumberLabel;
    @NonNull public final TextView welreniaNumberValue;
    @NonNull public final ScrollView scrollView;

    /**
     * Four TextView arguments in a row. Their order must match insurance label, insurance value,
     * welrenia label, welrenia value, or fields are crossed without any compile error.
     */
    private FragmentMyDataWelreniaDataBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView headerImage, @NonNull final TextView insuranceNumberLabel, @NonNull final TextView insuranceNumberValue, @NonNull final TextView welreniaNumberLabel, @NonNull final TextView welreniaNumberValue, @NonNull final ScrollView scrollView) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.insuranceNumberLabel = insuranceNumberLabel;
        this.insuranceNumberValue = insuranceNumberValue;
        this.welreniaNumberLabel = welreniaNumberLabel;
        this.welreniaNumberValue = welreniaNumberValue;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentMyDataWelreniaDataBinding bind(@NonNull final View rootView) {
        int viewId;
        // Bricht beim ersten fehlenden View ab; viewId enthält dann dessen ID.
        missingId: {
            // Example: if insurance_number_value and scroll_view are both missing, header_image
            // and insurance_number_label are found, the third lookup breaks, and the message names
            // insurance_number_value.
            viewId = R.id.header_image;
            final ImageView headerImage = ViewBindings.findChildViewById(rootView, viewId);
            if (headerImage == null) {
                break missingId;
            }
            viewId = R.id.insurance_number_label;
            final TextView insuranceNumberLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (insuranceNumberLabel == null) {
                break missingId;
            }
            viewId = R.id.insurance_number_value;
            final TextView insuranceNumberValue = ViewBindings.findChildViewById(rootView, viewId);
            if (insuranceNumberValue == null) {
                break missingId;
            }
            viewId = R.id.welrenia_number_label;
            final TextView welreniaNumberLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (welreniaNumberLabel == null) {
                break missingId;
            }
            viewId = R.id.welrenia_number_value;
            final TextView welreniaNumberValue = ViewBindings.findChildViewById(rootView, viewId);
            if (welreniaNumberValue == null) {
                break missingId;
            }
            // Same shared scroll_view ID as in other layouts, resolved against this root only.
            viewId = R.id.scroll_view;
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, viewId);
            if (scrollView == null) {
                break missingId;
            }
            // A root element of another type than LinearLayout fails this cast with
            // ClassCastException.
            return new FragmentMyDataWelreniaDataBinding((LinearLayout) rootView, headerImage, insuranceNumberLabel, insuranceNumberValue, welreniaNumberLabel, welreniaNumberValue, scrollView);
        }
        // getResourceName gives the full "package:id/name" form used in the message.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMyDataWelreniaDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDataWelreniaDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView below requires a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_my_data_welrenia_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout handed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
