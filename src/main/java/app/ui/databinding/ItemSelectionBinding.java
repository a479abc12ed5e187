/*
 * Wraps a layout whose root is a single TextView, exposed both through getRoot and as the text
 * field. Every path reaches bind, which checks for null and casts the root; there are no child
 * lookups.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvonia.amg.R;
/**
 * This class holds references to views present in the {@code item_selection.xml}
 * resource file.
 */
public final class ItemSelectionBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * The same TextView as rootView, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final TextView text;

    private ItemSelectionBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Each cast throws ClassCastException when rootView is not a TextView, so bind accepts
        // only a TextView root.
        return new ItemSelectionBinding((TextView) rootView, (TextView) rootView);
    }
}
