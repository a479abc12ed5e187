/*
 * Binds the bank connection layout: two RecyclerViews, a change button, two info texts and a
 * scroll view. bind looks up six child views in a fixed order and hands them to the private
 * constructor. The inflate overloads inflate fragment_my_data_bank_connection and delegate to
 * bind. A failed lookup throws NullPointerException with the resource name of the first missing
 * ID.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentMyDataBankConnectionBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * The field name differs from its ID: this one is bound to bank_connection_list_view. Renaming
     * the ID in the layout means changing the constant in bind; the field name does not follow.
     */
    @NonNull public final RecyclerView bankConnectionList;
    @NonNull public final Button changeMyBankConnection;
    /**
     * Also bound through an ID whose name differs from the field; see its lookup in bind.
     */
    @NonNull public final TextView informInsuranceText;
    @NonNull public final TextView noConnectionInfoText;
    @NonNull public final ScrollView scrollView;
    /**
     * Its ID is written in camel case, unlike the others here. The R constant matches the name
     * exactly as written in the layout.
     */
    @NonNull public final RecyclerView statusMessageRecyclerView;

    /**
     * Two arguments are RecyclerViews and two are TextViews, so swapping a same-typed pair
     * compiles but binds each field to the wrong view.
     */
    private FragmentMyDataBankConnectionBinding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView bankConnectionList, @NonNull final Button changeMyBankConnection, @NonNull final TextView informInsuranceText, @NonNull final TextView noConnectionInfoText, @NonNull final ScrollView scrollView, @NonNull final RecyclerView statusMessageRecyclerView) {
        this.rootView = rootView;
        this.bankConnectionList = bankConnectionList;
        this.changeMyBankConnection = changeMyBankConnection;
        this.informInsuranceText = informInsuranceText;
        this.noConnectionInfoText = noConnectionInfoText;
        this.scrollView = scrollView;
        this.statusMessageRecyclerView = statusMessageRecyclerView;
    }

    @NonNull
    public static FragmentMyDataBankConnectionBinding bind(@NonNull final View rootView) {
        int viewId;
        // Bricht beim ersten fehlenden View ab; viewId enthält dann dessen ID.
        missingId: {
            // Example: if only no_connection_info_text is missing, the first three lookups
            // succeed, the fourth breaks, and the message names no_connection_info_text.
            // scroll_view and the status list are not checked.
            viewId = R.id.bank_connection_list_view;
            final RecyclerView bankConnectionList = ViewBindings.findChildViewById(rootView, viewId);
            if (bankConnectionList == null) {
                break missingId;
            }
            viewId = R.id.change_my_bank_connection;
            final Button changeMyBankConnection = ViewBindings.findChildViewById(rootView, viewId);
            if (changeMyBankConnection == null) {
                break missingId;
            }
            viewId = R.id.inform_aok_text;
            final TextView informInsuranceText = ViewBindings.findChildViewById(rootView, viewId);
            if (informInsuranceText == null) {
                break missingId;
            }
            viewId = R.id.no_connection_info_text;
            final TextView noConnectionInfoText = ViewBindings.findChildViewById(rootView, viewId);
            if (noConnectionInfoText == null) {
                break missingId;
            }
            viewId = R.id.scroll_view;
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, viewId);
            if (scrollView == null) {
                break missingId;
            }
            viewId = R.id.statusMessageRecyclerView;
            final RecyclerView statusMessageRecyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (statusMessageRecyclerView == null) {
                break missingId;
            }
            // This cast fails with ClassCastException if the root element is no longer a
            // LinearLayout.
            return new FragmentMyDataBankConnectionBinding((LinearLayout) rootView, bankConnectionList, changeMyBankConnection, informInsuranceText, noConnectionInfoText, scrollView, statusMessageRecyclerView);
        }
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMyDataBankConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDataBankConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. Adding the view is
        // left to addView below, which requires a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_my_data_bank_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
