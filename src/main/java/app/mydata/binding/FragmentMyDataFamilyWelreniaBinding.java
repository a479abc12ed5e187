/*
 * Wraps fragment_my_data_family_welrenia, a LinearLayout root with a RecyclerView for members.
 * bind finds the list or throws NullPointerException naming members_list_view, and both inflate
 * overloads end in bind.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds the single RecyclerView of fragment_my_data_family_welrenia. With one lookup, no labeled
 * block is needed.
 */
public final class FragmentMyDataFamilyWelreniaBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Found by ID anywhere below the root, not necessarily as a direct child. The binding sets
     * nothing on it.
     */
    @NonNull public final RecyclerView membersListView;

    private FragmentMyDataFamilyWelreniaBinding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView membersListView) {
        this.rootView = rootView;
        this.membersListView = membersListView;
    }

    @NonNull
    public static FragmentMyDataFamilyWelreniaBinding bind(@NonNull final View rootView) {
        final int viewId = R.id.members_list_view;
        // findChildViewById returns null when the ID is absent or when rootView is not a
        // ViewGroup. Both cases lead to the same exception.
        final RecyclerView membersListView = ViewBindings.findChildViewById(rootView, viewId);
        if (membersListView == null) {
            final String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root element of the layout is not a LinearLayout.
        return new FragmentMyDataFamilyWelreniaBinding((LinearLayout) rootView, membersListView);
    }

    @NonNull
    public static FragmentMyDataFamilyWelreniaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDataFamilyWelreniaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout parameters. A true
        // attachToParent then requires a non-null parent for addView.
        final View root = inflater.inflate(R.layout.fragment_my_data_family_welrenia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
