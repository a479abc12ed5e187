/*
 * Binds the selection dialog layout, a LinearLayout holding a close button, a RecyclerView list
 * and a title. Each inflate overload inflates the layout detached, attaches it only when asked and
 * calls bind. bind finds the three children by id and builds the binding only when all of them
 * exist. A missing child makes bind throw a NullPointerException naming its resource.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.R;
/**
 * This class holds references to views present in the {@code fragment_selection_dialog.xml}
 * resource file.
 */
public final class SelectionDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView title;

    private SelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
                                   @NonNull RecyclerView list, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionDialogBinding bind(@NonNull View rootView) {
        // id ends up naming the first required view that is missing.
        int id;
        missingId: {
            // The lookups run in the order closeButton, list, title. If the list is absent, the
            // title lookup never runs and the message names R.id.list.
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a missing child is
            // reported before a root of the wrong type can throw ClassCastException.
            return new SelectionDialogBinding((LinearLayout) rootView, closeButton, list, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
